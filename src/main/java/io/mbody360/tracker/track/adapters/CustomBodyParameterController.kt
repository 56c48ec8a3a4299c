/*
 * Base for typed Epoxy controllers that list body-parameter entries. Subclasses fill the summary
 * and entry hooks and supply new entries, and the base appends an "add new" button after them.
 * Pressing that button passes a fresh entry from createNewEntry to the click callback with true.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.TypedEpoxyController
import io.mbody360.tracker.R
import io.mbody360.tracker.main.ui.models.ContactButtonPrimaryViewModel_
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.other.InputHelper

abstract class CustomBodyParameterController<T>(
    val unitSystem: EMBUnitSystem,
    val inputHelper: InputHelper,
    val inputType: EMBInputType
) : TypedEpoxyController<List<T>>() {

    /**
     * Must be set through setOnItemClicked before the add button is pressed, or reading this
     * lateinit property throws.
     */
    protected lateinit var itemClicked: (T, Boolean) -> Unit

    var dayNumber: Int = 0
    var duration: Int = 0
    var isReadOnly: Boolean = false

    /**
     * Models go in order: summary, entries, then the button.
     */
    override fun buildModels(data: List<T>) {
        // summary
        bodyParameterSummary(data)

        // list of values
        bodyParameterEntries(data)

        // button
        ContactButtonPrimaryViewModel_()
            .id(1L)
            .text(R.string.add_new)
            .shouldWrapContent(true)
            .isEnabled(!isReadOnly)
            .listener {
                // True marks the entry as newly created rather than an existing one.
                itemClicked(createNewEntry(), true)
            }
            .addTo(this)
    }

    abstract fun createNewEntry(): T

    /**
     * Empty by default, so a subclass that overrides neither hook shows only the button.
     */
    protected open fun bodyParameterSummary(data: List<T>) {

    }

    protected open fun bodyParameterEntries(data: List<T>) {

    }

    fun setOnItemClicked(itemClicked: (T, Boolean) -> Unit) {
        this.itemClicked = itemClicked
    }

}
