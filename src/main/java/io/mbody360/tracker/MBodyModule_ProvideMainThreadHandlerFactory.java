/*
 * Wraps MBodyModule.provideMainThreadHandler as a Dagger Factory; get() goes through the static
 * method, which checks that the result is not null.
 */
package io.mbody360.tracker;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  private final MBodyModule module;

  public MBodyModule_ProvideMainThreadHandlerFactory(MBodyModule module) {
    this.module = module;
  }

  /**
   * Holds no instance, so each get() builds a new Handler on the main looper.
   */
  @Override
  public Handler get() {
    return provideMainThreadHandler(module);
  }

  public static MBodyModule_ProvideMainThreadHandlerFactory create(MBodyModule module) {
    return new MBodyModule_ProvideMainThreadHandlerFactory(module);
  }

  public static Handler provideMainThreadHandler(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadHandler());
  }
}
