/*
 * Produces the Preference<Boolean> stored under PUSH_NOTIFICATIONS_ENABLED_KEY by calling
 * SettingsModule.providesPushNotificationsEnable with the RxSharedPreferences its Provider
 * supplies. get() and the static create() work from the same two inputs. The static
 * providesPushNotificationsEnable is the only place in this class that invokes the module method.
 */
package io.mbody360.tracker.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesPushNotificationsEnableFactory implements Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public SettingsModule_ProvidesPushNotificationsEnableFactory(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return providesPushNotificationsEnable(module, prefsProvider.get());
  }

  public static SettingsModule_ProvidesPushNotificationsEnableFactory create(
      SettingsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new SettingsModule_ProvidesPushNotificationsEnableFactory(module, prefsProvider);
  }

  public static Preference<Boolean> providesPushNotificationsEnable(
      SettingsModule instance,
      RxSharedPreferences prefs) {
    // Wraps the result in a null check that throws NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesPushNotificationsEnable(prefs));
  }
}
