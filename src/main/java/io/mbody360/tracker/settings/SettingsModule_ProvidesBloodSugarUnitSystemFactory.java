/*
 * Supplies the blood-sugar unit Preference<String> by calling
 * SettingsModule.providesBloodSugarUnitSystem with an RxSharedPreferences taken from its Provider.
 * get() asks that Provider again on every call and builds nothing itself. Any reuse of one
 * instance comes from how the component scopes the binding.
 */
package io.mbody360.tracker.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesBloodSugarUnitSystemFactory implements Factory<Preference<String>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public SettingsModule_ProvidesBloodSugarUnitSystemFactory(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<String> get() {
    return providesBloodSugarUnitSystem(module, prefsProvider.get());
  }

  public static SettingsModule_ProvidesBloodSugarUnitSystemFactory create(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new SettingsModule_ProvidesBloodSugarUnitSystemFactory(module, prefsProvider);
  }

  public static Preference<String> providesBloodSugarUnitSystem(
      SettingsModule instance,
      RxSharedPreferences prefs) {
    // Throws NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesBloodSugarUnitSystem(prefs));
  }
}
