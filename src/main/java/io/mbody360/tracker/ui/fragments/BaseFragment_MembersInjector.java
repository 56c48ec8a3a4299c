/*
 * Dagger members injector that fills BaseFragment's two lateinit fields. injectMembers takes one
 * instance from each provider at call time and hands it to the static setters, which can also be
 * called on their own. Until it runs, reading either field throws, and
 * runOnUiThreadIfFragmentAlive reads the handler.
 */
package io.mbody360.tracker.ui.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public BaseFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    return new BaseFragment_MembersInjector(
        mainThreadHandlerProvider,
        firebaseEventsLoggerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The handler goes in before the logger; each get() returns whatever the provider's binding
    // supplies at that moment.
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
  }

  public static void injectMainThreadHandler(BaseFragment instance, Handler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }

  public static void injectFirebaseEventsLogger(
      BaseFragment instance,
      FirebaseEventsLogger firebaseEventsLogger) {
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }
}
