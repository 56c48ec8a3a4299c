/*
 * Sets an OnboardingBaseFragment's Picasso field from its provider on each injectMembers call. The
 * subclasses' injectors shown, for the goals and photo pages, also call the static injectPicasso,
 * so the base field is always filled through this one setter.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingBaseFragment_MembersInjector implements MembersInjector<OnboardingBaseFragment> {
  private final Provider<Picasso> picassoProvider;

  public OnboardingBaseFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<OnboardingBaseFragment> create(Provider<Picasso> picassoProvider) {
    return new OnboardingBaseFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(OnboardingBaseFragment instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(OnboardingBaseFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
