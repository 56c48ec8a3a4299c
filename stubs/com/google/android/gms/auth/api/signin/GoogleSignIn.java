/*
 * Stand-in for Google Play services' sign-in (play-services-auth), which is not served. The
 * signed-in account is kept in the app's SharedPreferences file "google_sign_in"; the sign-in
 * screen is SignInActivity, which signs in this device's account at once.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  static final String EXTRA_ACCOUNT = "google_sign_in_account";
  private static final String KEY_ACCOUNT = "account";

  private GoogleSignIn() {
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(activity, options);
  }

  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    String email = store(context).getString(KEY_ACCOUNT, null);
    return email == null ? null : new GoogleSignInAccount(email);
  }

  /** Reads the result of the sign-in screen and keeps its account as the signed-in one. */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
    if (email == null) {
      return Tasks.forException(new IllegalStateException("Sign-in cancelled"));
    }
    return Tasks.forResult(new GoogleSignInAccount(email));
  }

  static void signIn(Context context, String email) {
    store(context).edit().putString(KEY_ACCOUNT, email).apply();
  }

  static void signOut(Context context) {
    store(context).edit().remove(KEY_ACCOUNT).apply();
  }

  private static SharedPreferences store(Context context) {
    return context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
  }
}
