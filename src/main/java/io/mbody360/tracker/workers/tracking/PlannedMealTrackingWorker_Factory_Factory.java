/*
 * Builds PlannedMealTrackingWorker.Factory instances for dependency injection. It keeps providers
 * for the REST API client and the database, and get() resolves both and passes them to
 * newInstance, which calls the Factory constructor.
 */
package io.mbody360.tracker.workers.tracking;

import dagger.internal.Factory;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class PlannedMealTrackingWorker_Factory_Factory implements Factory<PlannedMealTrackingWorker.Factory> {
  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public PlannedMealTrackingWorker_Factory_Factory(Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public PlannedMealTrackingWorker.Factory get() {
    // Both providers are queried on every call, so whether factories share an API client or
    // database depends on how those providers are scoped.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static PlannedMealTrackingWorker_Factory_Factory create(
      Provider<MBodyRestApi> apiProvider, Provider<MBodyDatabase> dbProvider) {
    return new PlannedMealTrackingWorker_Factory_Factory(apiProvider, dbProvider);
  }

  public static PlannedMealTrackingWorker.Factory newInstance(MBodyRestApi api,
      MBodyDatabase db) {
    return new PlannedMealTrackingWorker.Factory(api, db);
  }
}
