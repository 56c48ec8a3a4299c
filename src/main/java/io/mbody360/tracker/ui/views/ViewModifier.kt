package io.mbody360.tracker.ui.views

/**
 * Changes applied to a screen's views; the developer settings module provides the one in use.
 */
interface ViewModifier
