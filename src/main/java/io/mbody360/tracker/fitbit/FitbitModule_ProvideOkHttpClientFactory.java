/*
 * Factory that builds the Fitbit OkHttpClient through FitbitModule.provideOkHttpClient. get()
 * takes an interceptor from interceptorProvider, and the module builds a fresh client whose only
 * added interceptor is that one. Nothing is cached, so each get() makes a client with its own
 * connection pool and dispatcher, and checkNotNullFromProvides throws on a null result.
 */
package io.mbody360.tracker.fitbit;

import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitbitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final FitbitModule module;

  private final Provider<HttpFitbitInterceptor> interceptorProvider;

  public FitbitModule_ProvideOkHttpClientFactory(
      FitbitModule module,
      Provider<HttpFitbitInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorProvider.get());
  }

  public static FitbitModule_ProvideOkHttpClientFactory create(
      FitbitModule module,
      Provider<HttpFitbitInterceptor> interceptorProvider) {
    return new FitbitModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      FitbitModule instance,
      HttpFitbitInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(interceptor));
  }
}
