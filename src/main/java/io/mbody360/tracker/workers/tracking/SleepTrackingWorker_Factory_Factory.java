/*
 * Creates SleepTrackingWorker.Factory instances on demand. create or the constructor keeps
 * providers for the REST API client and the database, and get() resolves them and hands both to
 * newInstance.
 */
package io.mbody360.tracker.workers.tracking;

import dagger.internal.Factory;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class SleepTrackingWorker_Factory_Factory implements Factory<SleepTrackingWorker.Factory> {
  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public SleepTrackingWorker_Factory_Factory(Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SleepTrackingWorker.Factory get() {
    // Providers are read on every call rather than cached here, so reuse of the API client or
    // database depends on their scoping.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static SleepTrackingWorker_Factory_Factory create(Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    return new SleepTrackingWorker_Factory_Factory(apiProvider, dbProvider);
  }

  public static SleepTrackingWorker.Factory newInstance(MBodyRestApi api, MBodyDatabase db) {
    return new SleepTrackingWorker.Factory(api, db);
  }
}
