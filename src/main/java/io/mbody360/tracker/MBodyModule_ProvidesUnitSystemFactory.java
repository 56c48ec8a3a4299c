/*
 * Supplies the EMBUnitSystem that MBodyModule's providesUnitSystem derives from
 * RxSharedPreferences. The preferences are fetched from their provider at each get(). No result is
 * kept, so every call asks the module again with the preferences as they currently stand.
 */
package io.mbody360.tracker;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.model.EMBUnitSystem;

import javax.inject.Provider;

public final class MBodyModule_ProvidesUnitSystemFactory implements Factory<EMBUnitSystem> {
  private final MBodyModule module;

  private final Provider<RxSharedPreferences> prefsProvider;

  public MBodyModule_ProvidesUnitSystemFactory(
      MBodyModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EMBUnitSystem get() {
    return providesUnitSystem(module, prefsProvider.get());
  }

  public static MBodyModule_ProvidesUnitSystemFactory create(
      MBodyModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new MBodyModule_ProvidesUnitSystemFactory(module, prefsProvider);
  }

  public static EMBUnitSystem providesUnitSystem(MBodyModule instance, RxSharedPreferences prefs) {
    // checkNotNullFromProvides turns a null unit system into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUnitSystem(prefs));
  }
}
