package io.mbody360.tracker.developer_settings

/**
 * The developer settings of a debug build; made by DeveloperSettingsModule and handed out by
 * MBodyComponent.developerSettingModel(). No setting is read yet.
 */
class DeveloperSettingsModel
