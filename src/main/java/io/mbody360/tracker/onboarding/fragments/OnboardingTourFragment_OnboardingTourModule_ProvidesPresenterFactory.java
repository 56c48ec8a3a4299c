/*
 * Builds OnboardingTourPresenter for Dagger from the tour module and a UserModel provider. get()
 * fetches a UserModel each time and hands it to the static providesPresenter. That method calls
 * the module and throws if the module returns null.
 */
package io.mbody360.tracker.onboarding.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.onboarding.presenters.OnboardingTourPresenter;

import javax.inject.Provider;

public final class OnboardingTourFragment_OnboardingTourModule_ProvidesPresenterFactory implements Factory<OnboardingTourPresenter> {
  private final OnboardingTourFragment.OnboardingTourModule module;

  private final Provider<UserModel> userModelProvider;

  public OnboardingTourFragment_OnboardingTourModule_ProvidesPresenterFactory(
      OnboardingTourFragment.OnboardingTourModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public OnboardingTourPresenter get() {
    // No caching: each call asks for a UserModel and returns a new presenter.
    return providesPresenter(module, userModelProvider.get());
  }

  public static OnboardingTourFragment_OnboardingTourModule_ProvidesPresenterFactory create(
      OnboardingTourFragment.OnboardingTourModule module,
      Provider<UserModel> userModelProvider) {
    // Same result as calling the constructor; no dependency is fetched until get().
    return new OnboardingTourFragment_OnboardingTourModule_ProvidesPresenterFactory(
        module,
        userModelProvider);
  }

  public static OnboardingTourPresenter providesPresenter(
      OnboardingTourFragment.OnboardingTourModule instance,
      UserModel userModel) {
    // Throws a NullPointerException on a null result; otherwise returns the presenter as is.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(userModel));
  }
}
