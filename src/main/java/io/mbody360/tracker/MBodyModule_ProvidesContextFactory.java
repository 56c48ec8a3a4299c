/*
 * Wraps MBodyModule.providesContext as a Dagger Factory; get() and the static method return the
 * module's application as a Context and throw a NullPointerException if it is null.
 */
package io.mbody360.tracker;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvidesContextFactory implements Factory<Context> {
  private final MBodyModule module;

  public MBodyModule_ProvidesContextFactory(MBodyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static MBodyModule_ProvidesContextFactory create(MBodyModule module) {
    return new MBodyModule_ProvidesContextFactory(module);
  }

  /**
   * Usable without a factory instance, given just the module.
   */
  public static Context providesContext(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
