/*
 * Factory that builds an HttpFitbitInterceptor through FitbitModule.provideFitbitInterceptor. Each
 * get() reads the RxSharedPreferences from prefsProvider, and the module wraps them in a new
 * interceptor, so two clients built from this factory each hold their own interceptor.
 * checkNotNullFromProvides throws if the module returned null. The static provideFitbitInterceptor
 * does the same with preferences passed in directly.
 */
package io.mbody360.tracker.fitbit;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitbitModule_ProvideFitbitInterceptorFactory implements Factory<HttpFitbitInterceptor> {
  private final FitbitModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public FitbitModule_ProvideFitbitInterceptorFactory(
      FitbitModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HttpFitbitInterceptor get() {
    return provideFitbitInterceptor(module, prefsProvider.get());
  }

  public static FitbitModule_ProvideFitbitInterceptorFactory create(
      FitbitModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new FitbitModule_ProvideFitbitInterceptorFactory(module, prefsProvider);
  }

  public static HttpFitbitInterceptor provideFitbitInterceptor(
      FitbitModule instance,
      RxSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideFitbitInterceptor(prefs));
  }
}
