/*
 * Factory that builds a FitbitApi through FitbitModule.provideFitbitApi. Each get() asks both
 * providers for a client and a Gson, and the module builds a new Retrofit on its base URL with the
 * Gson converter and the Rx error-handling call adapter. Nothing is shared between calls, and
 * checkNotNullFromProvides throws on a null result.
 */
package io.mbody360.tracker.fitbit;

import com.google.gson.Gson;
import it.obleria.fitbit.FitbitApi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitbitModule_ProvideFitbitApiFactory implements Factory<FitbitApi> {
  private final FitbitModule module;

  /**
   * Which client arrives depends on the provider given; the module method expects the one named
   * fitbit, which carries the Fitbit interceptor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public FitbitModule_ProvideFitbitApiFactory(
      FitbitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FitbitApi get() {
    return provideFitbitApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static FitbitModule_ProvideFitbitApiFactory create(
      FitbitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new FitbitModule_ProvideFitbitApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static FitbitApi provideFitbitApi(
      FitbitModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideFitbitApi(okHttpClient, gson));
  }
}
