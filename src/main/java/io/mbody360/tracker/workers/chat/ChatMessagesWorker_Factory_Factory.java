/*
 * Provides ChatMessagesWorker.Factory to the injection graph. create stores the api and database
 * providers, get reads both and builds a new Factory on each call, and newInstance builds one from
 * values already in hand.
 */
package io.mbody360.tracker.workers.chat;

import dagger.internal.Factory;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class ChatMessagesWorker_Factory_Factory implements Factory<ChatMessagesWorker.Factory> {
  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public ChatMessagesWorker_Factory_Factory(
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatMessagesWorker.Factory get() {
    // Each get builds a distinct Factory; whether they share the api and database depends on those
    // providers' scopes.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static ChatMessagesWorker_Factory_Factory create(
      Provider<MBodyRestApi> apiProvider,
      Provider<MBodyDatabase> dbProvider) {
    return new ChatMessagesWorker_Factory_Factory(apiProvider, dbProvider);
  }

  public static ChatMessagesWorker.Factory newInstance(MBodyRestApi api, MBodyDatabase db) {
    return new ChatMessagesWorker.Factory(api, db);
  }
}
