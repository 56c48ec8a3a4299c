/*
 * Populates a RecommendedProductsFragment with its dependencies. injectMembers gets a value from
 * the handler, events-logger and presenter providers each time it is called. It hands the first
 * two to the base-fragment injector and then stores the presenter. The static injectPresenter
 * performs only that last assignment and can be used on its own.
 */
package io.mbody360.tracker.track.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.RecommendedProductsPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class RecommendedProductsFragment_MembersInjector implements MembersInjector<RecommendedProductsFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<RecommendedProductsPresenter> presenterProvider;

  public RecommendedProductsFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<RecommendedProductsPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory equal to calling the constructor. The argument order matches the order in which
   * injectMembers uses the providers.
   */
  public static MembersInjector<RecommendedProductsFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<RecommendedProductsPresenter> presenterProvider) {
    return new RecommendedProductsFragment_MembersInjector(
        mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecommendedProductsFragment instance) {
    // Handler and logger belong to the base fragment and are set through its injector before the
    // subclass field.
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RecommendedProductsFragment instance, RecommendedProductsPresenter presenter) {
    // Plain assignment into the fragment, so the presenter field must be reachable from this
    // package and assignable.
    instance.presenter = presenter;
  }
}
