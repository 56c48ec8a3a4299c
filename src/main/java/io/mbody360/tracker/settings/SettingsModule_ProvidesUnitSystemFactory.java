/*
 * Supplies the Preference<String> for UNIT_SYSTEM_KEY through SettingsModule.providesUnitSystem,
 * feeding it the RxSharedPreferences taken from its Provider. The handle is created without a
 * default value, unlike the Boolean settings, which fall back to false. get() repeats the Provider
 * lookup and the module call every time.
 */
package io.mbody360.tracker.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesUnitSystemFactory implements Factory<Preference<String>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public SettingsModule_ProvidesUnitSystemFactory(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<String> get() {
    return providesUnitSystem(module, prefsProvider.get());
  }

  public static SettingsModule_ProvidesUnitSystemFactory create(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new SettingsModule_ProvidesUnitSystemFactory(module, prefsProvider);
  }

  public static Preference<String> providesUnitSystem(
      SettingsModule instance,
      RxSharedPreferences prefs) {
    // Rejects a null result from the module with NullPointerException, so no null handle is ever
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesUnitSystem(prefs));
  }
}
