/*
 * Dagger factory for UrlCreator. Each get() reads the base URL string and the preferences from its
 * providers and passes them to NetworkModule.providesUrlCreator. Nothing is cached, so each call
 * creates a new UrlCreator.
 */
package io.mbody360.tracker.network;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvidesUrlCreatorFactory implements Factory<UrlCreator> {
  private final NetworkModule module;

  /**
   * Gives the string bound with the BaseUrl qualifier, which OkHttpInterceptorsModule sets to
   * API_BASE_URL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public NetworkModule_ProvidesUrlCreatorFactory(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UrlCreator get() {
    // The base URL provider is asked before the preferences provider, matching the module method's
    // parameter order.
    return providesUrlCreator(module, baseUrlProvider.get(), prefsProvider.get());
  }

  public static NetworkModule_ProvidesUrlCreatorFactory create(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new NetworkModule_ProvidesUrlCreatorFactory(module, baseUrlProvider, prefsProvider);
  }

  public static UrlCreator providesUrlCreator(NetworkModule instance, String baseUrl, RxSharedPreferences prefs) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUrlCreator(baseUrl, prefs));
  }
}
