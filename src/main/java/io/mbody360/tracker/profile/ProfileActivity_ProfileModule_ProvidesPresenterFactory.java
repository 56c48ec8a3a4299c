/*
 * Supplies ProfilePresenter instances from ProfileModule. The constructor stores the module and
 * eight providers. get resolves each provider at call time and hands the values to the static
 * providesPresenter, which calls the module and rejects a null result. The module constructs a new
 * presenter on each call, so every get returns a new one.
 */
package io.mbody360.tracker.profile;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.network.UrlCreator;

import javax.inject.Provider;

public final class ProfileActivity_ProfileModule_ProvidesPresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileActivity.ProfileModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<FitbitModel> fitbitModelProvider;

  /**
   * The three Preference providers are told apart by qualifiers only where they are bound; here
   * the two Boolean ones share a type.
   */
  private final Provider<Preference<String>> deviceTokenProvider;

  private final Provider<Preference<Boolean>> pushNotificationsEnableProvider;

  private final Provider<Preference<Boolean>> fingerprintSignInEnableProvider;

  private final Provider<FitbitSDK> fitbitSDKProvider;

  /**
   * pushNotificationsEnableProvider and fingerprintSignInEnableProvider have the same type, so
   * swapping them still compiles but silently exchanges the push and fingerprint settings; keep
   * this order in create and in every caller.
   */
  public ProfileActivity_ProfileModule_ProvidesPresenterFactory(
      ProfileActivity.ProfileModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<Preference<String>> deviceTokenProvider,
      Provider<Preference<Boolean>> pushNotificationsEnableProvider,
      Provider<Preference<Boolean>> fingerprintSignInEnableProvider,
      Provider<FitbitSDK> fitbitSDKProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.fitbitModelProvider = fitbitModelProvider;
    this.deviceTokenProvider = deviceTokenProvider;
    this.pushNotificationsEnableProvider = pushNotificationsEnableProvider;
    this.fingerprintSignInEnableProvider = fingerprintSignInEnableProvider;
    this.fitbitSDKProvider = fitbitSDKProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each get calls every provider anew, so dependencies are looked up only when a presenter is
    // requested.
    return providesPresenter(
        module,
        userModelProvider.get(),
        prefsProvider.get(),
        urlCreatorProvider.get(),
        fitbitModelProvider.get(),
        deviceTokenProvider.get(),
        pushNotificationsEnableProvider.get(),
        fingerprintSignInEnableProvider.get(),
        fitbitSDKProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor, including the two same-typed
   * Boolean preferences.
   */
  public static ProfileActivity_ProfileModule_ProvidesPresenterFactory create(
      ProfileActivity.ProfileModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<FitbitModel> fitbitModelProvider,
      Provider<Preference<String>> deviceTokenProvider,
      Provider<Preference<Boolean>> pushNotificationsEnableProvider,
      Provider<Preference<Boolean>> fingerprintSignInEnableProvider,
      Provider<FitbitSDK> fitbitSDKProvider) {
    return new ProfileActivity_ProfileModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        prefsProvider,
        urlCreatorProvider,
        fitbitModelProvider,
        deviceTokenProvider,
        pushNotificationsEnableProvider,
        fingerprintSignInEnableProvider,
        fitbitSDKProvider);
  }

  /**
   * Arguments keep the module method's order, push before fingerprint, which matches
   * ProfilePresenter's constructor.
   */
  public static ProfilePresenter providesPresenter(
      ProfileActivity.ProfileModule instance,
      UserModel userModel,
      RxSharedPreferences prefs,
      UrlCreator urlCreator,
      FitbitModel fitbitModel,
      Preference<String> deviceToken,
      Preference<Boolean> pushNotificationsEnable,
      Preference<Boolean> fingerprintSignInEnable,
      FitbitSDK fitbitSDK) {
    // checkNotNullFromProvides throws a NullPointerException rather than returning null from the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        prefs,
        urlCreator,
        fitbitModel,
        deviceToken,
        pushNotificationsEnable,
        fingerprintSignInEnable,
        fitbitSDK));
  }
}
