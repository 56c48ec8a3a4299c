package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.mbody360.tracker.BuildConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token of the logged-in user to each request for the backend (the server chosen
 * in developer settings, else the default one); other hosts, such as image hosts, get none.
 */
public class HttpMBodyInterceptor implements Interceptor {
  public static final String TOKEN_KEY = "auth_token";

  private final RxSharedPreferences prefs;
  private final UrlCreator urlCreator;

  public HttpMBodyInterceptor(RxSharedPreferences prefs) {
    this.prefs = prefs;
    urlCreator = new UrlCreator(BuildConfig.API_BASE_URL, prefs);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String token = prefs.getString(TOKEN_KEY).get();
    HttpUrl backend = HttpUrl.parse(urlCreator.serverUrl());
    if (token == null || token.isEmpty() || backend == null
        || !backend.host().equals(request.url().host()) || backend.port() != request.url().port()) {
      return chain.proceed(request);
    }
    return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
  }
}
