/*
 * Fills the injected fields of a TrackBloodSugarActivity for Dagger in the same three groups as
 * the other track injectors: BaseActivity fields, then TrackBaseActivity fields, then this
 * screen's own. Here the BloodSugar unit system and input helper come before the presenter, both
 * in the constructor and in injectMembers. Each static inject method assigns one field of the
 * activity directly.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.presenters.CustomBloodSugarPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class TrackBloodSugarActivity_MembersInjector implements MembersInjector<TrackBloodSugarActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<EMBUnitSystem> bloodSugarUnitSystemProvider;

  private final Provider<InputHelper> bloodSugarInputHelperProvider;

  private final Provider<CustomBloodSugarPresenter> presenterProvider;

  /**
   * Positional parameters, with the presenter provider last, unlike
   * TrackBloodPressureActivity_MembersInjector where it comes before the BloodSugar pair. The two
   * Provider<EMBUnitSystem> and the two Provider<InputHelper> parameters can be swapped without a
   * compile error, and the wrong binding would then reach the field.
   */
  public TrackBloodSugarActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<EMBUnitSystem> bloodSugarUnitSystemProvider,
      Provider<InputHelper> bloodSugarInputHelperProvider,
      Provider<CustomBloodSugarPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.bloodSugarUnitSystemProvider = bloodSugarUnitSystemProvider;
    this.bloodSugarInputHelperProvider = bloodSugarInputHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same order as the constructor; callers building this injector by hand must match it argument
   * for argument.
   */
  public static MembersInjector<TrackBloodSugarActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<EMBUnitSystem> bloodSugarUnitSystemProvider,
      Provider<InputHelper> bloodSugarInputHelperProvider,
      Provider<CustomBloodSugarPresenter> presenterProvider) {
    return new TrackBloodSugarActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        unitSystemProvider,
        inputHelperProvider,
        bloodSugarUnitSystemProvider,
        bloodSugarInputHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(TrackBloodSugarActivity instance) {
    // The order only decides when each provider's get() runs. None of the three setters in this
    // class reads another field, so moving the presenter before the BloodSugar pair would not
    // change what gets stored.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    TrackBaseActivity_MembersInjector.injectViewModifier(instance, viewModifierProvider.get());
    TrackBaseActivity_MembersInjector.injectUnitSystem(instance, unitSystemProvider.get());
    TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelperProvider.get());
    // The qualified BloodSugar values are kept apart from the unitSystem and inputHelper written
    // by TrackBaseActivity_MembersInjector just above.
    injectBloodSugarUnitSystem(instance, bloodSugarUnitSystemProvider.get());
    injectBloodSugarInputHelper(instance, bloodSugarInputHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The qualifier on the method marks which binding the caller must supply. The body is just one
   * field assignment with no validation.
   */
  @Named("BloodSugar")
  public static void injectBloodSugarUnitSystem(
      TrackBloodSugarActivity instance,
      EMBUnitSystem bloodSugarUnitSystem) {
    instance.bloodSugarUnitSystem = bloodSugarUnitSystem;
  }

  @Named("BloodSugar")
  public static void injectBloodSugarInputHelper(
      TrackBloodSugarActivity instance,
      InputHelper bloodSugarInputHelper) {
    instance.bloodSugarInputHelper = bloodSugarInputHelper;
  }

  /**
   * No null check is made, so a null presenter from the provider is stored unchanged.
   */
  public static void injectPresenter(
      TrackBloodSugarActivity instance,
      CustomBloodSugarPresenter presenter) {
    instance.presenter = presenter;
  }
}
