/*
 * Fills the seven injectable fields of a TrackMeditationActivity from providers it keeps from
 * construction. The static create factory only calls the constructor, so both ways of building it
 * give the same injector. injectMembers writes the three BaseActivity fields first, then the three
 * TrackBaseActivity fields through that class's static helpers, and the presenter last. Each
 * provider's get() runs once per injectMembers call, so whether two activities share an object
 * depends on how that provider is scoped.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.presenters.MeditationPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class TrackMeditationActivity_MembersInjector implements MembersInjector<TrackMeditationActivity> {
  /**
   * One provider per injected field; each is read only inside injectMembers, never during
   * construction.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<MeditationPresenter> presenterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public TrackMeditationActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<MeditationPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrackMeditationActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<MeditationPresenter> presenterProvider) {
    return new TrackMeditationActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        unitSystemProvider,
        inputHelperProvider,
        presenterProvider);
  }

  /**
   * Fields are filled from base class to subclass: the handler, plan selector and events logger
   * belong to BaseActivity, and the view modifier, unit system and input helper to
   * TrackBaseActivity. If one get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(TrackMeditationActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    TrackBaseActivity_MembersInjector.injectViewModifier(instance, viewModifierProvider.get());
    TrackBaseActivity_MembersInjector.injectUnitSystem(instance, unitSystemProvider.get());
    TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelperProvider.get());
    // The presenter is set last, after every inherited field already holds its value.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter on TrackMeditationActivity must stay visible to this
   * package. Calling this alone replaces only the presenter and leaves the other six fields as
   * they are.
   */
  public static void injectPresenter(
      TrackMeditationActivity instance,
      MeditationPresenter presenter) {
    instance.presenter = presenter;
  }
}
