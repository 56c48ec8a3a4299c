/*
 * Shows a single info row with a plan-day supplement's dosage and HTML description. Nothing is
 * built until setSupplement has been called, and that call alone does not rebuild.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.ui.dialogs.views.SupplementInfoViewModel_

class SupplementDialogController : EpoxyController() {

    private var supplement: EMBPlanDaySupplement? = null

    fun setSupplement(supplement: EMBPlanDaySupplement) {
        this.supplement = supplement
    }

    override fun buildModels() {
        supplement?.let {
            SupplementInfoViewModel_()
                .id("supplement")
                .dosage(it.dosage)
                .text(it.productDescriptionHTML)
                .addTo(this)
        }
    }
}
