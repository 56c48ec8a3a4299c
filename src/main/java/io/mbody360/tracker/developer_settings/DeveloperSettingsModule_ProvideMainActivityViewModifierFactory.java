/*
 * Factory that gets a ViewModifier from DeveloperSettingsModule.provideMainActivityViewModifier,
 * null-checked by checkNotNullFromProvides. It holds only the module and caches nothing, so every
 * get() returns a new anonymous ViewModifier. create and the constructor differ only in how the
 * factory itself is made.
 */
package io.mbody360.tracker.developer_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.ui.views.ViewModifier;

public final class DeveloperSettingsModule_ProvideMainActivityViewModifierFactory implements Factory<ViewModifier> {
  private final DeveloperSettingsModule module;

  public DeveloperSettingsModule_ProvideMainActivityViewModifierFactory(
      DeveloperSettingsModule module) {
    this.module = module;
  }

  @Override
  public ViewModifier get() {
    return provideMainActivityViewModifier(module);
  }

  public static DeveloperSettingsModule_ProvideMainActivityViewModifierFactory create(
      DeveloperSettingsModule module) {
    return new DeveloperSettingsModule_ProvideMainActivityViewModifierFactory(module);
  }

  public static ViewModifier provideMainActivityViewModifier(DeveloperSettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityViewModifier());
  }
}
