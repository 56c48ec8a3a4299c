/*
 * Epoxy row with a checkbox for one planned item: it is ticked when the item's value is above 0,
 * and a tick stores 1 or 0 and calls onChange.
 */
package io.mbody360.tracker.track.models

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder

import io.mbody360.tracker.R
import io.mbody360.tracker.track.others.OnPlanHolder

/**
 * An on-plan item of a meal (entry is an EMBPlannedMealDayEntry or EMBCustomPlannedMealDayEntry);
 * toggling it marks it eaten and calls onChange.
 */
class OnPlanItemModel(
    val entry: OnPlanHolder.PlanItem,
    private val isReadOnly: Boolean,
    private val onChange: () -> Unit
) : EpoxyModelWithHolder<OnPlanHolder>() {

    init {
        // identityHashCode tells apart entries with the same name, but a new entry object gets a
        // new id.
        id("onPlan-${entry.name()}-${System.identityHashCode(entry)}")
    }

    override fun createNewHolder(parent: ViewParent) = OnPlanHolder()

    override fun getDefaultLayout() = R.layout.item_checkbox_view

    override fun bind(holder: OnPlanHolder) {
        holder.text.text = entry.name()
        // Detached first so setting isChecked on a recycled holder doesn't write into this entry.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = entry.getEntityValue() > 0
        holder.checkbox.isEnabled = !isReadOnly
        holder.checkbox.setOnCheckedChangeListener { _, checked ->
            entry.setValue(if (checked) 1 else 0)
            onChange()
        }
    }
}
