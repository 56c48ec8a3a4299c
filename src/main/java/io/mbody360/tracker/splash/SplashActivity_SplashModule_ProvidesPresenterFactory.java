/*
 * Creates a SplashPresenter through SplashActivity.SplashModule.providesPresenter, feeding it a
 * database, a REST API client, an RxSharedPreferences and a UserModel, each drawn from its own
 * Provider. These are the four types SplashPresenter's constructor takes. The presenter uses them
 * while setting up the app: the preferences for the logged-in flag, the API and database for the
 * configuration lists, and the UserModel for pages and tracks.
 */
package io.mbody360.tracker.splash;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class SplashActivity_SplashModule_ProvidesPresenterFactory implements Factory<SplashPresenter> {
  private final SplashActivity.SplashModule module;

  private final Provider<MBodyDatabase> dbProvider;

  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<RxSharedPreferences> rxPrefsProvider;

  private final Provider<UserModel> userModelProvider;

  public SplashActivity_SplashModule_ProvidesPresenterFactory(
      SplashActivity.SplashModule module,
      Provider<MBodyDatabase> dbProvider,
      Provider<MBodyRestApi> apiProvider,
      Provider<RxSharedPreferences> rxPrefsProvider,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.rxPrefsProvider = rxPrefsProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // The four Providers are asked in argument order on every get(), so each call gets whatever
    // those Providers hand out at that moment; nothing is cached here.
    return providesPresenter(
        module,
        dbProvider.get(),
        apiProvider.get(),
        rxPrefsProvider.get(),
        userModelProvider.get());
  }

  public static SplashActivity_SplashModule_ProvidesPresenterFactory create(
      SplashActivity.SplashModule module,
      Provider<MBodyDatabase> dbProvider,
      Provider<MBodyRestApi> apiProvider,
      Provider<RxSharedPreferences> rxPrefsProvider,
      Provider<UserModel> userModelProvider) {
    return new SplashActivity_SplashModule_ProvidesPresenterFactory(
        module,
        dbProvider,
        apiProvider,
        rxPrefsProvider,
        userModelProvider);
  }

  public static SplashPresenter providesPresenter(
      SplashActivity.SplashModule instance,
      MBodyDatabase db,
      MBodyRestApi api,
      RxSharedPreferences rxPrefs,
      UserModel userModel) {
    // A null presenter from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        db,
        api,
        rxPrefs,
        userModel));
  }
}
