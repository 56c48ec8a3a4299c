/*
 * Creates OnBoardingWearablesPresenter for Dagger from the wearables module and seven providers.
 * get() asks every provider for a value, in constructor parameter order, and passes them to the
 * static providesPresenter. That method calls the module and throws if the module returns null.
 * Two of the values have the same type, Preference<Boolean>, so only their position in each call
 * keeps the push-notifications and fingerprint preferences apart.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.onboarding.presenters.OnBoardingWearablesPresenter;

import javax.inject.Provider;

public final class OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory implements Factory<OnBoardingWearablesPresenter> {
  /**
   * The module has no fields, so the result depends only on the arguments.
   */
  private final OnboardingWearablesFragment.OnboardingWearablesModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<FitbitModel> fitbitModelProvider;

  private final Provider<Preference<String>> deviceTokenProvider;

  /**
   * Same type as fingerprintSignInEnableProvider. Swapping the two anywhere here would still
   * compile but give the presenter the wrong preference.
   */
  private final Provider<Preference<Boolean>> pushNotificationsEnableProvider;

  private final Provider<Preference<Boolean>> fingerprintSignInEnableProvider;

  private final Provider<FitbitSDK> fitbitSDKProvider;

  public OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory(
      OnboardingWearablesFragment.OnboardingWearablesModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<Preference<String>> deviceTokenProvider,
      Provider<Preference<Boolean>> pushNotificationsEnableProvider,
      Provider<Preference<Boolean>> fingerprintSignInEnableProvider,
      Provider<FitbitSDK> fitbitSDKProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
    this.fitbitModelProvider = fitbitModelProvider;
    this.deviceTokenProvider = deviceTokenProvider;
    this.pushNotificationsEnableProvider = pushNotificationsEnableProvider;
    this.fingerprintSignInEnableProvider = fingerprintSignInEnableProvider;
    this.fitbitSDKProvider = fitbitSDKProvider;
  }

  @Override
  public OnBoardingWearablesPresenter get() {
    // No caching: every call fetches all seven values and builds a new presenter.
    return providesPresenter(
        module,
        userModelProvider.get(),
        prefsProvider.get(),
        fitbitModelProvider.get(),
        deviceTokenProvider.get(),
        pushNotificationsEnableProvider.get(),
        fingerprintSignInEnableProvider.get(),
        fitbitSDKProvider.get());
  }

  public static OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory create(
      OnboardingWearablesFragment.OnboardingWearablesModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<Preference<String>> deviceTokenProvider,
      Provider<Preference<Boolean>> pushNotificationsEnableProvider,
      Provider<Preference<Boolean>> fingerprintSignInEnableProvider,
      Provider<FitbitSDK> fitbitSDKProvider) {
    // Same as the constructor; no dependency is fetched until get().
    return new OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        prefsProvider,
        fitbitModelProvider,
        deviceTokenProvider,
        pushNotificationsEnableProvider,
        fingerprintSignInEnableProvider,
        fitbitSDKProvider);
  }

  public static OnBoardingWearablesPresenter providesPresenter(
      OnboardingWearablesFragment.OnboardingWearablesModule instance,
      UserModel userModel,
      RxSharedPreferences prefs,
      FitbitModel fitbitModel,
      Preference<String> deviceToken,
      Preference<Boolean> pushNotificationsEnable,
      Preference<Boolean> fingerprintSignInEnable,
      FitbitSDK fitbitSDK) {
    // Throws a NullPointerException on a null result; otherwise returns the presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        prefs,
        fitbitModel,
        deviceToken,
        pushNotificationsEnable,
        fingerprintSignInEnable,
        fitbitSDK));
  }
}
