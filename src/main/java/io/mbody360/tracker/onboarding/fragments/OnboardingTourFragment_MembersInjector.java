/*
 * Sets the Picasso and presenter fields of OnboardingTourFragment. Each value is fetched once per
 * injectMembers call from its provider. The Picasso goes through OnboardingBaseFragment's injector
 * because that field belongs to the base class.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.onboarding.presenters.OnboardingTourPresenter;

import javax.inject.Provider;

public final class OnboardingTourFragment_MembersInjector implements MembersInjector<OnboardingTourFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<OnboardingTourPresenter> presenterProvider;

  public OnboardingTourFragment_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<OnboardingTourPresenter> presenterProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingTourFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<OnboardingTourPresenter> presenterProvider) {
    return new OnboardingTourFragment_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingTourFragment instance) {
    // The base-class field is filled before the subclass field.
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OnboardingTourFragment instance,
      OnboardingTourPresenter presenter) {
    // Writes the public backing field of the lateinit presenter directly.
    instance.presenter = presenter;
  }
}
