/*
 * Fills a MainActivity's injectable fields from nine Providers, one per field. The three fields
 * that belong to BaseActivity are set through the static helpers of BaseActivity_MembersInjector.
 * The six fields of MainActivity itself are set through this class's own static inject methods,
 * and each of those is a single field assignment. The Providers are stored when the injector is
 * built and are only resolved with get() inside injectMembers, so each injection receives whatever
 * its Provider yields at that moment.
 */
package io.mbody360.tracker.main.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.checkers.NewVersionChecker;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.main.ui.presenters.MainPresenter;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds nothing but final Providers, so a single instance can inject any number of MainActivity
 * objects.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<PlanRemindersHelper> planRemindersHelperProvider;

  private final Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider;

  private final Provider<GoogleFitSDK> googleFitSdkProvider;

  private final Provider<NewVersionChecker> newVersionCheckerProvider;

  /**
   * Stores each Provider with no null check, so a null Provider only fails when injectMembers
   * calls get() on it.
   */
  public MainActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<GoogleFitSDK> googleFitSdkProvider,
      Provider<NewVersionChecker> newVersionCheckerProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.presenterProvider = presenterProvider;
    this.planRemindersHelperProvider = planRemindersHelperProvider;
    this.supplementsDetailRemindersHelperProvider = supplementsDetailRemindersHelperProvider;
    this.googleFitSdkProvider = googleFitSdkProvider;
    this.newVersionCheckerProvider = newVersionCheckerProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does; the argument order must stay
   * the same as the constructor's.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<GoogleFitSDK> googleFitSdkProvider,
      Provider<NewVersionChecker> newVersionCheckerProvider) {
    return new MainActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        presenterProvider,
        planRemindersHelperProvider,
        supplementsDetailRemindersHelperProvider,
        googleFitSdkProvider,
        newVersionCheckerProvider);
  }

  /**
   * Base-class fields are set first, then MainActivity's own, with one get() per field. If any
   * get() throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    // The @Named qualifier on injectViewModifier marks this as the main_activity_view_modifier
    // binding, and PlanActivity's injector uses the same name for its ViewModifier.
    injectViewModifier(instance, viewModifierProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPlanRemindersHelper(instance, planRemindersHelperProvider.get());
    injectSupplementsDetailRemindersHelper(
        instance,
        supplementsDetailRemindersHelperProvider.get());
    injectGoogleFitSdk(instance, googleFitSdkProvider.get());
    injectNewVersionChecker(instance, newVersionCheckerProvider.get());
  }

  /**
   * Static so the field can be set without building the injector. The direct assignment needs
   * MainActivity.viewModifier to be visible from this package.
   */
  @Named("main_activity_view_modifier")
  public static void injectViewModifier(MainActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  /**
   * Plain assignment that replaces any presenter the activity already holds.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The reminder helper handed in here is stored as it is; nothing is called on it during
   * injection.
   */
  public static void injectPlanRemindersHelper(
      MainActivity instance,
      PlanRemindersHelper planRemindersHelper) {
    instance.planRemindersHelper = planRemindersHelper;
  }

  public static void injectSupplementsDetailRemindersHelper(
      MainActivity instance,
      SupplementsDetailRemindersHelper supplementsDetailRemindersHelper) {
    instance.supplementsDetailRemindersHelper = supplementsDetailRemindersHelper;
  }

  /**
   * Assigns the Google Fit wrapper. Like every method here, it assumes the instance is not null
   * and fails on the field write if it is.
   */
  public static void injectGoogleFitSdk(MainActivity instance, GoogleFitSDK googleFitSdk) {
    instance.googleFitSdk = googleFitSdk;
  }

  /**
   * Last field written by injectMembers, so it is unset if any earlier Provider throws.
   */
  public static void injectNewVersionChecker(
      MainActivity instance,
      NewVersionChecker newVersionChecker) {
    instance.newVersionChecker = newVersionChecker;
  }
}
