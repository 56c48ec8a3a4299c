/*
 * Sets a RecommendedProductDetailsActivity's five injected fields. The three BaseActivity ones go
 * through BaseActivity_MembersInjector, then medicationHelper and db are set here. The activity
 * injects itself in onCreate before launching the coroutine that reads db, so db is set before
 * that query runs.
 */
package io.mbody360.tracker.main.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.main.others.MedicationHelper;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

/**
 * Holds only Providers, so one instance can inject any number of these activities.
 */
public final class RecommendedProductDetailsActivity_MembersInjector implements MembersInjector<RecommendedProductDetailsActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<MedicationHelper> medicationHelperProvider;

  private final Provider<MBodyDatabase> dbProvider;

  /**
   * Stores each Provider as given. A null one is not caught here and fails when get() is called on
   * it.
   */
  public RecommendedProductDetailsActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MedicationHelper> medicationHelperProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.medicationHelperProvider = medicationHelperProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Same as the constructor; the argument order has to match.
   */
  public static MembersInjector<RecommendedProductDetailsActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MedicationHelper> medicationHelperProvider,
      Provider<MBodyDatabase> dbProvider) {
    return new RecommendedProductDetailsActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        medicationHelperProvider,
        dbProvider);
  }

  /**
   * Inherited fields are set first, then the activity's own. A Provider that throws leaves db
   * unset, and the activity's later read of it then throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(RecommendedProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectMedicationHelper(instance, medicationHelperProvider.get());
    injectDb(instance, dbProvider.get());
  }

  /**
   * Direct field write; the Kotlin lateinit property exposes its backing field to this Java code.
   */
  public static void injectMedicationHelper(
      RecommendedProductDetailsActivity instance,
      MedicationHelper medicationHelper) {
    instance.medicationHelper = medicationHelper;
  }

  /**
   * The database set here is the one getById queries on the IO dispatcher.
   */
  public static void injectDb(RecommendedProductDetailsActivity instance, MBodyDatabase db) {
    instance.db = db;
  }
}
