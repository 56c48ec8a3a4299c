/*
 * Lets Dagger obtain MBodyYoutubeApi by resolving an OkHttpClient and Gson and calling
 * ApiModule.provideMBodyYoutubeApi. The base URL is fixed inside the module, so no URL provider is
 * taken here. Each get() repeats the module call and so builds a new Retrofit proxy.
 */
package io.mbody360.tracker.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMBodyYoutubeApiFactory implements Factory<MBodyYoutubeApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideMBodyYoutubeApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MBodyYoutubeApi get() {
    // The client provider is resolved before the Gson provider, in the module method's parameter
    // order.
    return provideMBodyYoutubeApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideMBodyYoutubeApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideMBodyYoutubeApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static MBodyYoutubeApi provideMBodyYoutubeApi(
      ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // API never reaches callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMBodyYoutubeApi(okHttpClient, gson));
  }
}
