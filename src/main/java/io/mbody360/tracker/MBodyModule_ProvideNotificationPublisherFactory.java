/*
 * Wraps MBodyModule.provideNotificationPublisher as a Dagger Factory holding the module and a
 * provider of the Application. get() asks that provider for the application each time and hands it
 * to the static provideNotificationPublisher, which runs the module method and turns a null result
 * into a NullPointerException.
 */
package io.mbody360.tracker;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.notifications.NotificationPublisher;

import javax.inject.Provider;

public final class MBodyModule_ProvideNotificationPublisherFactory implements Factory<NotificationPublisher> {
  private final MBodyModule module;

  private final Provider<Application> applicationProvider;

  public MBodyModule_ProvideNotificationPublisherFactory(
      MBodyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationPublisher get() {
    // Nothing is cached here, so each call constructs a new NotificationPublisher.
    return provideNotificationPublisher(module, applicationProvider.get());
  }

  public static MBodyModule_ProvideNotificationPublisherFactory create(
      MBodyModule module,
      Provider<Application> applicationProvider) {
    return new MBodyModule_ProvideNotificationPublisherFactory(module, applicationProvider);
  }

  public static NotificationPublisher provideNotificationPublisher(
      MBodyModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPublisher(
        application));
  }
}
