/*
 * Wraps MBodyModule.provideMBodyApp as a Dagger Factory; get() delegates to the static method,
 * which returns the module's stored application or throws a NullPointerException if that is null.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvideMBodyAppFactory implements Factory<MBodyApplication> {
  private final MBodyModule module;

  public MBodyModule_ProvideMBodyAppFactory(MBodyModule module) {
    this.module = module;
  }

  @Override
  public MBodyApplication get() {
    return provideMBodyApp(module);
  }

  public static MBodyModule_ProvideMBodyAppFactory create(MBodyModule module) {
    return new MBodyModule_ProvideMBodyAppFactory(module);
  }

  /**
   * Needs only the module, so no factory instance is required.
   */
  public static MBodyApplication provideMBodyApp(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMBodyApp());
  }
}
