/*
 * Builds a TermsPresenter by handing a user model and RxSharedPreferences, taken from providers,
 * to the providesPresenter method of a TermsActivity.TermsModule instance. get fetches both
 * dependencies and routes them through the static providesPresenter, which rejects a null result.
 * create and the constructor only capture the module and the two providers.
 */
package io.mbody360.tracker.login.terms;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;

import javax.inject.Provider;

public final class TermsActivity_TermsModule_ProvidesPresenterFactory implements Factory<TermsPresenter> {
  private final TermsActivity.TermsModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public TermsActivity_TermsModule_ProvidesPresenterFactory(TermsActivity.TermsModule module,
      Provider<UserModel> userModelProvider, Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TermsPresenter get() {
    // Nothing is cached here: every get call asks both providers again and invokes the module
    // method again.
    return providesPresenter(module, userModelProvider.get(), prefsProvider.get());
  }

  public static TermsActivity_TermsModule_ProvidesPresenterFactory create(
      TermsActivity.TermsModule module, Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new TermsActivity_TermsModule_ProvidesPresenterFactory(module, userModelProvider, prefsProvider);
  }

  public static TermsPresenter providesPresenter(TermsActivity.TermsModule instance,
      UserModel userModel, RxSharedPreferences prefs) {
    // checkNotNullFromProvides throws if the module method returns null, so a null presenter fails
    // at injection time instead of later inside the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(userModel, prefs));
  }
}
