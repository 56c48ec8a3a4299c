/*
 * Builds NewTrackChecker instances for Dagger from a database, a UserModel and the application.
 * get() asks each of the three providers for a value and forwards them, together with the
 * MBodyModule instance, to the module's providesNewTrackChecker. Because the factory caches
 * nothing, a fresh checker is produced on every get() unless the component wraps this factory in a
 * scoping provider.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.db.MBodyDatabase;

import javax.inject.Provider;

public final class MBodyModule_ProvidesNewTrackCheckerFactory implements Factory<NewTrackChecker> {
  private final MBodyModule module;

  private final Provider<MBodyDatabase> dbProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<MBodyApplication> applicationProvider;

  public MBodyModule_ProvidesNewTrackCheckerFactory(
      MBodyModule module,
      Provider<MBodyDatabase> dbProvider,
      Provider<UserModel> userModelProvider,
      Provider<MBodyApplication> applicationProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.userModelProvider = userModelProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewTrackChecker get() {
    // Every call reaches all three providers, so an unscoped UserModel or database binding would
    // also be rebuilt on every call.
    return providesNewTrackChecker(
        module, dbProvider.get(), userModelProvider.get(), applicationProvider.get());
  }

  public static MBodyModule_ProvidesNewTrackCheckerFactory create(
      MBodyModule module,
      Provider<MBodyDatabase> dbProvider,
      Provider<UserModel> userModelProvider,
      Provider<MBodyApplication> applicationProvider) {
    return new MBodyModule_ProvidesNewTrackCheckerFactory(
        module, dbProvider, userModelProvider, applicationProvider);
  }

  public static NewTrackChecker providesNewTrackChecker(
      MBodyModule instance,
      MBodyDatabase db,
      UserModel userModel,
      MBodyApplication application) {
    // A null return from the module method becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNewTrackChecker(db, userModel, application));
  }
}
