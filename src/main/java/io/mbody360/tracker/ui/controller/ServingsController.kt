/*
 * Shows one icon per serving, followed by an optional add icon. Tapping any serving icon removes
 * one serving, and tapping the add icon adds one. updateServings changes the count, passes the
 * stored value to the listener registered through onAmountChanged, and then asks Epoxy to rebuild.
 * drawable and addDrawable must be set before a build that emits those models.
 */
package io.mbody360.tracker.ui.controller

import android.graphics.drawable.Drawable

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.ui.model.ServingModelModelBuilder
import io.mbody360.tracker.ui.model.ServingModelModel_

class ServingsController : EpoxyController() {

    var drawable: Drawable? = null
    var addDrawable: Drawable? = null

    // Removing a serving when there are none keeps the count at zero
    var servings = 0
        set(value) {
            // Only a -1 step taken at zero is clamped, so updateServings(-1) at 0 computes -1 and
            // stores 0; any other value is stored unchanged.
            field = if (field == 0 && value == -1) 0 else value
        }

    var isReadOnly = false

    private var amountListener: ((servings: Int) -> Unit)? = null

    /**
     * Read-only mode overrides the flag, so this reads false while isReadOnly is true even if the
     * flag was set to true.
     */
    var touchEnabled: Boolean
        get() {
            return touchEnabledFlag && !isReadOnly
        }
        set(value) {
            touchEnabledFlag = value
        }

    private var touchEnabledFlag: Boolean = true
    var showAddButton: Boolean = true

    override fun buildModels() {

        if (servings > 0) {
            // Integer ids 1..servings stay the same across rebuilds, so when the count drops,
            // Epoxy removes the last icon.
            for (i in 1..servings) {
                val model = ServingModelModel_()
                val builder: ServingModelModelBuilder = model
                builder.apply {
                    id(i)
                    // The non-null assertion throws during the build if servings is positive and
                    // drawable was never set.
                    drawable(this@ServingsController.drawable!!)
                    isClickable(touchEnabled)
                    if(touchEnabled)
                        // Every serving icon gets the same -1 action; which icon is tapped does
                        // not matter.
                        onClickListener { updateServings(-1)}
                }
                model.addTo(this)
            }
        }

        if (showAddButton) {
            val model = ServingModelModel_()
            val builder: ServingModelModelBuilder = model
            builder.apply {
                // A string id keeps the add icon from clashing with the integer serving ids.
                id("addButton")
                drawable(this@ServingsController.addDrawable!!)
                isClickable(touchEnabled)
                if(touchEnabled)
                    onClickListener { updateServings(1) }
            }
            model.addTo(this)
        }
    }

    fun updateServings(value: Int) {
        // The setter may clamp the sum, so the listener receives the stored value rather than the
        // raw sum.
        servings += value
        amountListener?.invoke(servings)

        requestModelBuild()
    }

    fun onAmountChanged(listener: (servings: Int) -> Unit) {
        amountListener = listener
    }
}
