/*
 * Injects a TrackTemperatureActivity with nine provider values. Six of them are routed to the
 * BaseActivity and TrackBaseActivity injectors, and the remaining three are written to presenter,
 * bloodSugarUnitSystem and bloodSugarInputHelper. Two pairs of providers share a type,
 * EMBUnitSystem and InputHelper, so their positions in the constructor and create decide which
 * value lands in which field. The static setters for the two blood-sugar fields carry
 * @Named("BloodSugar"), marking which binding of each type belongs there.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.presenters.CustomTemperaturePresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class TrackTemperatureActivity_MembersInjector
    implements MembersInjector<TrackTemperatureActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<CustomTemperaturePresenter> presenterProvider;

  /**
   * A second EMBUnitSystem provider, separate from unitSystemProvider. Its value goes to
   * bloodSugarUnitSystem, never to the inherited unit system.
   */
  private final Provider<EMBUnitSystem> bloodSugarUnitSystemProvider;

  /**
   * Likewise a second InputHelper provider. It feeds bloodSugarInputHelper rather than the
   * TrackBaseActivity input helper.
   */
  private final Provider<InputHelper> bloodSugarInputHelperProvider;

  /**
   * unitSystemProvider and bloodSugarUnitSystemProvider have the same type, as do
   * inputHelperProvider and bloodSugarInputHelperProvider. Swapping either pair in a call still
   * compiles but injects the wrong value into both fields.
   */
  public TrackTemperatureActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<CustomTemperaturePresenter> presenterProvider,
      Provider<EMBUnitSystem> bloodSugarUnitSystemProvider,
      Provider<InputHelper> bloodSugarInputHelperProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.presenterProvider = presenterProvider;
    this.bloodSugarUnitSystemProvider = bloodSugarUnitSystemProvider;
    this.bloodSugarInputHelperProvider = bloodSugarInputHelperProvider;
  }

  /**
   * create forwards all nine providers to the constructor in unchanged order, so the same ordering
   * rule for the same-typed pairs applies here.
   */
  public static MembersInjector<TrackTemperatureActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<CustomTemperaturePresenter> presenterProvider,
      Provider<EMBUnitSystem> bloodSugarUnitSystemProvider,
      Provider<InputHelper> bloodSugarInputHelperProvider) {
    return new TrackTemperatureActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        unitSystemProvider,
        inputHelperProvider,
        presenterProvider,
        bloodSugarUnitSystemProvider,
        bloodSugarInputHelperProvider);
  }

  @Override
  public void injectMembers(TrackTemperatureActivity instance) {
    // The inherited fields come first, with three values for BaseActivity and three for
    // TrackBaseActivity. Then come the presenter and the two blood-sugar fields.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    TrackBaseActivity_MembersInjector.injectViewModifier(instance, viewModifierProvider.get());
    TrackBaseActivity_MembersInjector.injectUnitSystem(instance, unitSystemProvider.get());
    TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelperProvider.get());
    instance.presenter = presenterProvider.get();
    // These two writes read the qualified providers, not the ones passed to
    // TrackBaseActivity_MembersInjector, so the activity can hold two unit systems and two input
    // helpers at once.
    instance.bloodSugarUnitSystem = bloodSugarUnitSystemProvider.get();
    instance.bloodSugarInputHelper = bloodSugarInputHelperProvider.get();
  }

  public static void injectPresenter(
      TrackTemperatureActivity instance, CustomTemperaturePresenter presenter) {
    instance.presenter = presenter;
  }

  @Named("BloodSugar")
  public static void injectBloodSugarUnitSystem(
      TrackTemperatureActivity instance, EMBUnitSystem unitSystem) {
    instance.bloodSugarUnitSystem = unitSystem;
  }

  /**
   * The same qualifier appears on the InputHelper setter, pairing it with
   * bloodSugarInputHelperProvider. Only bloodSugarInputHelper changes.
   */
  @Named("BloodSugar")
  public static void injectBloodSugarInputHelper(
      TrackTemperatureActivity instance, InputHelper inputHelper) {
    instance.bloodSugarInputHelper = inputHelper;
  }
}
