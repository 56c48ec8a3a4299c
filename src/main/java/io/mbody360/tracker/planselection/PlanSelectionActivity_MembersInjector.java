/*
 * Fills the injected fields of a PlanSelectionActivity from four providers. injectMembers first
 * sets the three fields the activity inherits from BaseActivity, through
 * BaseActivity_MembersInjector, and then sets the presenter. Each provider is asked once per call.
 */
package io.mbody360.tracker.planselection;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class PlanSelectionActivity_MembersInjector implements MembersInjector<PlanSelectionActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  /**
   * Only the provider is held here; its get runs on each injectMembers call, not at construction.
   */
  private final Provider<PlanSelectionPresenter> presenterProvider;

  public PlanSelectionActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<PlanSelectionPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<PlanSelectionActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<PlanSelectionPresenter> presenterProvider) {
    return new PlanSelectionActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PlanSelectionActivity instance) {
    // Inherited fields are set before the subclass's own field.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PlanSelectionActivity instance,
      PlanSelectionPresenter presenter) {
    // PlanSelectionActivity.presenter is lateinit, and Kotlin gives its backing field the setter's
    // visibility, so Java can assign it directly.
    instance.presenter = presenter;
  }
}
