package io.mbody360.tracker.ui.other

/**
 * A row that colours its background once it holds a value.
 */
interface BackgroundColoured {
    fun paintBackgroundIfHasValue()
}
