/*
 * Stand-in for Google Play services' sign-in (play-services-auth), which is not served: the
 * signed-in Google account, known by its e-mail address.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
  private final String email;

  GoogleSignInAccount(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }
}
