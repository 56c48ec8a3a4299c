/*
 * Fills the dependency fields of a TrackSleepActivity from eight javax.inject providers that are
 * fixed at construction. injectMembers takes one value from each provider, hands the first three
 * to BaseActivity_MembersInjector and the next three to TrackBaseActivity_MembersInjector, then
 * writes presenter and urlCreator on the activity directly. The static create factory takes the
 * providers in the same order as the constructor. The static injectPresenter and injectUrlCreator
 * set one field each and use no provider.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.track.presenters.SleepPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class TrackSleepActivity_MembersInjector implements MembersInjector<TrackSleepActivity> {
  /**
   * Each provider is final and is read only inside injectMembers, where get() runs once per call.
   * Whether two activities end up sharing a value depends on how that provider is scoped.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<SleepPresenter> presenterProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  public TrackSleepActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<SleepPresenter> presenterProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.presenterProvider = presenterProvider;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  /**
   * Returns the injector typed as the Dagger MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<TrackSleepActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<SleepPresenter> presenterProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    return new TrackSleepActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        unitSystemProvider,
        inputHelperProvider,
        presenterProvider,
        urlCreatorProvider);
  }

  @Override
  public void injectMembers(TrackSleepActivity instance) {
    // Inherited fields are set first: BaseActivity's handler, plan selector and logger, then
    // TrackBaseActivity's view modifier, unit system and input helper. This class's own fields
    // follow.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    TrackBaseActivity_MembersInjector.injectViewModifier(instance, viewModifierProvider.get());
    TrackBaseActivity_MembersInjector.injectUnitSystem(instance, unitSystemProvider.get());
    TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelperProvider.get());
    // These direct writes require presenter and urlCreator to be visible from this package, so
    // making either private breaks this method and the static setters below. No null check is
    // made, and whatever get() returns is stored.
    instance.presenter = presenterProvider.get();
    instance.urlCreator = urlCreatorProvider.get();
  }

  /**
   * Sets only presenter from a caller-supplied SleepPresenter, bypassing presenterProvider; the
   * other fields are left as they are.
   */
  public static void injectPresenter(TrackSleepActivity instance, SleepPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this writes a single field and reads no provider.
   */
  public static void injectUrlCreator(TrackSleepActivity instance, UrlCreator urlCreator) {
    instance.urlCreator = urlCreator;
  }
}
