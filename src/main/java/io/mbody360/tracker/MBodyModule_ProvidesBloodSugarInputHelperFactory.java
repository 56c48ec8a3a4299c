/*
 * Wraps MBodyModule.providesBloodSugarInputHelper as a Dagger Factory holding the module and a
 * provider of a string Preference. get() fetches the preference on each call and hands it to the
 * static method, which builds the InputHelper through the module and throws a NullPointerException
 * on null.
 */
package io.mbody360.tracker;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class MBodyModule_ProvidesBloodSugarInputHelperFactory implements Factory<InputHelper> {
  private final MBodyModule module;

  /**
   * The type here carries no qualifier, so whoever creates this factory decides which preference
   * arrives; the module method expects the BloodSugar one.
   */
  private final Provider<Preference<String>> prefProvider;

  public MBodyModule_ProvidesBloodSugarInputHelperFactory(
      MBodyModule module,
      Provider<Preference<String>> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public InputHelper get() {
    return providesBloodSugarInputHelper(module, prefProvider.get());
  }

  public static MBodyModule_ProvidesBloodSugarInputHelperFactory create(
      MBodyModule module,
      Provider<Preference<String>> prefProvider) {
    return new MBodyModule_ProvidesBloodSugarInputHelperFactory(module, prefProvider);
  }

  public static InputHelper providesBloodSugarInputHelper(
      MBodyModule instance,
      Preference<String> pref) {
    return Preconditions.checkNotNullFromProvides(instance.providesBloodSugarInputHelper(pref));
  }
}
