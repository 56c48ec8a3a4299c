package io.mbody360.tracker.api.entities.login;

/** Body of the forgot-password request (email) and of the reset request (code, password). */
public class PasswordReset {
  public String email;
  public String code;
  public String password;

  public static PasswordReset forEmail(String email) {
    PasswordReset request = new PasswordReset();
    request.email = email;
    return request;
  }

  public static PasswordReset withCode(String code, String password) {
    PasswordReset request = new PasswordReset();
    request.code = code;
    request.password = password;
    return request;
  }
}
