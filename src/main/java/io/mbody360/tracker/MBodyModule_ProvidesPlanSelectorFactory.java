/*
 * Builds PlanSelector instances for Dagger from a UserModel and RxSharedPreferences. get()
 * resolves both providers and hands them to MBodyModule.providesPlanSelector. Through the static
 * helper, component code can make the same module call without creating this factory.
 */
package io.mbody360.tracker;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.ui.other.PlanSelector;

import javax.inject.Provider;

public final class MBodyModule_ProvidesPlanSelectorFactory implements Factory<PlanSelector> {
  private final MBodyModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public MBodyModule_ProvidesPlanSelectorFactory(
      MBodyModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PlanSelector get() {
    // The UserModel provider is resolved before the preferences provider, matching the order of
    // the module method's parameters.
    return providesPlanSelector(module, userModelProvider.get(), prefsProvider.get());
  }

  public static MBodyModule_ProvidesPlanSelectorFactory create(
      MBodyModule module,
      Provider<UserModel> userModelProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new MBodyModule_ProvidesPlanSelectorFactory(module, userModelProvider, prefsProvider);
  }

  public static PlanSelector providesPlanSelector(
      MBodyModule instance, UserModel userModel, RxSharedPreferences prefs) {
    // Null from providesPlanSelector is rejected with a NullPointerException, so callers may rely
    // on a non-null PlanSelector.
    return Preconditions.checkNotNullFromProvides(instance.providesPlanSelector(userModel, prefs));
  }
}
