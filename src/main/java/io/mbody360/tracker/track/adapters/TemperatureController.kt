/*
 * Builds the list rows for temperature entries. It adds a summary row with the lowest and highest
 * stored value, then one row per entry with its time and value. Each value gets the unit for
 * inputType from unitSystem, is converted by inputHelper.getUserValueForInputType, and is then
 * formatted by inputHelper.formattedValue. Tapping an entry row passes the entry to itemClicked.
 */
package io.mbody360.tracker.track.adapters

import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.BodyParameterSummaryViewModel_
import io.mbody360.tracker.track.models.CustomBodyEntryViewModel_
import io.mbody360.tracker.ui.other.InputHelper

class TemperatureController(
    unitSystem: EMBUnitSystem,
    inputHelper: InputHelper,
    inputType: EMBInputType = EMBInputType.EMBInputTypeTemperature
) :
    CustomBodyParameterController<EMBTemperatureEntry>(unitSystem, inputHelper, inputType) {

    override fun bodyParameterSummary(data: List<EMBTemperatureEntry>) {
        val typeUnit = unitSystem.getTypeUnit(inputType.number)
        // With no entries both bounds stay 0, so the summary shows the formatted form of 0 for min
        // and max.
        var min = 0f
        var max = 0f
        if (data.isNotEmpty()) {
            // Entries without a value count as 0 when picking the lowest and highest reading
            min = inputHelper.getUserValueForInputType(
                typeUnit.type,
                data.minByOrNull { it.value ?: 0f }?.value ?: 0f
            )
            max = inputHelper.getUserValueForInputType(
                typeUnit.type,
                data.maxByOrNull { it.value ?: 0f }?.value ?: 0f
            )
        }

        // The summary row always has id 0. Entry rows use 2 plus their own id, so an entry with id
        // 0 gets row id 2 and does not clash with the summary.
        BodyParameterSummaryViewModel_()
            .id(0L)
            .min(inputHelper.formattedValue(typeUnit.type, min))
            .max(inputHelper.formattedValue(typeUnit.type, max))
            .addTo(this)
    }

    override fun bodyParameterEntries(data: List<EMBTemperatureEntry>) {


        for (param in data) {
            // The lookup depends only on inputType, so every entry gets the same unit label.
            val typeUnit = unitSystem.getTypeUnit(inputType.number)
            val value = inputHelper.formattedValue(
                typeUnit.type,
                inputHelper.getUserValueForInputType(typeUnit.type, param.value ?: 0f)
            )

            CustomBodyEntryViewModel_()
                .id(2 + param.id)
                .time(param.time ?: "")
                .value(value + " " + typeUnit.unit)
                .onClick { itemClicked.invoke(param, false) }
                .addTo(this)
        }


    }

    /**
     * Supplies a new EMBTemperatureEntry with its default field values.
     */
    override fun createNewEntry() = EMBTemperatureEntry()


}
