/*
 * Supplies a TrackDayFragment with five dependencies. injectMembers reads one value from each
 * provider on every call. It first sets the base-fragment handler and events logger through the
 * shared base injector, then the presenter, the Picasso image loader and the time helper. Each
 * subclass field also has a static setter that assigns just that field, usable without an injector
 * instance.
 */
package io.mbody360.tracker.track.fragments;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.track.presenters.TrackDayPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class TrackDayFragment_MembersInjector implements MembersInjector<TrackDayFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<TrackDayPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public TrackDayFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<TrackDayPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Static factory that forwards the five providers to the constructor unchanged.
   */
  public static MembersInjector<TrackDayFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<TrackDayPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new TrackDayFragment_MembersInjector(
        mainThreadHandlerProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        picassoProvider,
        timeHelperProvider);
  }

  @Override
  public void injectMembers(TrackDayFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    // Subclass fields follow the base-class ones, in the order presenter, image loader, time
    // helper.
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  public static void injectPresenter(TrackDayFragment instance, TrackDayPresenter presenter) {
    // Assigns straight to the field, so presenter must be accessible in this package.
    instance.presenter = presenter;
  }

  public static void injectPicasso(TrackDayFragment instance, Picasso picasso) {
    // Direct assignment of the Picasso instance, with the same field-visibility requirement.
    instance.picasso = picasso;
  }

  public static void injectTimeHelper(TrackDayFragment instance, TimeHelper timeHelper) {
    // Direct assignment of the time helper, which needs timeHelper to be non-private and
    // non-final.
    instance.timeHelper = timeHelper;
  }
}
