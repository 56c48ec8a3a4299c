/*
 * Fills an OnboardingActivity's injected fields. It first sets the three fields inherited from the
 * base activity (main-thread Handler, PlanSelector, FirebaseEventsLogger) through
 * BaseActivity_MembersInjector's static setters, then sets the activity's own presenter. Every
 * injectMembers call asks each provider again, so sharing of instances is left to the providers'
 * scopes. The static injectPresenter lets other code set only the presenter.
 */
package io.mbody360.tracker.onboarding.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.onboarding.presenters.OnboardingBasePresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<OnboardingBasePresenter> presenterProvider;

  public OnboardingActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<OnboardingBasePresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<OnboardingBasePresenter> presenterProvider) {
    return new OnboardingActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Inherited fields are written before the activity's own presenter, in the order their
    // providers are asked.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    // The presenter comes from the provider handed to create(), which may be the
    // OnboardingBaseModule presenter factory.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OnboardingActivity instance,
      OnboardingBasePresenter presenter) {
    // This is a plain field write, so presenter must stay a non-private field of
    // OnboardingActivity that this package can reach.
    instance.presenter = presenter;
  }
}
