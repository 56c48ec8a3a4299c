/*
 * Fills the presenter and Firebase events logger fields of an existing TermsActivity from two
 * providers. injectMembers asks each provider for a value and passes it to the matching static
 * setter, presenter first and logger second. The static setters can also be called directly to set
 * one field without going through a provider.
 */
package io.mbody360.tracker.login.terms;

import dagger.MembersInjector;

import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<TermsPresenter> presenterProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public TermsActivity_MembersInjector(
      Provider<TermsPresenter> presenterProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<TermsPresenter> presenterProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    return new TermsActivity_MembersInjector(presenterProvider, firebaseEventsLoggerProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    // Both providers are asked again on each injectMembers call, so how many instances exist
    // depends only on how those bindings are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
  }

  public static void injectPresenter(TermsActivity instance, TermsPresenter presenter) {
    // Assigns the field directly from another class, so the field must stay non-private for this
    // package-level write to compile.
    instance.presenter = presenter;
  }

  public static void injectFirebaseEventsLogger(
      TermsActivity instance, FirebaseEventsLogger firebaseEventsLogger) {
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }
}
