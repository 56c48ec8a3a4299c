/*
 * Turns the day's blood pressure entries into CustomBodyEntryViewModel_ rows on top of
 * CustomBodyParameterController. Each row shows the pressure value followed by the unit that
 * unitSystem gives for the input type. A tap on a row goes to itemClicked, and createNewEntry
 * supplies a blank entry.
 */
package io.mbody360.tracker.track.adapters

import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.CustomBodyEntryViewModel_
import io.mbody360.tracker.ui.other.InputHelper

/**
 * Blood pressure readings of the day, each shown as "systolic/diastolic" with its time.
 */
class BloodPressureController(
    unitSystem: EMBUnitSystem,
    inputHelper: InputHelper,
    inputType: EMBInputType = EMBInputType.EMBInputTypeBloodPressure
) : CustomBodyParameterController<EMBBloodPressureEntry>(unitSystem, inputHelper, inputType) {

    /**
     * The unit is looked up once for all entries. Each row id is entry.id plus 2, and a null time
     * shows as an empty string.
     */
    override fun bodyParameterEntries(data: List<EMBBloodPressureEntry>) {
        val unit = unitSystem.getTypeUnit(inputType.number)
        data.forEach { entry ->
            CustomBodyEntryViewModel_()
                .id(2 + entry.id)
                .time(entry.time ?: "")
                .value("${entry.pressureValue} ${unit.unit}")
                .isReadOnly(isReadOnly)
                .onClick { itemClicked(entry, false) }
                .addTo(this)
        }
    }

    /**
     * Returns a fresh, empty entry each time it is called.
     */
    override fun createNewEntry() = EMBBloodPressureEntry()
}
