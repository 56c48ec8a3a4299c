/*
 * Renders one two-value input model set up from the holder, and stores each pair the view reports
 * in valuePair for the caller to read back.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.ui.dialogs.holders.DoubleInputHolder
import io.mbody360.tracker.ui.dialogs.views.InputDoubleDialogViewModel_

class DoubleInputDialogController : EpoxyController() {

    var doubleInputHolder: DoubleInputHolder? = null

    /**
     * Holds the last pair the view reported, seeded with the holder's values by DoubleInputDialog.
     */
    var valuePair: Pair<Float, Float> = Pair(0F, 0F)

    override fun buildModels() {

        // With no holder assigned, buildModels adds nothing, so the dialog stays empty until a
        // holder is set and a rebuild is requested.
        doubleInputHolder?.let {

            InputDoubleDialogViewModel_()
                .id("doubleInputContent")
                .setupView(it)
                .listener { pair ->
                    valuePair = pair
                }
                .addTo(this)
        }
    }
}
