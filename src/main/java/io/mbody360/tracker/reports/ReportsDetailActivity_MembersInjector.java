/*
 * Fills the injectable fields of a ReportsDetailActivity for Dagger. It keeps four providers, and
 * each injectMembers call asks every provider for one value. The three values the base activity
 * needs are set through BaseActivity_MembersInjector, and then the activity's own viewModelFactory
 * field is set.
 */
package io.mbody360.tracker.reports;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;
import io.mbody360.tracker.viewmodels.factory.ViewModelFactory;

import javax.inject.Provider;

public final class ReportsDetailActivity_MembersInjector implements MembersInjector<ReportsDetailActivity> {
  /**
   * Each provider's get() runs on every injectMembers call. Whether that gives a fresh or a shared
   * instance depends on that provider's binding.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ReportsDetailActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReportsDetailActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ReportsDetailActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReportsDetailActivity instance) {
    // The base activity's fields are set first, through its injector's static helpers, and the
    // subclass's own field comes last.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The value is written to the field exactly as passed, with no null check. It can also be called
   * alone with a factory that is already in hand.
   */
  public static void injectViewModelFactory(
      ReportsDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
