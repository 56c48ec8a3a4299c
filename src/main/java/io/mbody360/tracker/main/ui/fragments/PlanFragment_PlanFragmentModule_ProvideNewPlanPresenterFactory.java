/*
 * Creates a PlanFragmentPresenter by passing a UserModel from its provider to
 * PlanFragmentModule.provideNewPlanPresenter. The static provideNewPlanPresenter runs the same
 * call with a UserModel that is already in hand.
 */
package io.mbody360.tracker.main.ui.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.ui.presenters.PlanFragmentPresenter;

import javax.inject.Provider;

public final class PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory implements Factory<PlanFragmentPresenter> {
  private final PlanFragment.PlanFragmentModule module;

  private final Provider<UserModel> modelProvider;

  public PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory(
      PlanFragment.PlanFragmentModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlanFragmentPresenter get() {
    // The provider is asked again and the module method reruns on every get().
    return provideNewPlanPresenter(module, modelProvider.get());
  }

  public static PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory create(
      PlanFragment.PlanFragmentModule module, Provider<UserModel> modelProvider) {
    return new PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory(module, modelProvider);
  }

  public static PlanFragmentPresenter provideNewPlanPresenter(PlanFragment.PlanFragmentModule instance,
      UserModel model) {
    // Throws when the module method yields null, so no null presenter leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideNewPlanPresenter(model));
  }
}
