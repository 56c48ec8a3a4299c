/*
 * Fills BaseActivity's three injected fields from Dagger providers. injectMembers asks each
 * provider for a value once and hands it to the static inject methods. Subclass injectors such as
 * DeepLinkingActivity_MembersInjector call those same static methods, so the base fields are set
 * the same way everywhere.
 */
package io.mbody360.tracker.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public BaseActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  /**
   * Factory equivalent to the constructor. The providers are only stored here and are not called
   * until injectMembers runs.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    return new BaseActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Order is handler, plan selector, logger; each provider's get() runs once per injected
    // instance.
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    injectPlanSelector(instance, planSelectorProvider.get());
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
  }

  public static void injectMainThreadHandler(BaseActivity instance, Handler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }

  public static void injectPlanSelector(BaseActivity instance, PlanSelector planSelector) {
    instance.planSelector = planSelector;
  }

  public static void injectFirebaseEventsLogger(
      BaseActivity instance,
      FirebaseEventsLogger firebaseEventsLogger) {
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }
}
