/*
 * Provides NotifyWorker.Factory to the injection graph from six providers, in the order the
 * Factory constructor takes them. create and the constructor store the providers. get reads every
 * one and builds a new Factory on each call, and newInstance builds one from values already in
 * hand.
 */
package io.mbody360.tracker.workers.notifications;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.notifications.NotificationPublisher;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;

import javax.inject.Provider;

public final class NotifyWorker_Factory_Factory implements Factory<NotifyWorker.Factory> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<PlanRemindersHelper> planRemindersHelperProvider;

  private final Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NotificationPublisher> notificationPublisherProvider;

  private final Provider<MBodyDatabase> dbProvider;

  /**
   * The provider order here must match create and newInstance, since all three pass the providers
   * by position.
   */
  public NotifyWorker_Factory_Factory(
      Provider<UserModel> userModelProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationPublisher> notificationPublisherProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.userModelProvider = userModelProvider;
    this.planRemindersHelperProvider = planRemindersHelperProvider;
    this.supplementsDetailRemindersHelperProvider = supplementsDetailRemindersHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationPublisherProvider = notificationPublisherProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotifyWorker.Factory get() {
    // Reads all six providers in constructor order; a provider that throws stops the Factory from
    // being built.
    return newInstance(
        userModelProvider.get(),
        planRemindersHelperProvider.get(),
        supplementsDetailRemindersHelperProvider.get(),
        sharedPreferencesProvider.get(),
        notificationPublisherProvider.get(),
        dbProvider.get());
  }

  /**
   * A static entry point that wires the providers without building anything yet; get does the
   * building.
   */
  public static NotifyWorker_Factory_Factory create(
      Provider<UserModel> userModelProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationPublisher> notificationPublisherProvider,
      Provider<MBodyDatabase> dbProvider) {
    return new NotifyWorker_Factory_Factory(
        userModelProvider,
        planRemindersHelperProvider,
        supplementsDetailRemindersHelperProvider,
        sharedPreferencesProvider,
        notificationPublisherProvider,
        dbProvider);
  }

  /**
   * The arguments go to the Factory constructor by position: user model, plan reminders helper,
   * supplements helper, shared preferences, publisher, database.
   */
  public static NotifyWorker.Factory newInstance(
      UserModel userModel,
      PlanRemindersHelper planRemindersHelper,
      SupplementsDetailRemindersHelper supplementsDetailRemindersHelper,
      SharedPreferences sharedPreferences,
      NotificationPublisher notificationPublisher,
      MBodyDatabase db) {
    // A new Factory each time. It keeps the values it was given, so every worker it creates shares
    // that helper, publisher and database.
    return new NotifyWorker.Factory(
        userModel,
        planRemindersHelper,
        supplementsDetailRemindersHelper,
        sharedPreferences,
        notificationPublisher,
        db);
  }
}
