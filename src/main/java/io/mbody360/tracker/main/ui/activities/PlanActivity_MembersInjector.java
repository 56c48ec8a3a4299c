/*
 * Fills a PlanActivity's fields from five Providers. The handler, plan selector and events logger
 * are set on the BaseActivity side through BaseActivity_MembersInjector, then presenter and
 * viewModifier are set directly. Each get() runs when injectMembers is called, not when the
 * injector is constructed.
 */
package io.mbody360.tracker.main.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.main.ui.presenters.PlanPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only final Providers, so it can be reused for every PlanActivity.
 */
public final class PlanActivity_MembersInjector implements MembersInjector<PlanActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<PlanPresenter> presenterProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  /**
   * Stores the Providers without any null check; a null one fails at injection time.
   */
  public PlanActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<PlanPresenter> presenterProvider,
      Provider<ViewModifier> viewModifierProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.viewModifierProvider = viewModifierProvider;
  }

  public static MembersInjector<PlanActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<PlanPresenter> presenterProvider,
      Provider<ViewModifier> viewModifierProvider) {
    return new PlanActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        viewModifierProvider);
  }

  /**
   * Unlike MainActivity's injector, this one sets presenter before viewModifier. The order only
   * matters if a Provider has side effects.
   */
  @Override
  public void injectMembers(PlanActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
  }

  public static void injectPresenter(PlanActivity instance, PlanPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Carries the same main_activity_view_modifier qualifier as MainActivity's injector, so both
   * activities name the same ViewModifier binding.
   */
  @Named("main_activity_view_modifier")
  public static void injectViewModifier(PlanActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }
}
