/*
 * Supplies a ForgotPasswordPresenter by taking the REST API from its provider and passing it to
 * ForgotPasswordActivity.ForgotModule. Each get() yields a new presenter, because the module
 * method constructs one per call.
 */
package io.mbody360.tracker.login.password.forgot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.MBodyRestApi;

import javax.inject.Provider;

public final class ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final ForgotPasswordActivity.ForgotModule module;

  private final Provider<MBodyRestApi> apiProvider;

  public ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory(
      ForgotPasswordActivity.ForgotModule module,
      Provider<MBodyRestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return providesPresenter(module, apiProvider.get());
  }

  public static ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory create(
      ForgotPasswordActivity.ForgotModule module,
      Provider<MBodyRestApi> apiProvider) {
    return new ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory(module, apiProvider);
  }

  public static ForgotPasswordPresenter providesPresenter(
      ForgotPasswordActivity.ForgotModule instance,
      MBodyRestApi api) {
    // A null from the module becomes an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(api));
  }
}
