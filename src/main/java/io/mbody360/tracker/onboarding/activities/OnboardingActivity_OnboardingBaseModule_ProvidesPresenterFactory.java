/*
 * Supplies an OnboardingBasePresenter. Each get() resolves a UserModel, a UrlCreator and an
 * RxSharedPreferences from their providers and passes them to
 * OnboardingActivity.OnboardingBaseModule's providesPresenter. The module method decides whether
 * the presenter is new, since no instance is kept here. The constructor and create() only store
 * the module and providers, so no provider is touched until get().
 */
package io.mbody360.tracker.onboarding.activities;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.onboarding.presenters.OnboardingBasePresenter;

import javax.inject.Provider;

public final class OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory implements Factory<OnboardingBasePresenter> {
  private final OnboardingActivity.OnboardingBaseModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory(
      OnboardingActivity.OnboardingBaseModule module,
      Provider<UserModel> userModelProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingBasePresenter get() {
    // Providers are resolved in argument order (user model, URL creator, preferences) on every
    // call.
    return providesPresenter(
        module,
        userModelProvider.get(),
        urlCreatorProvider.get(),
        preferencesProvider.get());
  }

  public static OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory create(
      OnboardingActivity.OnboardingBaseModule module,
      Provider<UserModel> userModelProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        urlCreatorProvider,
        preferencesProvider);
  }

  public static OnboardingBasePresenter providesPresenter(
      OnboardingActivity.OnboardingBaseModule instance,
      UserModel userModel,
      UrlCreator urlCreator,
      RxSharedPreferences preferences) {
    // If the module returns null, a NullPointerException is thrown here rather than a null
    // presenter reaching the injector.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        urlCreator,
        preferences));
  }
}
