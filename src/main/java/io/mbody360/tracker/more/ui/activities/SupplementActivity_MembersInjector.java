/*
 * Fills SupplementActivity's injected fields. injectMembers first sets the three BaseActivity
 * fields (main-thread handler, plan selector, events logger) through BaseActivity_MembersInjector,
 * then this activity's view modifier and presenter. Each provider is asked for a value on every
 * injectMembers call, so whether instances are shared depends on the bindings behind the
 * providers. The static inject methods assign the activity's lateinit fields directly.
 */
package io.mbody360.tracker.more.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.more.ui.presenter.SupplementPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class SupplementActivity_MembersInjector implements MembersInjector<SupplementActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<SupplementPresenter> presenterProvider;

  /**
   * Only stores the five providers; nothing is fetched from them until injectMembers runs.
   */
  public SupplementActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<SupplementPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on every call; the injector keeps no state besides its providers.
   */
  public static MembersInjector<SupplementActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<SupplementPresenter> presenterProvider) {
    return new SupplementActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SupplementActivity instance) {
    // Base-class fields are set first, then the subclass ones, following the class hierarchy.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @Named("main_activity_view_modifier")
  public static void injectViewModifier(SupplementActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  public static void injectPresenter(SupplementActivity instance, SupplementPresenter presenter) {
    instance.presenter = presenter;
  }
}
