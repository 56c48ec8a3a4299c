/*
 * Sets every injected field of TrackHeartRateVariabilityActivity from nine providers: three for
 * BaseActivity's fields, three for TrackBaseActivity's and three for the activity's own.
 * injectMembers calls get() on each provider and writes the result, base-class fields first and
 * this class's presenter and BloodSugar values last. The static inject methods write single
 * fields, and injectMembers uses them for the activity's own three. The two BloodSugar providers
 * are bound under that qualifier, separately from the unqualified unit system and input helper of
 * the same types.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.presenters.CustomHeartRateVariabilityPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class TrackHeartRateVariabilityActivity_MembersInjector implements MembersInjector<TrackHeartRateVariabilityActivity> {
  /**
   * Each provider is asked again on every injectMembers call, so an unscoped binding gives each
   * activity its own object.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  /**
   * The unqualified binding, which ends up in the base class's unitSystem field.
   */
  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<CustomHeartRateVariabilityPresenter> presenterProvider;

  /**
   * Has the same type as unitSystemProvider, so only the position in the constructor tells the two
   * apart.
   */
  private final Provider<EMBUnitSystem> bloodSugarUnitSystemProvider;

  private final Provider<InputHelper> bloodSugarInputHelperProvider;

  /**
   * Two pairs of parameters share a type (EMBUnitSystem and InputHelper). Swapping within a pair
   * still compiles but injects the wrong object.
   */
  public TrackHeartRateVariabilityActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<CustomHeartRateVariabilityPresenter> presenterProvider,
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
   * A static factory that takes the same parameters in the same order as the constructor.
   */
  public static MembersInjector<TrackHeartRateVariabilityActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<CustomHeartRateVariabilityPresenter> presenterProvider,
      Provider<EMBUnitSystem> bloodSugarUnitSystemProvider,
      Provider<InputHelper> bloodSugarInputHelperProvider) {
    return new TrackHeartRateVariabilityActivity_MembersInjector(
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

  /**
   * Order is BaseActivity, then TrackBaseActivity, then this class. If a get() throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(TrackHeartRateVariabilityActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    TrackBaseActivity_MembersInjector.injectViewModifier(instance, viewModifierProvider.get());
    TrackBaseActivity_MembersInjector.injectUnitSystem(instance, unitSystemProvider.get());
    TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBloodSugarUnitSystem(instance, bloodSugarUnitSystemProvider.get());
    injectBloodSugarInputHelper(instance, bloodSugarInputHelperProvider.get());
  }

  /**
   * Assigns the field directly, which works because a Kotlin lateinit var exposes its backing
   * field with the property's visibility.
   */
  public static void injectPresenter(
      TrackHeartRateVariabilityActivity instance,
      CustomHeartRateVariabilityPresenter presenter) {
    instance.presenter = presenter;
  }

  @Named("BloodSugar")
  public static void injectBloodSugarUnitSystem(
      TrackHeartRateVariabilityActivity instance,
      EMBUnitSystem bloodSugarUnitSystem) {
    instance.bloodSugarUnitSystem = bloodSugarUnitSystem;
  }

  @Named("BloodSugar")
  public static void injectBloodSugarInputHelper(
      TrackHeartRateVariabilityActivity instance,
      InputHelper bloodSugarInputHelper) {
    instance.bloodSugarInputHelper = bloodSugarInputHelper;
  }
}
