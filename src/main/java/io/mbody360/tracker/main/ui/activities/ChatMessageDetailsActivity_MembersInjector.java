/*
 * Sets the single injected field of ChatMessageDetailsActivity, its FirebaseEventsLogger, from a
 * provider that is read once per injectMembers call.
 */
package io.mbody360.tracker.main.ui.activities;

import dagger.MembersInjector;

import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class ChatMessageDetailsActivity_MembersInjector implements MembersInjector<ChatMessageDetailsActivity> {
  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public ChatMessageDetailsActivity_MembersInjector(
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  public static MembersInjector<ChatMessageDetailsActivity> create(
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    // Only stores the provider; nothing is read until injectMembers.
    return new ChatMessageDetailsActivity_MembersInjector(firebaseEventsLoggerProvider);
  }

  @Override
  public void injectMembers(ChatMessageDetailsActivity instance) {
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
  }

  public static void injectFirebaseEventsLogger(
      ChatMessageDetailsActivity instance,
      FirebaseEventsLogger firebaseEventsLogger) {
    // Static so a component can set the field with a logger it already holds.
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }
}
