/*
 * Dagger module that supplies the BaseUrl string, the two named interceptor lists used by
 * NetworkModule's shared client, and one instance each of HttpMBodyInterceptor and
 * HttpResponseInterceptor. The network list holds both interceptors, which are also the only
 * scoped instances here besides the lists.
 */
package io.mbody360.tracker.network;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

import io.mbody360.tracker.BuildConfig;
import io.mbody360.tracker.settings.BaseUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;

@dagger.Module
public class OkHttpInterceptorsModule {

  /** The default backend; developer settings may point the app elsewhere (HttpMBodyInterceptor). */
  @Provides
  @BaseUrl
  public String providesBaseUrl() {
    return BuildConfig.API_BASE_URL;
  }

  @Provides
  @Singleton
  @Named("interceptors")
  public List<Interceptor> provideOkHttpInterceptors() {
    // An empty list, so the shared client has no application interceptors other than its own URL
    // rewriter.
    return new ArrayList<>();
  }

  @Provides
  @Singleton
  @Named("networkInterceptors")
  public List<Interceptor> provideOkHttpNetworkInterceptors(HttpMBodyInterceptor mbodyInterceptor,
      HttpResponseInterceptor responseInterceptor) {
    // OkHttp runs network interceptors in list order. The token header is therefore added before
    // HttpResponseInterceptor proceeds, and its 401 check sees the response to the request that
    // carried the header.
    return Arrays.asList(mbodyInterceptor, responseInterceptor);
  }

  @Provides
  @Singleton
  public HttpMBodyInterceptor provideHttpMbodyInterceptor(Application application,
      RxSharedPreferences prefs) {
    return new HttpMBodyInterceptor(prefs);
  }

  @Provides
  @Singleton
  public HttpResponseInterceptor provideHttpResponseInterceptor(
      LocalBroadcastManager broadcastManager) {
    return new HttpResponseInterceptor(broadcastManager);
  }
}
