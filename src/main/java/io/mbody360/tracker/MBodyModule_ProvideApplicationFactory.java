/*
 * Wraps MBodyModule.provideApplication as a Dagger Factory; get() delegates to the static
 * provideApplication, which rejects a null result with a NullPointerException via
 * checkNotNullFromProvides.
 */
package io.mbody360.tracker;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvideApplicationFactory implements Factory<Application> {
  private final MBodyModule module;

  public MBodyModule_ProvideApplicationFactory(MBodyModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static MBodyModule_ProvideApplicationFactory create(MBodyModule module) {
    return new MBodyModule_ProvideApplicationFactory(module);
  }

  /**
   * The static form needs only a module instance, so it can be called without creating a factory.
   */
  public static Application provideApplication(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
