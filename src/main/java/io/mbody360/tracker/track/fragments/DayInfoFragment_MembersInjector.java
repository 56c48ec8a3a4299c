/*
 * Fills the injected fields of a DayInfoFragment. injectMembers takes one value from each provider
 * each time it runs and sets the base-fragment fields (main-thread handler, events logger) before
 * the fragment's own presenter. The static injectPresenter can also be called alone to set just
 * that field.
 */
package io.mbody360.tracker.track.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.DayInfoPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class DayInfoFragment_MembersInjector implements MembersInjector<DayInfoFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<DayInfoPresenter> presenterProvider;

  public DayInfoFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<DayInfoPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps the three providers in the same
   * order.
   */
  public static MembersInjector<DayInfoFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<DayInfoPresenter> presenterProvider) {
    return new DayInfoFragment_MembersInjector(
        mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DayInfoFragment instance) {
    // The base-class fields are assigned through the shared base-fragment injector, ahead of the
    // subclass field.
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DayInfoFragment instance, DayInfoPresenter presenter) {
    // This is a direct field write, so presenter must be visible within this package and
    // non-final.
    instance.presenter = presenter;
  }
}
