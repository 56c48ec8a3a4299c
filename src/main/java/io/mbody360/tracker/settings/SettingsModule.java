/*
 * Wraps the app's SharedPreferences once in an RxSharedPreferences and derives six Preference
 * handles from it, each bound to one key from SharedPrefsConstants. All six of those providers
 * take the wrapper as input, so it is built before any of them. Two handles are Booleans and four
 * are Strings. Because several share a type, each Preference binding carries a qualifier, either a
 * custom annotation or a @Named string, and injection sites must ask with that same qualifier.
 */
package io.mbody360.tracker.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

import io.mbody360.tracker.utils.SharedPrefsConstants;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The stored settings, each as a Preference over the app's SharedPreferences.
 */
@dagger.Module
public class SettingsModule {

  @Provides
  @Singleton
  public RxSharedPreferences providesRxPreferences(SharedPreferences sharedPreferences) {
    return RxSharedPreferences.create(sharedPreferences);
  }

  @Provides
  @Singleton
  @PushNotificationsEnable
  public Preference<Boolean> providesPushNotificationsEnable(RxSharedPreferences prefs) {
    // An absent key reads as false, so on a fresh install the push-notifications setting starts
    // off.
    return prefs.getBoolean(SharedPrefsConstants.PUSH_NOTIFICATIONS_ENABLED_KEY, false);
  }

  @Provides
  @Singleton
  @DeviceToken
  public Preference<String> providesDeviceToken(RxSharedPreferences prefs) {
    return prefs.getString(SharedPrefsConstants.DEVICE_TOKEN_KEY);
  }

  @Provides
  @Singleton
  @Named("CurrentClient")
  public Preference<String> providesCurrentClientEnable(RxSharedPreferences prefs) {
    return prefs.getString(SharedPrefsConstants.CURRENT_CLIENT_KEY);
  }

  @Provides
  @Singleton
  @Named("UnitSystem")
  public Preference<String> providesUnitSystem(RxSharedPreferences prefs) {
    return prefs.getString(SharedPrefsConstants.UNIT_SYSTEM_KEY);
  }

  @Provides
  @Singleton
  @Named("FingerprintSignInEnable")
  public Preference<Boolean> providesFingerprintSignInEnable(RxSharedPreferences prefs) {
    return prefs.getBoolean(SharedPrefsConstants.FINGERPRINT_KEY, false);
  }

  @Provides
  @Singleton
  @Named("BloodSugar")
  public Preference<String> providesBloodSugarUnitSystem(RxSharedPreferences prefs) {
    return prefs.getString(SharedPrefsConstants.BLOOD_SUGAR_UNITS_KEY);
  }
}
