/*
 * Stand-in for Google Play services' sign-in screen (play-services-auth), which is not served:
 * signs in this device's account ("user@localhost", or the intent's "account" extra) at once and
 * returns it to the caller's onActivityResult.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String email = getIntent().getStringExtra("account");
    if (email == null) {
      email = "user@localhost";
    }
    GoogleSignIn.signIn(this, email);
    setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, email));
    finish();
  }
}
