/*
 * Dagger module that builds the app's shared OkHttpClient, a separate client for Picasso's
 * downloader, and UrlCreator instances. The shared client runs its URL-rewriting interceptor
 * first, then the injected application interceptors, and then the network interceptors. The
 * downloader's client has only HttpMBodyInterceptor, as a network interceptor.
 */
package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.Provides;

import io.mbody360.tracker.BuildConfig;
import io.mbody360.tracker.settings.BaseUrl;
import io.mbody360.tracker.utils.SharedPrefsConstants;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@dagger.Module
public class NetworkModule {

  /**
   * The shared client of the app's backend (and YouTube). Requests for the default backend go to
   * the server chosen in developer settings ("current_server_url") when one is set.
   */
  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient(@Named("interceptors") List<Interceptor> interceptors,
      @Named("networkInterceptors") List<Interceptor> networkInterceptors,
      RxSharedPreferences prefs) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Added before the injected interceptors, so they see the rewritten URL. The server preference
    // is read again on every request, so a change takes effect without rebuilding the client.
    builder.addInterceptor(chain -> {
      Request request = chain.request();
      String url = request.url().toString();
      String serverUrl = prefs.getString(SharedPrefsConstants.CURRENT_SERVER_URL).get();
      // Only URLs that begin with API_BASE_URL are moved, and the rest of the path is kept. With
      // base B and server S, B followed by "users" becomes S followed by "users". OkHttp throws
      // IllegalArgumentException if the combined string is not a valid URL.
      if (serverUrl == null || serverUrl.isEmpty() || !url.startsWith(BuildConfig.API_BASE_URL)) {
        return chain.proceed(request);
      }
      return chain.proceed(request.newBuilder()
          .url(serverUrl + url.substring(BuildConfig.API_BASE_URL.length())).build());
    });
    // addAll copies the injected lists into the builder, so their order sets the order in which
    // the interceptors run.
    builder.interceptors().addAll(interceptors);
    builder.networkInterceptors().addAll(networkInterceptors);
    return builder.build();
  }

  /** Picasso's downloader: backend photos need the session token. */
  @Provides
  @Singleton
  public OkHttp3Downloader providesOkHttp3Downloader(HttpMBodyInterceptor interceptor) {
    // This is a separate client, so none of the shared client's interceptors, including the server
    // rewrite, apply to image downloads.
    return new OkHttp3Downloader(new OkHttpClient.Builder().addNetworkInterceptor(interceptor).build());
  }

  @Provides
  public UrlCreator providesUrlCreator(@BaseUrl String baseUrl, RxSharedPreferences prefs) {
    // The binding is not scoped, so each injection gets a new UrlCreator.
    return new UrlCreator(baseUrl, prefs);
  }
}
