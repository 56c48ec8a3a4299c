/*
 * Populates a MoreFragment from four providers. The main-thread Handler and the
 * FirebaseEventsLogger are set through the BaseFragment injector, and then the MorePresenter and
 * the RxSharedPreferences are written into the fragment's own fields. One get() per provider
 * happens on each injectMembers call. The static inject methods let a single dependency be
 * assigned without providers.
 */
package io.mbody360.tracker.main.ui.fragments;

import android.os.Handler;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.MembersInjector;

import io.mbody360.tracker.main.ui.presenters.MorePresenter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<MorePresenter> presenterProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public MoreFragment_MembersInjector(Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MorePresenter> presenterProvider, Provider<RxSharedPreferences> prefsProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MorePresenter> presenterProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new MoreFragment_MembersInjector(mainThreadHandlerProvider, firebaseEventsLoggerProvider, presenterProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrefs(MoreFragment instance, RxSharedPreferences prefs) {
    // Writes straight into the prefs field, so that field must stay non-private and in this
    // package. No null check is made on the value.
    instance.prefs = prefs;
  }
}
