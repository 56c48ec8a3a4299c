/*
 * Dagger factory for GoalsTrackingWorker.Factory. It stores providers for the API client and
 * database and calls them only inside get(), returning a new Factory on every call.
 */
package io.mbody360.tracker.workers.tracking;

import dagger.internal.Factory;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class GoalsTrackingWorker_Factory_Factory implements Factory<GoalsTrackingWorker.Factory> {
  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public GoalsTrackingWorker_Factory_Factory(
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public GoalsTrackingWorker.Factory get() {
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  /**
   * create just wraps the providers; newInstance is used by get() and can also be called with
   * instances the caller already has.
   */
  public static GoalsTrackingWorker_Factory_Factory create(
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    return new GoalsTrackingWorker_Factory_Factory(apiProvider, dbProvider);
  }

  public static GoalsTrackingWorker.Factory newInstance(MBodyRestApi api, MBodyDatabase db) {
    return new GoalsTrackingWorker.Factory(api, db);
  }
}
