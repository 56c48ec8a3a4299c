/*
 * Builds SupplementsDetailRemindersHelper objects for Dagger from an Application and the
 * MBodyDatabase. get() fetches both from their providers and calls
 * MBodyModule.providesSupplementsDetailRemindersHelper. Like the other factories here, it stores
 * only its inputs and returns a newly obtained helper on every call unless outer scoping
 * intervenes.
 */
package io.mbody360.tracker;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;

import javax.inject.Provider;

public final class MBodyModule_ProvidesSupplementsDetailRemindersHelperFactory
    implements Factory<SupplementsDetailRemindersHelper> {
  private final MBodyModule module;

  private final Provider<Application> appProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public MBodyModule_ProvidesSupplementsDetailRemindersHelperFactory(
      MBodyModule module, Provider<Application> appProvider, Provider<MBodyDatabase> dbProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SupplementsDetailRemindersHelper get() {
    // Objects from this path are distinct from the SupplementsDetailRemindersHelper that
    // ApiModule.provideUserModel constructs directly for UserModel.
    return providesSupplementsDetailRemindersHelper(module, appProvider.get(), dbProvider.get());
  }

  public static MBodyModule_ProvidesSupplementsDetailRemindersHelperFactory create(
      MBodyModule module, Provider<Application> appProvider, Provider<MBodyDatabase> dbProvider) {
    return new MBodyModule_ProvidesSupplementsDetailRemindersHelperFactory(
        module, appProvider, dbProvider);
  }

  public static SupplementsDetailRemindersHelper providesSupplementsDetailRemindersHelper(
      MBodyModule instance, Application app, MBodyDatabase db) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at provision
    // time.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSupplementsDetailRemindersHelper(app, db));
  }
}
