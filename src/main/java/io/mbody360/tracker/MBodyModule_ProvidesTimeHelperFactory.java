/*
 * Supplies a TimeHelper from MBodyModule's providesTimeHelper. get() forwards the held module on
 * each call and keeps no instance itself.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.main.others.TimeHelper;

public final class MBodyModule_ProvidesTimeHelperFactory implements Factory<TimeHelper> {
  private final MBodyModule module;

  public MBodyModule_ProvidesTimeHelperFactory(MBodyModule module) {
    this.module = module;
  }

  @Override
  public TimeHelper get() {
    return providesTimeHelper(module);
  }

  public static MBodyModule_ProvidesTimeHelperFactory create(MBodyModule module) {
    return new MBodyModule_ProvidesTimeHelperFactory(module);
  }

  public static TimeHelper providesTimeHelper(MBodyModule instance) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeHelper());
  }
}
