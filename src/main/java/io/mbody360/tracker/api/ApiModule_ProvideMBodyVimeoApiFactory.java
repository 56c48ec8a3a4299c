/*
 * Lets Dagger obtain MBodyVimeoApi. get() fetches an OkHttpClient and Gson and passes them to
 * ApiModule.provideMBodyVimeoApi, which builds a Retrofit proxy on the Vimeo URL. Which client
 * arrives is decided by the component code that calls create.
 */
package io.mbody360.tracker.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMBodyVimeoApiFactory implements Factory<MBodyVimeoApi> {
  private final ApiModule module;

  /**
   * The module method expects the client named VimeoOkHttp, whose interceptor adds the
   * Authorization header to each request.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideMBodyVimeoApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MBodyVimeoApi get() {
    return provideMBodyVimeoApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideMBodyVimeoApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideMBodyVimeoApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static MBodyVimeoApi provideMBodyVimeoApi(
      ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
    // A null proxy from the module becomes a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideMBodyVimeoApi(okHttpClient, gson));
  }
}
