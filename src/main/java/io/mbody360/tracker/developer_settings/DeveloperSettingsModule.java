/*
 * Dagger bindings for a @Singleton LeakCanaryProxy, a new DeveloperSettingsModel per request, and
 * an anonymous ViewModifier that overrides nothing. The ViewModifier is bound under the name
 * main_activity_view_modifier, which LoginActivity injects.
 */
package io.mbody360.tracker.developer_settings;

import dagger.Provides;

import io.mbody360.tracker.ui.views.ViewModifier;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DeveloperSettingsModule {

  @Provides
  @Singleton
  public LeakCanaryProxy providesLeakCanaryProxy() {
    return new LeakCanaryProxy();
  }

  @Provides
  public DeveloperSettingsModel provideDeveloperSettingsModel() {
    return new DeveloperSettingsModel();
  }

  @Provides
  @Named("main_activity_view_modifier")
  public ViewModifier provideMainActivityViewModifier() {
    return new ViewModifier() { };
  }
}
