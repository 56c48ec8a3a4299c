/*
 * Populates a TrackSupplementsActivity's fields from seven providers kept in final fields. A call
 * to injectMembers reads every provider once, in a fixed order. Six of those values go through the
 * BaseActivity and TrackBaseActivity injectors' static setters, and the last is assigned to
 * presenter. create simply forwards its arguments to the constructor.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.presenters.TrackSupplementsPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class TrackSupplementsActivity_MembersInjector
    implements MembersInjector<TrackSupplementsActivity> {
  /**
   * The first six providers match the sleep and temperature injectors in this package, which shows
   * that all three activities share the same inherited fields.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<TrackSupplementsPresenter> presenterProvider;

  public TrackSupplementsActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<TrackSupplementsPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The parameters must be passed in the same order as the constructor's. Every type here is
   * distinct, so a swap fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<TrackSupplementsActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<TrackSupplementsPresenter> presenterProvider) {
    return new TrackSupplementsActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        unitSystemProvider,
        inputHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(TrackSupplementsActivity instance) {
    // Filling the BaseActivity fields, then the TrackBaseActivity fields, then presenter keeps the
    // superclass state in place before the subclass field is written.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    TrackBaseActivity_MembersInjector.injectViewModifier(instance, viewModifierProvider.get());
    TrackBaseActivity_MembersInjector.injectUnitSystem(instance, unitSystemProvider.get());
    TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelperProvider.get());
    // The presenter field is assigned in place, so it cannot be private. A null from the provider
    // is stored unchecked.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Lets a caller set presenter alone with its own TrackSupplementsPresenter, leaving the
   * inherited fields untouched.
   */
  public static void injectPresenter(
      TrackSupplementsActivity instance, TrackSupplementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
