/*
 * Dagger factory for Picasso's OkHttp3Downloader. Each get() takes the HttpMBodyInterceptor from
 * its provider and calls NetworkModule.providesOkHttp3Downloader. The factory holds no downloader,
 * so every get() builds a new one, each with its own OkHttpClient.
 */
package io.mbody360.tracker.network;

import com.jakewharton.picasso.OkHttp3Downloader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvidesOkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final NetworkModule module;

  /**
   * Gives the interceptor that becomes the only network interceptor of the downloader's client.
   */
  private final Provider<HttpMBodyInterceptor> interceptorProvider;

  public NetworkModule_ProvidesOkHttp3DownloaderFactory(
      NetworkModule module,
      Provider<HttpMBodyInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    return providesOkHttp3Downloader(module, interceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttp3DownloaderFactory create(
      NetworkModule module,
      Provider<HttpMBodyInterceptor> interceptorProvider) {
    return new NetworkModule_ProvidesOkHttp3DownloaderFactory(module, interceptorProvider);
  }

  public static OkHttp3Downloader providesOkHttp3Downloader(NetworkModule instance, HttpMBodyInterceptor interceptor) {
    // A null from the module method ends in a NullPointerException instead of a null downloader.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttp3Downloader(interceptor));
  }
}
