package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.mbody360.tracker.BuildConfig;
import io.mbody360.tracker.utils.SharedPrefsConstants;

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

  public HttpMBodyInterceptor(RxSharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String token = prefs.getString(TOKEN_KEY).get();
    String serverUrl = prefs.getString(SharedPrefsConstants.CURRENT_SERVER_URL).get();
    HttpUrl backend = HttpUrl.parse(serverUrl == null || serverUrl.isEmpty() ? BuildConfig.API_BASE_URL : serverUrl);
    if (token == null || token.isEmpty() || backend == null
        || !backend.host().equals(request.url().host()) || backend.port() != request.url().port()) {
      return chain.proceed(request);
    }
    return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
  }
}
