/*
 * Dagger factory for HttpMBodyInterceptor. Each get() reads the application and the
 * RxSharedPreferences from its providers and calls
 * OkHttpInterceptorsModule.provideHttpMbodyInterceptor. The factory itself keeps nothing, so each
 * get() returns a new interceptor.
 */
package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.mbody360.tracker.MBodyApplication;
import javax.inject.Provider;

public final class OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory implements Factory<HttpMBodyInterceptor> {
  private final OkHttpInterceptorsModule module;

  /**
   * Typed as MBodyApplication, which is passed where the module method takes an Application.
   */
  private final Provider<MBodyApplication> applicationProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory(
      OkHttpInterceptorsModule module,
      Provider<MBodyApplication> applicationProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HttpMBodyInterceptor get() {
    // Both providers are read on every call, the application first.
    return provideHttpMbodyInterceptor(module, applicationProvider.get(), prefsProvider.get());
  }

  public static OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory create(
      OkHttpInterceptorsModule module,
      Provider<MBodyApplication> applicationProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    // Stores the module and providers; the interceptor is only created in get().
    return new OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory(module, applicationProvider, prefsProvider);
  }

  public static HttpMBodyInterceptor provideHttpMbodyInterceptor(OkHttpInterceptorsModule instance, MBodyApplication application, RxSharedPreferences prefs) {
    // Turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpMbodyInterceptor(application, prefs));
  }
}
