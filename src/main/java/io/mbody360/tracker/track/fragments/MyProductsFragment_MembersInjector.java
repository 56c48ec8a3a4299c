/*
 * Sets the dependencies of a MyProductsFragment. Each call to injectMembers pulls a value from
 * every provider, assigns the handler and events logger through the base-fragment injector, and
 * then assigns the presenter. injectPresenter is static, so one field can be set without building
 * the injector.
 */
package io.mbody360.tracker.track.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.MyProductsPresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class MyProductsFragment_MembersInjector implements MembersInjector<MyProductsFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<MyProductsPresenter> presenterProvider;

  public MyProductsFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MyProductsPresenter> presenterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector that wraps the same providers passed to the constructor.
   */
  public static MembersInjector<MyProductsFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MyProductsPresenter> presenterProvider) {
    return new MyProductsFragment_MembersInjector(
        mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyProductsFragment instance) {
    // Inherited fields come first, so the fragment's own presenter is written last.
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyProductsFragment instance, MyProductsPresenter presenter) {
    // Writes the field directly, which needs presenter to be accessible from this package and not
    // final.
    instance.presenter = presenter;
  }
}
