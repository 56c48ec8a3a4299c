/*
 * Sets GoogleFitSDK's firebaseEventsLogger field on an existing instance. injectMembers takes a
 * logger from the provider on each call and hands it to injectFirebaseEventsLogger, which writes
 * the field directly. The field must therefore be visible to this package, and any earlier value
 * is replaced.
 */
package io.mbody360.tracker.googlefit;

import dagger.MembersInjector;

import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class GoogleFitSDK_MembersInjector implements MembersInjector<GoogleFitSDK> {
  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public GoogleFitSDK_MembersInjector(Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  public static MembersInjector<GoogleFitSDK> create(
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    return new GoogleFitSDK_MembersInjector(firebaseEventsLoggerProvider);
  }

  @Override
  public void injectMembers(GoogleFitSDK instance) {
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
  }

  public static void injectFirebaseEventsLogger(
      GoogleFitSDK instance,
      FirebaseEventsLogger firebaseEventsLogger) {
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }
}
