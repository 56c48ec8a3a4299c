/*
 * Wraps MBodyModule.provideLocalBroadcastManager as a Dagger Factory; get() and the static method
 * both reach the module and throw a NullPointerException through checkNotNullFromProvides if it
 * returns null.
 */
package io.mbody360.tracker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final MBodyModule module;

  public MBodyModule_ProvideLocalBroadcastManagerFactory(MBodyModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance itself, so each get() calls the module again, and
   * LocalBroadcastManager.getInstance returns its process-wide instance.
   */
  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(module);
  }

  public static MBodyModule_ProvideLocalBroadcastManagerFactory create(MBodyModule module) {
    return new MBodyModule_ProvideLocalBroadcastManagerFactory(module);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager());
  }
}
