/*
 * Produces the Boolean Preference for FINGERPRINT_KEY by passing the RxSharedPreferences from its
 * Provider to SettingsModule.providesFingerprintSignInEnable. Nothing is cached here: each get()
 * repeats the lookup and the module call. Sharing one handle therefore depends on how the
 * component scopes the binding.
 */
package io.mbody360.tracker.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesFingerprintSignInEnableFactory implements Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public SettingsModule_ProvidesFingerprintSignInEnableFactory(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return providesFingerprintSignInEnable(module, prefsProvider.get());
  }

  public static SettingsModule_ProvidesFingerprintSignInEnableFactory create(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new SettingsModule_ProvidesFingerprintSignInEnableFactory(module, prefsProvider);
  }

  public static Preference<Boolean> providesFingerprintSignInEnable(
      SettingsModule instance,
      RxSharedPreferences prefs) {
    // The handle reads false while the key is unset; a null handle itself is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFingerprintSignInEnable(prefs));
  }
}
