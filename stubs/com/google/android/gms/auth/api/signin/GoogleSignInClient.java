/*
 * Stand-in for Google Play services' sign-in (play-services-auth), which is not served: starts
 * the stand-in sign-in screen and signs the account out.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  private final Activity activity;
  private final GoogleSignInOptions options;

  GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    this.activity = activity;
    this.options = options;
  }

  public Intent getSignInIntent() {
    return new Intent(activity, SignInActivity.class);
  }

  public Task<Void> signOut() {
    GoogleSignIn.signOut(activity);
    return Tasks.forResult(null);
  }

  /** Signs out and withdraws the scopes granted; the stand-in grants them with each sign-in. */
  public Task<Void> revokeAccess() {
    return signOut();
  }
}
