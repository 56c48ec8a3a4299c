/*
 * Injects a PlanFragment from three providers. The Handler and the FirebaseEventsLogger are passed
 * to the BaseFragment injector, and then the PlanFragmentPresenter is assigned to the fragment.
 * Each injectMembers call requests every provider once. The static injectPresenter sets only that
 * field from a value already in hand.
 */
package io.mbody360.tracker.main.ui.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.main.ui.presenters.PlanFragmentPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class PlanFragment_MembersInjector implements MembersInjector<PlanFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<PlanFragmentPresenter> presenterProvider;

  public PlanFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<PlanFragmentPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanFragment> create(Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<PlanFragmentPresenter> presenterProvider) {
    return new PlanFragment_MembersInjector(mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlanFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlanFragment instance, PlanFragmentPresenter presenter) {
    // Direct assignment, so presenter has to remain non-private and visible within this package.
    // An earlier value is overwritten.
    instance.presenter = presenter;
  }
}
