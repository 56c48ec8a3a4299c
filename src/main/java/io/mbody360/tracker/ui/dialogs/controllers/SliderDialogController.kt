/*
 * Holds the slider's scale items and value for a one-row Epoxy list. The row's listener writes
 * each move back into inputValue, which the owner reads with getInputValue. The setters don't
 * rebuild, so callers must request a build after them.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.track.others.ScaleItem
import io.mbody360.tracker.ui.dialogs.views.SliderDialogViewModel_

class SliderDialogController : EpoxyController() {

    private var scaleItems: List<ScaleItem> = emptyList()
    private var inputValue = 0F

    fun setCurrentValue(value: Float) {
        inputValue = value
    }

    fun setScaleItems(items: List<ScaleItem>) {
        scaleItems = items
    }

    /**
     * The value set last, or the position the user moved the slider to since.
     */
    fun getInputValue(): Float = inputValue

    override fun buildModels() {
        SliderDialogViewModel_()
            .id("slider")
            .scaleItems(scaleItems)
            .value(inputValue)
            .listener { inputValue = it }
            .addTo(this)
    }
}
