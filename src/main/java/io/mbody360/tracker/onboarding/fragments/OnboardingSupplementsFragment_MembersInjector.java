/*
 * Fills the injected fields of OnboardingSupplementsFragment. injectMembers takes one Picasso and
 * one presenter from its providers on each call and assigns them. The Picasso goes through the
 * base fragment's injector because that field is inherited.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.onboarding.presenters.OnBoardingSupplementsPresenter;

import javax.inject.Provider;

public final class OnboardingSupplementsFragment_MembersInjector implements MembersInjector<OnboardingSupplementsFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<OnBoardingSupplementsPresenter> presenterProvider;

  public OnboardingSupplementsFragment_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<OnBoardingSupplementsPresenter> presenterProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingSupplementsFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<OnBoardingSupplementsPresenter> presenterProvider) {
    return new OnboardingSupplementsFragment_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingSupplementsFragment instance) {
    // The base-class field is set first, then the subclass field. Each get() may hand out a new
    // object, depending on the binding.
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OnboardingSupplementsFragment instance,
      OnBoardingSupplementsPresenter presenter) {
    // Direct field write: a Kotlin lateinit var exposes its backing field with the property's
    // public visibility.
    instance.presenter = presenter;
  }
}
