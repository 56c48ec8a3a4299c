package io.mbody360.tracker.developer_settings

/**
 * Where the leak watcher would be reached from; made once by DeveloperSettingsModule and handed
 * out by MBodyComponent.leakCanaryProxy(). Nothing calls it yet.
 */
class LeakCanaryProxy
