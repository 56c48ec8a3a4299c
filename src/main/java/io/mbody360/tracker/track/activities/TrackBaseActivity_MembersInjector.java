/*
 * Fills TrackBaseActivity's injected fields. injectMembers sets the three BaseActivity fields
 * through BaseActivity_MembersInjector, then viewModifier, unitSystem and inputHelper, each
 * fetched from its provider at call time. The static setters each write one field and keep no
 * state.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class TrackBaseActivity_MembersInjector implements MembersInjector<TrackBaseActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  /**
   * Parameter order is fixed as three base-class providers followed by the three for
   * TrackBaseActivity, and create mirrors it.
   */
  public TrackBaseActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
  }

  public static MembersInjector<TrackBaseActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    return new TrackBaseActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        unitSystemProvider,
        inputHelperProvider);
  }

  @Override
  public void injectMembers(TrackBaseActivity instance) {
    // Base-class fields come first, then this class's own, so all six are set by the time
    // injectMembers returns.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
    injectUnitSystem(instance, unitSystemProvider.get());
    injectInputHelper(instance, inputHelperProvider.get());
  }

  /**
   * The qualifier selects the ViewModifier binding named "main_activity_view_modifier", not an
   * unqualified ViewModifier.
   */
  @Named("main_activity_view_modifier")
  public static void injectViewModifier(TrackBaseActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  /**
   * unitSystem and inputHelper carry no qualifier here, so they receive the unqualified bindings,
   * distinct from the "BloodSugar" ones TrackBloodPressureActivity requests.
   */
  public static void injectUnitSystem(TrackBaseActivity instance, EMBUnitSystem unitSystem) {
    instance.unitSystem = unitSystem;
  }

  public static void injectInputHelper(TrackBaseActivity instance, InputHelper inputHelper) {
    instance.inputHelper = inputHelper;
  }
}
