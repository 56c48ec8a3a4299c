/*
 * Factory that gets a DeveloperSettingsModel from
 * DeveloperSettingsModule.provideDeveloperSettingsModel. get() and the static
 * provideDeveloperSettingsModel both call the module and pass its result through
 * checkNotNullFromProvides, which throws if the module returned null. The factory keeps no
 * instance, so each get() yields a new model.
 */
package io.mbody360.tracker.developer_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory implements Factory<DeveloperSettingsModel> {
  private final DeveloperSettingsModule module;

  public DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory(
      DeveloperSettingsModule module) {
    this.module = module;
  }

  @Override
  public DeveloperSettingsModel get() {
    return provideDeveloperSettingsModel(module);
  }

  public static DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory create(
      DeveloperSettingsModule module) {
    return new DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory(module);
  }

  public static DeveloperSettingsModel provideDeveloperSettingsModel(
      DeveloperSettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperSettingsModel());
  }
}
