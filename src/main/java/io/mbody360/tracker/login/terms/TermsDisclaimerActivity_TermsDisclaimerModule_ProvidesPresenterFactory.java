/*
 * Builds a TermsPresenter for the disclaimer screen by passing a user model and
 * RxSharedPreferences, fetched from providers, to a TermsDisclaimerActivity.TermsDisclaimerModule
 * instance. get pulls fresh values from both providers and delegates to the static
 * providesPresenter, which rejects a null result. The constructor and create only store the module
 * and the providers.
 */
package io.mbody360.tracker.login.terms;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;

import javax.inject.Provider;

public final class TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory implements Factory<TermsPresenter> {
  private final TermsDisclaimerActivity.TermsDisclaimerModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory(
      TermsDisclaimerActivity.TermsDisclaimerModule module,
      Provider<UserModel> userModelProvider, Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TermsPresenter get() {
    // No caching happens here: every get call fetches the user model, then the preferences, and
    // then calls the module method again.
    return providesPresenter(module, userModelProvider.get(), prefsProvider.get());
  }

  public static TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory create(
      TermsDisclaimerActivity.TermsDisclaimerModule module, Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory(module, userModelProvider, prefsProvider);
  }

  public static TermsPresenter providesPresenter(
      TermsDisclaimerActivity.TermsDisclaimerModule instance, UserModel userModel,
      RxSharedPreferences prefs) {
    // checkNotNullFromProvides throws if the module's providesPresenter returns null, so the
    // failure shows up during injection rather than when the activity first uses its presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(userModel, prefs));
  }
}
