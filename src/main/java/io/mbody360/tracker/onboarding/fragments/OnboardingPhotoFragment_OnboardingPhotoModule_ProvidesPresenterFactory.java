/*
 * Supplies an OnboardingPhotoPresenter. Each get() resolves a UserModel, a UrlCreator and an
 * RxSharedPreferences from their providers and passes them to OnboardingPhotoModule's
 * providesPresenter, which constructs a new presenter on every call. The constructor and create()
 * only store references, so nothing is resolved until get(). The static providesPresenter lets a
 * component call the module with values it already holds.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.onboarding.presenters.OnboardingPhotoPresenter;

import javax.inject.Provider;

public final class OnboardingPhotoFragment_OnboardingPhotoModule_ProvidesPresenterFactory implements Factory<OnboardingPhotoPresenter> {
  private final OnboardingPhotoFragment.OnboardingPhotoModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public OnboardingPhotoFragment_OnboardingPhotoModule_ProvidesPresenterFactory(
      OnboardingPhotoFragment.OnboardingPhotoModule module,
      Provider<UserModel> userModelProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnboardingPhotoPresenter get() {
    // Each get() yields a new presenter, since the module constructs one per call and no instance
    // is kept here.
    return providesPresenter(
        module,
        userModelProvider.get(),
        urlCreatorProvider.get(),
        prefsProvider.get());
  }

  public static OnboardingPhotoFragment_OnboardingPhotoModule_ProvidesPresenterFactory create(
      OnboardingPhotoFragment.OnboardingPhotoModule module,
      Provider<UserModel> userModelProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new OnboardingPhotoFragment_OnboardingPhotoModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        urlCreatorProvider,
        prefsProvider);
  }

  public static OnboardingPhotoPresenter providesPresenter(
      OnboardingPhotoFragment.OnboardingPhotoModule instance,
      UserModel userModel,
      UrlCreator urlCreator,
      RxSharedPreferences prefs) {
    // checkNotNullFromProvides throws a NullPointerException on a null result. This module's
    // constructor call cannot return null, so for it the check passes every time.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        urlCreator,
        prefs));
  }
}
