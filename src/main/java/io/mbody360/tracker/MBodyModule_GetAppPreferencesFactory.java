/*
 * Wraps MBodyModule.getAppPreferences as a Dagger Factory: get() and the static getAppPreferences
 * both call the module method, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package io.mbody360.tracker;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_GetAppPreferencesFactory implements Factory<SharedPreferences> {
  private final MBodyModule module;

  public MBodyModule_GetAppPreferencesFactory(MBodyModule module) {
    this.module = module;
  }

  /**
   * Caches nothing; every call reaches the module method again.
   */
  @Override
  public SharedPreferences get() {
    return getAppPreferences(module);
  }

  public static MBodyModule_GetAppPreferencesFactory create(MBodyModule module) {
    return new MBodyModule_GetAppPreferencesFactory(module);
  }

  public static SharedPreferences getAppPreferences(MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppPreferences());
  }
}
