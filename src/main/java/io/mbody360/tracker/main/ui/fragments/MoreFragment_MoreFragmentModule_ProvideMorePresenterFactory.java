/*
 * Produces a MorePresenter by fetching a UserModel from its provider and handing it to
 * MoreFragmentModule.provideMorePresenter. The static variant does the same construction with a
 * ready UserModel.
 */
package io.mbody360.tracker.main.ui.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.ui.presenters.MorePresenter;

import javax.inject.Provider;

public final class MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory implements Factory<MorePresenter> {
  private final MoreFragment.MoreFragmentModule module;

  private final Provider<UserModel> modelProvider;

  public MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory(
      MoreFragment.MoreFragmentModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MorePresenter get() {
    // Every call fetches the UserModel again and reruns the module method.
    return provideMorePresenter(module, modelProvider.get());
  }

  public static MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory create(
      MoreFragment.MoreFragmentModule module, Provider<UserModel> modelProvider) {
    return new MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory(module, modelProvider);
  }

  public static MorePresenter provideMorePresenter(MoreFragment.MoreFragmentModule instance,
      UserModel model) {
    // A null result from the module method causes a throw instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMorePresenter(model));
  }
}
