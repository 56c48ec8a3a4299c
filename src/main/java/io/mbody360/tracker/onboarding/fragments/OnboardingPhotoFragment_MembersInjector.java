/*
 * Fills an OnboardingPhotoFragment's Picasso field through the base fragment's injector and then
 * its presenter, asking each provider on every injectMembers call. The fragment's onCreate reads
 * the presenter right after injecting, so this call must set it.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.onboarding.presenters.OnboardingPhotoPresenter;

import javax.inject.Provider;

public final class OnboardingPhotoFragment_MembersInjector implements MembersInjector<OnboardingPhotoFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<OnboardingPhotoPresenter> presenterProvider;

  public OnboardingPhotoFragment_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<OnboardingPhotoPresenter> presenterProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingPhotoFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<OnboardingPhotoPresenter> presenterProvider) {
    return new OnboardingPhotoFragment_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingPhotoFragment instance) {
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OnboardingPhotoFragment instance,
      OnboardingPhotoPresenter presenter) {
    // Writes the lateinit property directly. Until this runs, reading presenter throws
    // UninitializedPropertyAccessException.
    instance.presenter = presenter;
  }
}
