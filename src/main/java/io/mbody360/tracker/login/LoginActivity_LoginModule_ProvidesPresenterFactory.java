/*
 * Builds the login screen's LoginPresenter from a user model, shared preferences, an events logger
 * and the fingerprint sign-in switch, each taken from its own provider and passed to
 * LoginActivity.LoginModule.providesPresenter. get() asks every provider for a value on each call,
 * so whether two presenters share those objects depends on how the providers are scoped. The
 * static providesPresenter takes ready values instead of providers. It turns a null result from
 * the module into an exception rather than passing it on.
 */
package io.mbody360.tracker.login;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class LoginActivity_LoginModule_ProvidesPresenterFactory implements Factory<LoginPresenter> {
  private final LoginActivity.LoginModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<Preference<Boolean>> fingerprintSignInEnableProvider;

  public LoginActivity_LoginModule_ProvidesPresenterFactory(
      LoginActivity.LoginModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<Preference<Boolean>> fingerprintSignInEnableProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.fingerprintSignInEnableProvider = fingerprintSignInEnableProvider;
  }

  @Override
  public LoginPresenter get() {
    return providesPresenter(
        module,
        userModelProvider.get(),
        prefsProvider.get(),
        firebaseEventsLoggerProvider.get(),
        fingerprintSignInEnableProvider.get());
  }

  /**
   * create does nothing beyond calling the constructor with the same five arguments.
   */
  public static LoginActivity_LoginModule_ProvidesPresenterFactory create(
      LoginActivity.LoginModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<Preference<Boolean>> fingerprintSignInEnableProvider) {
    return new LoginActivity_LoginModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        prefsProvider,
        firebaseEventsLoggerProvider,
        fingerprintSignInEnableProvider);
  }

  public static LoginPresenter providesPresenter(
      LoginActivity.LoginModule instance,
      UserModel userModel,
      RxSharedPreferences prefs,
      FirebaseEventsLogger firebaseEventsLogger,
      Preference<Boolean> fingerprintSignInEnable) {
    // checkNotNullFromProvides throws when the module method returns null, so a presenter from
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        prefs,
        firebaseEventsLogger,
        fingerprintSignInEnable));
  }
}
