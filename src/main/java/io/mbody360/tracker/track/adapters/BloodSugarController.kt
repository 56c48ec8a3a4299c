/*
 * Turns a list of blood sugar entries into list rows for its parent controller: one summary row
 * with minimum, average and maximum, then one row per entry. Every stored value goes through
 * inputHelper.getUserValueForInputType for the unit system's blood sugar type and then through
 * formattedValue before it is shown. An entry with a null value counts as 0 throughout.
 */
package io.mbody360.tracker.track.adapters

import io.mbody360.tracker.db.entity.relations.BloodSugarEntryWithDayMoment
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.BodyParameterSummaryViewModel_
import io.mbody360.tracker.track.models.CustomBodyEntryViewModel_
import io.mbody360.tracker.ui.other.InputHelper

class BloodSugarController(
	unitSystem: EMBUnitSystem,
	inputHelper: InputHelper,
	inputType: EMBInputType = EMBInputType.EMBInputTypeBloodSugar
) : CustomBodyParameterController<BloodSugarEntryWithDayMoment>(unitSystem, inputHelper, inputType) {

	/**
	 * With no data, all three figures stay 0 and the summary row still appears.
	 */
	override fun bodyParameterSummary(data: List<BloodSugarEntryWithDayMoment>) {
		val typeUnit = unitSystem.getTypeUnit(inputType.number)
		var min = 0.0f
		var avg = 0.0f
		var max = 0.0f
		if (data.isNotEmpty()) {
			// Converted values are used only for the average.
			val items = data.map {
				inputHelper.getUserValueForInputType(
					typeUnit.type,
					it.entry.value ?: 0.0f
				)
			}.toFloatArray()
			// Minimum and maximum are chosen by raw stored value and converted afterwards. For
			// stored 5.0, null and 7.0, the null counts as 0, so the minimum is 0.
			min = data.minByOrNull { it.entry.value ?: 0.0f }?.entry?.value ?: 0.0f
			min = inputHelper.getUserValueForInputType(
				typeUnit.type,
				min
			)
			// Divides by every entry, null ones included. Converted 4, 6 and 8 give 24 / 3 = 8.
			avg = (items.sumOf { it.toDouble() } / data.size).toFloat()
			max = data.maxByOrNull { it.entry.value ?: 0.0f }?.entry?.value ?: 0.0f
			max = inputHelper.getUserValueForInputType(
				typeUnit.type,
				max
			)
		}
		// The fixed id 0 keeps the summary separate from entry rows, whose ids start at 2 + entry
		// id.
		BodyParameterSummaryViewModel_()
			.id(0L)
			.min(inputHelper.formattedValue(typeUnit.type, min))
			.avg(inputHelper.formattedValue(typeUnit.type, avg))
			.max(inputHelper.formattedValue(typeUnit.type, max))
			.addTo(this)
	}

	/**
	 * Each row shows the formatted converted value followed by the unit, for example "6.0
	 * mmol/L"-style text built from typeUnit.unit.
	 */
	override fun bodyParameterEntries(data: List<BloodSugarEntryWithDayMoment>) {
		data.forEach {
			val typeUnit = unitSystem.getTypeUnit(inputType.number)
			val text = inputHelper.formattedValue(
				typeUnit.type,
				inputHelper.getUserValueForInputType(
					typeUnit.type,
					it.entry.value ?: 0.0f
				)
			)
			// A missing time shows as an empty string, and a missing day moment passes null.
			CustomBodyEntryViewModel_()
				.id(2 + it.entry.id)
				.time(it.entry.time ?: "")
				.dayMoment(it.dayMoment?.name)
				.value("$text ${typeUnit.unit}")
				.isReadOnly(
					isReadOnly
				)
				.onClick {
					itemClicked(it, false)
				}
				.addTo(this)
		}
	}

	/**
	 * Pairs an empty entry with no day moment.
	 */
	override fun createNewEntry(): BloodSugarEntryWithDayMoment {
		return BloodSugarEntryWithDayMoment(
			EMBBloodSugarEntry(),
			null
		)
	}
}
