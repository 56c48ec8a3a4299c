package io.mbody360.tracker.main.others

/**
 * A shortcut shown on the day overview: add a glass of water, or start/stop the fast.
 */
enum class QuickLinkType {
    WATER, FASTING
}
