/*
 * Fills the presenter and Firebase events logger fields of an existing TermsDisclaimerActivity
 * from two providers. injectMembers takes one value from each provider and passes it to the
 * matching static setter, presenter first and logger second. The static setters also let code set
 * a single field without a provider. The presenter type is the same TermsPresenter that
 * TermsActivity receives.
 */
package io.mbody360.tracker.login.terms;

import dagger.MembersInjector;

import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class TermsDisclaimerActivity_MembersInjector implements MembersInjector<TermsDisclaimerActivity> {
  private final Provider<TermsPresenter> presenterProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public TermsDisclaimerActivity_MembersInjector(
      Provider<TermsPresenter> presenterProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  public static MembersInjector<TermsDisclaimerActivity> create(
      Provider<TermsPresenter> presenterProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    return new TermsDisclaimerActivity_MembersInjector(presenterProvider, firebaseEventsLoggerProvider);
  }

  @Override
  public void injectMembers(TermsDisclaimerActivity instance) {
    // Each injectMembers call asks both providers again, so whether two disclaimer screens share a
    // presenter depends only on the binding's scope.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
  }

  public static void injectPresenter(TermsDisclaimerActivity instance, TermsPresenter presenter) {
    // This is a direct field write from another class, so the field has to remain non-private.
    instance.presenter = presenter;
  }

  public static void injectFirebaseEventsLogger(
      TermsDisclaimerActivity instance, FirebaseEventsLogger firebaseEventsLogger) {
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }
}
