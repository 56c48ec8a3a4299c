package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the session token of the logged-in user to each request. */
public class HttpMBodyInterceptor implements Interceptor {
  public static final String TOKEN_KEY = "auth_token";

  private final RxSharedPreferences prefs;

  public HttpMBodyInterceptor(RxSharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String token = prefs.getString(TOKEN_KEY).get();
    if (token == null || token.isEmpty()) {
      return chain.proceed(request);
    }
    return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
  }
}
