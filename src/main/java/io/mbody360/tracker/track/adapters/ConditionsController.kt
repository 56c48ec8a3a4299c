/*
 * Builds the list for one tracking day: a header with the day and duration, then the conditions
 * split into two groups with a spacer between them. Only the conditions setter asks for a rebuild,
 * so changes to dayNumber, duration or isReadOnly appear on the next build. Each build splits the
 * current conditions again before adding models.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.EpoxyController
import io.mbody360.tracker.R
import io.mbody360.tracker.login.password.SpacerModel_
import io.mbody360.tracker.track.models.ConditionCategoryItemModel_
import io.mbody360.tracker.track.models.ConditionValue
import io.mbody360.tracker.track.models.TrackDayViewModel_

class ConditionsController(private val onToggle: () -> Unit) : EpoxyController() {

    /**
     * Both group lists are overwritten by fillConditionsByCategory on every build.
     */
    private var mentalConditions = emptyList<ConditionValue>()
    private var physicalCondition = emptyList<ConditionValue>()

    var conditions: List<ConditionValue> = emptyList()
        set(value) {
            field = value
            // Asks Epoxy to run buildModels again, so each new list is split and shown.
            requestModelBuild()
        }

    var dayNumber: Int = 0
    var duration: Int = 0
    var isReadOnly: Boolean = false

    override fun buildModels() {
        // fill
        fillConditionsByCategory()

        // header
        TrackDayViewModel_().id("trackDay").text(dayNumber to duration).addTo(this)

        // mental condition
        showCategoryItems(mentalConditions)

        // add spacer
        SpacerModel_()
            .id("spacer")
            .height(R.dimen.space_height_32dp)
            .addTo(this)

        // physical condition
        showCategoryItems(physicalCondition)
    }

    /**
     * Every condition gets its own model whose id comes from the condition id; a toggle only calls
     * onToggle and passes no item.
     */
    private fun showCategoryItems(list: List<ConditionValue>) {
        list.forEach { item ->
            ConditionCategoryItemModel_()
                .id("item${item.condition.id}")
                .bind(item)
                .readOnly(isReadOnly)
                .toggleCallback { onToggle() }
                .addTo(this)
        }
    }

    private fun fillConditionsByCategory() {
        // The category of the first condition counts as the mental one
        val type = conditions.firstOrNull()?.condition?.categoryId
        // For category ids [2, 5, 2], type is 2, so the first group holds two items and the second
        // holds one; an empty list gives a null type and two empty groups.
        mentalConditions = conditions.filter { it.condition.categoryId == type }
        physicalCondition = conditions.filter { it.condition.categoryId != type }
    }

}
