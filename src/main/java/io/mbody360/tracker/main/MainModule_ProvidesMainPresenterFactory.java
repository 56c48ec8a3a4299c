/*
 * Dagger factory for MainPresenter that holds MainModule and six providers. Each get pulls one
 * value from every provider and passes them, in the module method's parameter order, to
 * MainModule.providesMainPresenter. The static create only stores the providers. The static
 * providesMainPresenter lets a caller that already holds the values call the module directly, with
 * the same null check.
 */
package io.mbody360.tracker.main;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.main.ui.presenters.MainPresenter;

import javax.inject.Provider;

public final class MainModule_ProvidesMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the String preference passed as the presenter's device-token argument; the Boolean
   * one below is passed right after it.
   */
  private final Provider<Preference<String>> deviceTokenPreferenceProvider;

  private final Provider<Preference<Boolean>> pushNotificationsEnablePreferenceProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<FitbitSDK> fitbitSDKProvider;

  private final Provider<NewTrackChecker> newTrackCheckerProvider;

  public MainModule_ProvidesMainPresenterFactory(
      MainModule module,
      Provider<UserModel> userModelProvider,
      Provider<Preference<String>> deviceTokenPreferenceProvider,
      Provider<Preference<Boolean>> pushNotificationsEnablePreferenceProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FitbitSDK> fitbitSDKProvider,
      Provider<NewTrackChecker> newTrackCheckerProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.deviceTokenPreferenceProvider = deviceTokenPreferenceProvider;
    this.pushNotificationsEnablePreferenceProvider = pushNotificationsEnablePreferenceProvider;
    this.prefsProvider = prefsProvider;
    this.fitbitSDKProvider = fitbitSDKProvider;
    this.newTrackCheckerProvider = newTrackCheckerProvider;
  }

  @Override
  public MainPresenter get() {
    // Every provider is read here, once per call, so each MainPresenter gets the values current at
    // that moment rather than values captured when the factory was created.
    return providesMainPresenter(
        module,
        userModelProvider.get(),
        deviceTokenPreferenceProvider.get(),
        pushNotificationsEnablePreferenceProvider.get(),
        prefsProvider.get(),
        fitbitSDKProvider.get(),
        newTrackCheckerProvider.get());
  }

  /**
   * Static creator that stores the providers and reads none of them; nothing is built until get is
   * called.
   */
  public static MainModule_ProvidesMainPresenterFactory create(
      MainModule module,
      Provider<UserModel> userModelProvider,
      Provider<Preference<String>> deviceTokenPreferenceProvider,
      Provider<Preference<Boolean>> pushNotificationsEnablePreferenceProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FitbitSDK> fitbitSDKProvider,
      Provider<NewTrackChecker> newTrackCheckerProvider) {
    return new MainModule_ProvidesMainPresenterFactory(
        module,
        userModelProvider,
        deviceTokenPreferenceProvider,
        pushNotificationsEnablePreferenceProvider,
        prefsProvider,
        fitbitSDKProvider,
        newTrackCheckerProvider);
  }

  public static MainPresenter providesMainPresenter(
      MainModule instance,
      UserModel userModel,
      Preference<String> deviceTokenPreference,
      Preference<Boolean> pushNotificationsEnablePreference,
      RxSharedPreferences prefs,
      FitbitSDK fitbitSDK,
      NewTrackChecker newTrackChecker) {
    // A null return from the module throws a NullPointerException here instead of reaching an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesMainPresenter(
        userModel,
        deviceTokenPreference,
        pushNotificationsEnablePreference,
        prefs,
        fitbitSDK,
        newTrackChecker));
  }
}
