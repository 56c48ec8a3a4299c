/*
 * Builds the heart-rate-variability list rows for the shared custom body parameter controller. It
 * adds one summary row with min, average and max, then one row per entry. Each value is converted
 * from its stored form to the user's unit for the input type before it is formatted. The input
 * type defaults to milliseconds.
 */
package io.mbody360.tracker.track.adapters

import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.BodyParameterSummaryViewModel_
import io.mbody360.tracker.track.models.CustomBodyEntryViewModel_
import io.mbody360.tracker.ui.other.InputHelper

class HeartRateVariabilityController(
    unitSystem: EMBUnitSystem,
    inputHelper: InputHelper,
    inputType: EMBInputType = EMBInputType.EMBInputTypeMilliseconds
) : CustomBodyParameterController<EMBHeartRateVariabilityEntry>(unitSystem, inputHelper, inputType) {

    override fun bodyParameterSummary(data: List<EMBHeartRateVariabilityEntry>) {
        val unit = unitSystem.getTypeUnit(inputType.number)
        var min = 0f
        var max = 0f
        var avg = 0f
        if (data.isNotEmpty()) {
            // Min and max are picked on the raw stored values, with null counting as 0, and only
            // then converted; the average converts each value first. Example: values 40, 60 and
            // null give min 0, max 60 and an average of 100 / 3, about 33.3.
            min = inputHelper.getUserValueForInputType(unit.type, data.minByOrNull { it.value ?: 0f }?.value ?: 0f)
            max = inputHelper.getUserValueForInputType(unit.type, data.maxByOrNull { it.value ?: 0f }?.value ?: 0f)
            avg = data.sumOf { inputHelper.getUserValueForInputType(unit.type, it.value ?: 0f).toDouble() }.div(data.size).toFloat()
        }
        // An empty list still produces a summary row, showing formatted zeros.
        BodyParameterSummaryViewModel_()
            .id(0L)
            .min(inputHelper.formattedValue(unit.type, min))
            .avg(inputHelper.formattedValue(unit.type, avg))
            .max(inputHelper.formattedValue(unit.type, max))
            .addTo(this)
    }

    override fun bodyParameterEntries(data: List<EMBHeartRateVariabilityEntry>) {
        data.forEach { entry ->
            val unit = unitSystem.getTypeUnit(inputType.number)
            val value = inputHelper.formattedValue(unit.type, inputHelper.getUserValueForInputType(unit.type, entry.value ?: 0f))
            // Ids are offset by 2 from entry.id so they stay apart from the summary's id 0. A
            // missing time shows as empty text, and a click opens the entry through itemClicked.
            CustomBodyEntryViewModel_()
                .id(2 + entry.id)
                .time(entry.time ?: "")
                .value("$value ${unit.unit}")
                .isReadOnly(isReadOnly)
                .onClick { itemClicked(entry, false) }
                .addTo(this)
        }
    }


    /**
     * Supplies a blank entry object to the base controller.
     */
    override fun createNewEntry(): EMBHeartRateVariabilityEntry {
        return EMBHeartRateVariabilityEntry()
    }
}
