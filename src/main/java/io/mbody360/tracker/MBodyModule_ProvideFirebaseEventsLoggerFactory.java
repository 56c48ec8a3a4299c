/*
 * Wraps MBodyModule.provideFirebaseEventsLogger as a Dagger Factory that holds the module plus
 * providers for its two dependencies. get() resolves the application and the shared preferences on
 * each call and passes them to the static provideFirebaseEventsLogger. That method calls the
 * module and rejects a null result with a NullPointerException.
 */
package io.mbody360.tracker;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class MBodyModule_ProvideFirebaseEventsLoggerFactory implements Factory<FirebaseEventsLogger> {
  private final MBodyModule module;

  private final Provider<MBodyApplication> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MBodyModule_ProvideFirebaseEventsLoggerFactory(
      MBodyModule module,
      Provider<MBodyApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FirebaseEventsLogger get() {
    // Arguments are resolved in this order on every call, and since the module method is unscoped,
    // each call yields a new logger.
    return provideFirebaseEventsLogger(
        module,
        applicationProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static MBodyModule_ProvideFirebaseEventsLoggerFactory create(
      MBodyModule module,
      Provider<MBodyApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MBodyModule_ProvideFirebaseEventsLoggerFactory(
        module,
        applicationProvider,
        sharedPreferencesProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and skip the providers.
   */
  public static FirebaseEventsLogger provideFirebaseEventsLogger(
      MBodyModule instance,
      MBodyApplication application,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseEventsLogger(
        application,
        sharedPreferences));
  }
}
