/*
 * Provides DownloadAssetsWorker.Factory instances to the injection graph from three providers.
 * create wraps the providers. get asks each provider for a value and builds a new Factory on every
 * call, and newInstance builds one from values already in hand.
 */
package io.mbody360.tracker.workers.assets;

import dagger.internal.Factory;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.network.UrlCreator;

import javax.inject.Provider;

public final class DownloadAssetsWorker_Factory_Factory implements Factory<DownloadAssetsWorker.Factory> {
  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<MBodyDatabase> dbProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  public DownloadAssetsWorker_Factory_Factory(
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  @Override
  public DownloadAssetsWorker.Factory get() {
    // Each get returns a new Factory; whether they share the api, database or UrlCreator depends
    // on how those providers are scoped.
    return newInstance(apiProvider.get(), dbProvider.get(), urlCreatorProvider.get());
  }

  public static DownloadAssetsWorker_Factory_Factory create(
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    return new DownloadAssetsWorker_Factory_Factory(apiProvider, dbProvider, urlCreatorProvider);
  }

  public static DownloadAssetsWorker.Factory newInstance(
      MBodyRestApi api,
      MBodyDatabase db,
      UrlCreator urlCreator) {
    // The argument order follows the Factory constructor: api, db, urlCreator.
    return new DownloadAssetsWorker.Factory(api, db, urlCreator);
  }
}
