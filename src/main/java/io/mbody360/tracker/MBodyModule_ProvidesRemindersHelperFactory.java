/*
 * Builds PlanRemindersHelper objects for Dagger by passing an Application and the MBodyDatabase to
 * MBodyModule.providesRemindersHelper. get() resolves both providers on each call and keeps no
 * result.
 */
package io.mbody360.tracker;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;

import javax.inject.Provider;

public final class MBodyModule_ProvidesRemindersHelperFactory
    implements Factory<PlanRemindersHelper> {
  private final MBodyModule module;

  /**
   * This is typed as android.app.Application, not MBodyApplication, so it draws on whatever
   * Application binding the component exposes.
   */
  private final Provider<Application> appProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public MBodyModule_ProvidesRemindersHelperFactory(
      MBodyModule module, Provider<Application> appProvider, Provider<MBodyDatabase> dbProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public PlanRemindersHelper get() {
    // The helper made here is separate from the PlanRemindersHelper that
    // ApiModule.provideUserModel creates with new.
    return providesRemindersHelper(module, appProvider.get(), dbProvider.get());
  }

  public static MBodyModule_ProvidesRemindersHelperFactory create(
      MBodyModule module, Provider<Application> appProvider, Provider<MBodyDatabase> dbProvider) {
    return new MBodyModule_ProvidesRemindersHelperFactory(module, appProvider, dbProvider);
  }

  public static PlanRemindersHelper providesRemindersHelper(
      MBodyModule instance, Application app, MBodyDatabase db) {
    // A null helper from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRemindersHelper(app, db));
  }
}
