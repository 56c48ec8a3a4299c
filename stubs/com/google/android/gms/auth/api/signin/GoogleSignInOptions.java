/*
 * Stand-in for Google Play services' sign-in (play-services-auth), which is not served: the
 * scopes a sign-in asks for.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN =
      new GoogleSignInOptions(Arrays.asList(new Scope("openid"), new Scope("email")));

  private final List<Scope> scopes;

  GoogleSignInOptions(List<Scope> scopes) {
    this.scopes = Collections.unmodifiableList(scopes);
  }

  public List<Scope> getScopes() {
    return scopes;
  }

  public static final class Builder {
    private final List<Scope> scopes;

    public Builder(GoogleSignInOptions options) {
      scopes = new ArrayList<>(options.scopes);
    }

    /**
     * A scope asked for twice is kept twice in this list, where Play services holds scopes in a
     * set.
     */
    public Builder requestScopes(Scope scope, Scope... more) {
      scopes.add(scope);
      scopes.addAll(Arrays.asList(more));
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(scopes);
    }
  }
}
