/*
 * Wraps MBodyModule's InputHelper binding in Dagger's Factory interface. Each get() pulls a String
 * Preference from its provider and passes it to MBodyModule.providesInputHelper; the factory keeps
 * no result between calls.
 */
package io.mbody360.tracker;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class MBodyModule_ProvidesInputHelperFactory implements Factory<InputHelper> {
  private final MBodyModule module;

  private final Provider<Preference<String>> prefProvider;

  public MBodyModule_ProvidesInputHelperFactory(
      MBodyModule module, Provider<Preference<String>> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public InputHelper get() {
    return providesInputHelper(module, prefProvider.get());
  }

  public static MBodyModule_ProvidesInputHelperFactory create(
      MBodyModule module, Provider<Preference<String>> prefProvider) {
    return new MBodyModule_ProvidesInputHelperFactory(module, prefProvider);
  }

  public static InputHelper providesInputHelper(MBodyModule instance, Preference<String> pref) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null InputHelper never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesInputHelper(pref));
  }
}
