/*
 * Fills a SupplementsActivity's injected fields from five providers: three base activity fields
 * through the base activity's injector, then its view modifier and presenter by direct assignment.
 * Every injectMembers call asks each provider for one value.
 */
package io.mbody360.tracker.more.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.more.ui.presenter.SupplementsPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class SupplementsActivity_MembersInjector implements MembersInjector<SupplementsActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<SupplementsPresenter> presenterProvider;

  /**
   * Keeps the providers for later; nothing is fetched here.
   */
  public SupplementsActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<SupplementsPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory building the same injector as the constructor.
   */
  public static MembersInjector<SupplementsActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<SupplementsPresenter> presenterProvider) {
    return new SupplementsActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        presenterProvider);
  }

  /**
   * Base activity fields go first, then the view modifier, then the presenter.
   */
  @Override
  public void injectMembers(SupplementsActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The name qualifier mirrors the field's, so the component supplies the ViewModifier bound under
   * main_activity_view_modifier.
   */
  @Named("main_activity_view_modifier")
  public static void injectViewModifier(SupplementsActivity instance,
      ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  /**
   * Direct assignment that can inject just the presenter into an existing activity.
   */
  public static void injectPresenter(SupplementsActivity instance,
      SupplementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
