package io.mbody360.tracker.track.models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel

import io.mbody360.tracker.R

/**
 * An off-plan item of a meal with its servings; a tap asks for the servings.
 */
class OffPlanItemModel(
    var entry: MealValue,
    private val isReadOnly: Boolean,
    private val onClick: (MealValue) -> Unit
) : EpoxyModel<TextView>() {

    init {
        id("offPlan-${entry.id}")
    }

    /** True when value is this row's item (the same nutrition). */
    fun manage(value: MealValue) = value.id == entry.id

    override fun getDefaultLayout() = R.layout.item_text_1

    override fun bind(view: TextView) {
        view.text = "${entry.label}: ${entry.servings}"
        view.setOnClickListener { if (!isReadOnly) onClick(entry) }
    }
}
