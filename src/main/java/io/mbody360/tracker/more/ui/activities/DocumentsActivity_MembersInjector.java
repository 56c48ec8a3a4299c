/*
 * Fills a DocumentsActivity's injected fields from five providers. The three fields its base
 * activity declares are set through the base activity's injector, then its own presenter and URL
 * creator are assigned directly. Providers are captured once at construction and queried on each
 * injectMembers call.
 */
package io.mbody360.tracker.more.ui.activities;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.more.ui.presenter.DocumentsPresenter;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class DocumentsActivity_MembersInjector implements MembersInjector<DocumentsActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<DocumentsPresenter> presenterProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  public DocumentsActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<DocumentsPresenter> presenterProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds, taking the providers in the
   * same order.
   */
  public static MembersInjector<DocumentsActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<DocumentsPresenter> presenterProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    return new DocumentsActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        urlCreatorProvider);
  }

  /**
   * Base-class fields are set before the subclass's own. Each provider's get() is called once per
   * injection, so scoped providers hand back shared instances while unscoped ones create new ones.
   */
  @Override
  public void injectMembers(DocumentsActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUrlCreator(instance, urlCreatorProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; callers can use it
   * to inject just this one dependency.
   */
  public static void injectPresenter(
      DocumentsActivity instance, DocumentsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment, for the URL creator alone.
   */
  public static void injectUrlCreator(DocumentsActivity instance, UrlCreator urlCreator) {
    instance.urlCreator = urlCreator;
  }
}
