/*
 * Supplies OnBoardingSupplementsPresenter instances for Dagger. The factory holds the module and
 * one provider per constructor dependency. Each get() pulls a value from all five providers and
 * passes them to the static providesPresenter, which calls the module method and rejects a null
 * result. create and the public constructor build the same factory; create is the static entry
 * point.
 */
package io.mbody360.tracker.onboarding.fragments;

import android.content.Context;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.onboarding.presenters.OnBoardingSupplementsPresenter;
import io.mbody360.tracker.utils.FirebaseEventsLogger;
import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Provider;

public final class OnboardingSupplementsFragment_OnboardingSupplementsModule_ProvidesPresenterFactory implements Factory<OnBoardingSupplementsPresenter> {
  /**
   * The module whose providesPresenter is called. It has no fields, so the result depends only on
   * the arguments.
   */
  private final OnboardingSupplementsFragment.OnboardingSupplementsModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Context> contextProvider;

  public OnboardingSupplementsFragment_OnboardingSupplementsModule_ProvidesPresenterFactory(
      OnboardingSupplementsFragment.OnboardingSupplementsModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBoardingSupplementsPresenter get() {
    return providesPresenter(
        module,
        userModelProvider.get(),
        prefsProvider.get(),
        firebaseEventsLoggerProvider.get(),
        urlUtilsProvider.get(),
        contextProvider.get());
  }

  /**
   * Only stores the module and providers; no dependency is fetched until get() runs.
   */
  public static OnboardingSupplementsFragment_OnboardingSupplementsModule_ProvidesPresenterFactory create(
      OnboardingSupplementsFragment.OnboardingSupplementsModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Context> contextProvider) {
    return new OnboardingSupplementsFragment_OnboardingSupplementsModule_ProvidesPresenterFactory(
        module,
        userModelProvider,
        prefsProvider,
        firebaseEventsLoggerProvider,
        urlUtilsProvider,
        contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null. Otherwise
   * it returns the presenter unchanged, so a null never reaches the fragment's lateinit field.
   */
  public static OnBoardingSupplementsPresenter providesPresenter(
      OnboardingSupplementsFragment.OnboardingSupplementsModule instance,
      UserModel userModel,
      RxSharedPreferences prefs,
      FirebaseEventsLogger firebaseEventsLogger,
      UrlUtils urlUtils,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(
        userModel,
        prefs,
        firebaseEventsLogger,
        urlUtils,
        context));
  }
}
