/*
 * Produces the device-token Preference<String> by delegating to SettingsModule.providesDeviceToken
 * with the RxSharedPreferences from its Provider. create() and the constructor only store the two
 * inputs. The work happens in get(), which fetches the input each time it is called.
 */
package io.mbody360.tracker.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesDeviceTokenFactory implements Factory<Preference<String>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public SettingsModule_ProvidesDeviceTokenFactory(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<String> get() {
    return providesDeviceToken(module, prefsProvider.get());
  }

  public static SettingsModule_ProvidesDeviceTokenFactory create(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new SettingsModule_ProvidesDeviceTokenFactory(module, prefsProvider);
  }

  public static Preference<String> providesDeviceToken(
      SettingsModule instance,
      RxSharedPreferences prefs) {
    // Fails fast with NullPointerException when the module hands back null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceToken(prefs));
  }
}
