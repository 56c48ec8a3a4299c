/*
 * Lets Dagger obtain MBodyDocumentsRestApi by passing a base URL and an OkHttpClient to
 * ApiModule.provideMBodyDocumentsRestApi. Unlike the other API factories, it takes no Gson
 * provider, because that Retrofit instance has no converter factory. get() resolves both providers
 * and returns the module's Retrofit proxy.
 */
package io.mbody360.tracker.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMBodyDocumentsRestApiFactory
    implements Factory<MBodyDocumentsRestApi> {
  private final ApiModule module;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideMBodyDocumentsRestApiFactory(
      ApiModule module, Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MBodyDocumentsRestApi get() {
    return provideMBodyDocumentsRestApi(module, urlProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideMBodyDocumentsRestApiFactory create(
      ApiModule module, Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideMBodyDocumentsRestApiFactory(
        module, urlProvider, okHttpClientProvider);
  }

  public static MBodyDocumentsRestApi provideMBodyDocumentsRestApi(
      ApiModule instance, String baseUrl, OkHttpClient okHttpClient) {
    // The module's result must be non-null; otherwise a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMBodyDocumentsRestApi(baseUrl, okHttpClient));
  }
}
