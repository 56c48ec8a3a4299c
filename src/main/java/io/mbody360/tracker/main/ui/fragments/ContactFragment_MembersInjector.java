/*
 * Fills the injectable fields of a ContactFragment from four providers. The main-thread Handler
 * and the FirebaseEventsLogger go through the BaseFragment injector, then the fragment's own
 * presenter and Picasso are set. Each injectMembers call asks every provider exactly once. The
 * static inject methods let a single field be set with a value that is already in hand.
 */
package io.mbody360.tracker.main.ui.fragments;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.main.ui.presenters.ContactPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ContactPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public ContactFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ContactPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ContactPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new ContactFragment_MembersInjector(mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(ContactFragment instance, ContactPresenter presenter) {
    // Plain assignment to a non-private field, so presenter must stay visible to this package. Any
    // value already there is overwritten without a check.
    instance.presenter = presenter;
  }

  public static void injectPicasso(ContactFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
