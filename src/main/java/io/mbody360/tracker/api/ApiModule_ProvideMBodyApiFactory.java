/*
 * Lets Dagger obtain the main MBodyRestApi. get() resolves the URL string, the OkHttpClient and
 * Gson, then calls ApiModule.provideMBodyApi, which builds a Retrofit proxy with them. Building it
 * once per component depends on the component wrapping this factory for the module's singleton
 * scope; the factory itself would rebuild on every get().
 */
package io.mbody360.tracker.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMBodyApiFactory implements Factory<MBodyRestApi> {
  private final ApiModule module;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideMBodyApiFactory(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MBodyRestApi get() {
    // A base URL without a trailing slash makes Retrofit throw during this call, not later.
    return provideMBodyApi(
        module, urlProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideMBodyApiFactory create(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideMBodyApiFactory(
        module, urlProvider, okHttpClientProvider, gsonProvider);
  }

  public static MBodyRestApi provideMBodyApi(
      ApiModule instance, String baseUrl, OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMBodyApi(baseUrl, okHttpClient, gson));
  }
}
