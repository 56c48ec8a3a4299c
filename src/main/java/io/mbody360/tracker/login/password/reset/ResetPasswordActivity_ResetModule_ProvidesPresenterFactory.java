/*
 * Supplies a ResetPasswordPresenter by calling ResetModule.providesPresenter with an MBodyRestApi
 * taken from the provider on each get(). Nothing is cached, so each call returns a new presenter.
 */
package io.mbody360.tracker.login.password.reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.MBodyRestApi;

import javax.inject.Provider;

public final class ResetPasswordActivity_ResetModule_ProvidesPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final ResetPasswordActivity.ResetModule module;

  private final Provider<MBodyRestApi> apiProvider;

  public ResetPasswordActivity_ResetModule_ProvidesPresenterFactory(ResetPasswordActivity.ResetModule module,
      Provider<MBodyRestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return providesPresenter(module, apiProvider.get());
  }

  public static ResetPasswordActivity_ResetModule_ProvidesPresenterFactory create(
      ResetPasswordActivity.ResetModule module, Provider<MBodyRestApi> apiProvider) {
    return new ResetPasswordActivity_ResetModule_ProvidesPresenterFactory(module, apiProvider);
  }

  public static ResetPasswordPresenter providesPresenter(ResetPasswordActivity.ResetModule instance,
      MBodyRestApi api) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(api));
  }
}
