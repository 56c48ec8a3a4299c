/*
 * Dagger factory for the OkHttpClient binding. Each call to get() reads the interceptor lists and
 * preferences from its three providers and passes them to NetworkModule.provideOkHttpClient. The
 * factory keeps no built instance, so every get() produces a new client.
 */
package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the list named "interceptors", which the module adds as application interceptors.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  /**
   * Supplies the list named "networkInterceptors", which the module adds as network interceptors.
   */
  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are asked in parameter order: application interceptors, network interceptors,
    // then preferences.
    return provideOkHttpClient(module, interceptorsProvider.get(), networkInterceptorsProvider.get(), prefsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    // Only stores its arguments; nothing is built until get() is called.
    return new NetworkModule_ProvideOkHttpClientFactory(module, interceptorsProvider, networkInterceptorsProvider, prefsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, List<Interceptor> interceptors, List<Interceptor> networkInterceptors, RxSharedPreferences prefs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding is not marked as nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(interceptors, networkInterceptors, prefs));
  }
}
