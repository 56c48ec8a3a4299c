/*
 * Factory that gets a LeakCanaryProxy from DeveloperSettingsModule.providesLeakCanaryProxy,
 * null-checked by checkNotNullFromProvides. It holds no instance, so each get() builds a new
 * proxy. A single shared proxy, as the module's @Singleton asks, needs the first result to be kept
 * by the caller.
 */
package io.mbody360.tracker.developer_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory implements Factory<LeakCanaryProxy> {
  private final DeveloperSettingsModule module;

  public DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory(DeveloperSettingsModule module) {
    this.module = module;
  }

  @Override
  public LeakCanaryProxy get() {
    return providesLeakCanaryProxy(module);
  }

  public static DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory create(
      DeveloperSettingsModule module) {
    return new DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory(module);
  }

  public static LeakCanaryProxy providesLeakCanaryProxy(DeveloperSettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLeakCanaryProxy());
  }
}
