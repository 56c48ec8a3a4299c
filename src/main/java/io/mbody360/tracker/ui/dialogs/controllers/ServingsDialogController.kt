/*
 * Shows the holder's servings in one model with adding and item touch turned off and read-only
 * mode passed in. addServing changes the count and rebuilds.
 */
package io.mbody360.tracker.ui.dialogs.controllers

import android.view.View

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.main.ui.models.ServingsViewModel_
import io.mbody360.tracker.ui.dialogs.holders.ServingHolder

class ServingsDialogController(
    private val amountListener: ((Int) -> Unit),
    private val isReadOnly: Boolean
) : EpoxyController() {

    /**
     * Must be assigned before buildModels or addServing runs, because reading an unset lateinit
     * property throws.
     */
    lateinit var servingHolder: ServingHolder

    override fun buildModels() {

        ServingsViewModel_()
            .id("servingsContent")
            .servings(servingHolder.initialServings)
            .hideAdd(true)
            .disabledItemTouch(true)
            .isInQuickLink(false)
            .isReadOnly(isReadOnly)
            .setupView(servingHolder)
            .addTo(this)
    }

    /**
     * Adds quantity, which may be negative, to initialServings. It reports VISIBLE to
     * amountListener only when the total is exactly zero, and GONE otherwise; for example, 2 plus
     * -2 reports VISIBLE.
     */
    fun addServing(quantity: Int) {
        servingHolder.initialServings += quantity
        amountListener.invoke(if (servingHolder.initialServings == 0) View.VISIBLE else View.GONE)
        requestModelBuild()
    }
}
