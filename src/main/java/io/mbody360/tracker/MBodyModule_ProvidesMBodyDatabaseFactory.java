/*
 * Supplies the MBodyDatabase from MBodyModule's providesMBodyDatabase. It needs no other
 * dependency, so get() just forwards the held module to the static helper.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.db.MBodyDatabase;

public final class MBodyModule_ProvidesMBodyDatabaseFactory implements Factory<MBodyDatabase> {
  private final MBodyModule module;

  public MBodyModule_ProvidesMBodyDatabaseFactory(MBodyModule module) {
    this.module = module;
  }

  @Override
  public MBodyDatabase get() {
    return providesMBodyDatabase(module);
  }

  public static MBodyModule_ProvidesMBodyDatabaseFactory create(MBodyModule module) {
    return new MBodyModule_ProvidesMBodyDatabaseFactory(module);
  }

  public static MBodyDatabase providesMBodyDatabase(MBodyModule instance) {
    // A null database from the module makes checkNotNullFromProvides throw rather than pass null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providesMBodyDatabase());
  }
}
