/*
 * Fills a CountDownFragment's dependencies from four providers. The Handler and the
 * FirebaseEventsLogger are handed to the BaseFragment injector's static setters, then the
 * CountDownPresenter and Picasso are assigned to the fragment's own fields. Every provider is
 * asked once per injectMembers call. The static inject methods allow one field to be set directly
 * with a prepared value.
 */
package io.mbody360.tracker.main.ui.fragments;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.main.ui.presenters.CountDownPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class CountDownFragment_MembersInjector implements MembersInjector<CountDownFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<CountDownPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public CountDownFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<CountDownPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CountDownFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<CountDownPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new CountDownFragment_MembersInjector(mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(CountDownFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(CountDownFragment instance, CountDownPresenter presenter) {
    // Direct field write, which requires presenter to stay non-private and reachable from this
    // package. A previous value is replaced silently.
    instance.presenter = presenter;
  }

  public static void injectPicasso(CountDownFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
