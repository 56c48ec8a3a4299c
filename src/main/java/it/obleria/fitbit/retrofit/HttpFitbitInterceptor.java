/*
 * Adds a bearer Authorization header to Fitbit requests. The stored token is read on every call,
 * so a newly saved or cleared token takes effect without rebuilding the client.
 */
package it.obleria.fitbit.retrofit;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the stored Fitbit token (FitbitModel.saveToken) to each request of the Fitbit client. */
public class HttpFitbitInterceptor implements Interceptor {
  public static final String TOKEN_KEY = "fitbit_token";

  private final RxSharedPreferences prefs;

  public HttpFitbitInterceptor(RxSharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String token = prefs.getString(TOKEN_KEY).get();
    // With no token, or an empty one, the request goes out unchanged rather than with a bare
    // "Bearer " header.
    if (token == null || token.isEmpty()) {
      return chain.proceed(request);
    }
    return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
  }
}
