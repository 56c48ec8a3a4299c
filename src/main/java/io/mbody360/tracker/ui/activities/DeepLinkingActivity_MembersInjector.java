/*
 * Fills DeepLinkingActivity's injected fields. The three inherited from BaseActivity go through
 * BaseActivity_MembersInjector's static methods, and its own SharedPreferences comes last. The
 * activity reads sharedPreferences in onCreate right after its inject call. If this has not run by
 * then, that read fails as an uninitialized lateinit.
 */
package io.mbody360.tracker.ui.activities;

import android.content.SharedPreferences;
import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class DeepLinkingActivity_MembersInjector implements MembersInjector<DeepLinkingActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  /**
   * Source of the preferences the activity checks for the logged-in flag.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeepLinkingActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Same as the constructor; providers are only called later, in injectMembers.
   */
  public static MembersInjector<DeepLinkingActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeepLinkingActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DeepLinkingActivity instance) {
    // Reuses the base injector's static setters, so the inherited fields are filled exactly as for
    // any BaseActivity.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    // Set last; each provider's get() runs once per injected instance.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      DeepLinkingActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
