/*
 * Dagger subcomponent that declares no injection methods and no provided types.
 */
package io.mbody360.tracker.developer_settings;

import dagger.Subcomponent;

@Subcomponent
public interface DeveloperSettingsComponent {
}
