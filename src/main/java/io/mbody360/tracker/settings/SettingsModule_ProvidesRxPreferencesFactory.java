/*
 * Builds the RxSharedPreferences wrapper that every SettingsModule Preference factory takes as
 * input, by passing the SharedPreferences from its Provider to
 * SettingsModule.providesRxPreferences. A failure or null here therefore stops all the settings
 * bindings built on it. get() fetches the SharedPreferences on each call and holds no result.
 */
package io.mbody360.tracker.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesRxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final SettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_ProvidesRxPreferencesFactory(
      SettingsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    return providesRxPreferences(module, sharedPreferencesProvider.get());
  }

  public static SettingsModule_ProvidesRxPreferencesFactory create(
      SettingsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_ProvidesRxPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static RxSharedPreferences providesRxPreferences(
      SettingsModule instance,
      SharedPreferences sharedPreferences) {
    // NullPointerException is thrown if the module returns null instead of a wrapper.
    return Preconditions.checkNotNullFromProvides(instance.providesRxPreferences(
        sharedPreferences));
  }
}
