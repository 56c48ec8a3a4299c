/*
 * Builds Epoxy rows for the body parameter inputs and sends user actions back through callbacks
 * that the host assigns. Items tracked in a dialog get dialog rows, which route clicks by tag. All
 * other items get inline rows that save through singleInputSave. The callbacks and painIndexScales
 * are lateinit, so they must be assigned before models are built. setTrackData assigns the scales
 * before setData for this reason.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.TypedEpoxyController
import io.mbody360.tracker.db.entity.relations.PainIndexScaleWithPlan
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.track.models.DialogItemViewModel_
import io.mbody360.tracker.track.models.InputItemViewModel_
import io.mbody360.tracker.track.models.SlideView
import io.mbody360.tracker.track.others.TrackBodyData
import io.mbody360.tracker.ui.adapters.InputItem
import io.mbody360.tracker.ui.other.InputHelper

class BodyParameterController(
	private val unitSystem: EMBUnitSystem,
	private val inputHelper: InputHelper,
	private val bloodSugarUnitSystem: EMBUnitSystem,
	private val bloodSugarInputHelper: InputHelper
) : TypedEpoxyController<List<InputItem>>() {

	/**
	 * Called by inline rows when a value is saved.
	 */
	lateinit var singleInputSave: (InputItem, Float) -> Unit

	/**
	 * Items with these tags get isAlwaysClickable, even in read-only mode.
	 */
	private val exceptedTags = listOf(
		"(elimination)",
		"(sleep)",
		"(blood_sugar)",
		"(temperature)",
		"(blood_pressure)",
		"(heart_rate_variability)"
	)

	/**
	 * A null list builds no rows.
	 */
	override fun buildModels(data: List<InputItem>?) {
		data?.forEach {
			if (it.isDialogTracking()) {
				val isBloodSugar = it.itemTags() == "(blood_sugar)"
				// The blood sugar row takes its own unit system and helper. The id adds the value
				// to the hash code, so a changed value produces a new id.
				DialogItemViewModel_()
					.id(it.hashCode() + (it.value() ?: 0f))
					.units(if (isBloodSugar) bloodSugarUnitSystem else unitSystem)
					.inputHelper(if (isBloodSugar) bloodSugarInputHelper else inputHelper)
					.parameter(it)
					.scaleItems(painIndexScales.map { plan ->
						SlideView.ScaleItem(
							plan.painIndexScale.name,
							plan.painIndexScale.from(),
							plan.painIndexScale.to()
						)
					})
					.listener { inputItem, value, label ->
						if (inputItem.itemTags() == "(temperature)" ||
							inputItem.itemTags() == "(blood_pressure)" ||
							inputItem.itemTags() == "(blood_sugar)" ||
							inputItem.itemTags() == "(heart_rate_variability)"
						) {
							// Temperature, blood pressure, blood sugar and heart rate variability
							// rows report only their tag.
							inputItem.itemTags()?.let { tag -> customBodyParameterListener(tag) }
						} else {
							// Sleep and elimination open their own flows. Any other tag passes the
							// item, value and label to singleInputClicked.
							when (inputItem.itemTags()) {
								"(sleep)" -> sleepClicked()
								"(elimination)" -> eliminationClicked()
								else -> singleInputClicked(inputItem, value, label)
							}
						}
					}
					.readOnly(isReadOnly)
					.isAlwaysClickable(exceptedTags.contains(it.itemTags()))
					.addTo(this)
			} else {
				// Inline rows always use the general unit system, even for blood sugar.
				InputItemViewModel_()
					.id(it.hashCode() + (it.value() ?: 0f))
					.units(unitSystem)
					.inputHelper(inputHelper)
					.parameter(it)
					.saveListener { inputItem, value ->
						singleInputSave(inputItem, value)
					}
					.readOnly(isReadOnly)
					.isAlwaysClickable(exceptedTags.contains(it.itemTags()))
					.shouldApplyOpacity(true)
					.addTo(this)
			}
		}
	}

	/**
	 * The callbacks below are not initialised by this class.
	 */
	lateinit var eliminationClicked: () -> Unit

	lateinit var singleInputClicked: (InputItem, Float, String) -> Unit

	lateinit var sleepClicked: () -> Unit

	lateinit var customBodyParameterListener: (String) -> Unit

	private var isReadOnly: Boolean = false

	lateinit var painIndexScales: List<PainIndexScaleWithPlan>

	/**
	 * Rebuilds from the current data so every row picks up the new mode.
	 */
	fun setReadOnly(isReadOnly: Boolean) {
		this.isReadOnly = isReadOnly
		setData(currentData)
	}

	/**
	 * Clears the old list only when it is mutable.
	 */
	fun setTrackData(data: TrackBodyData) {
		this.painIndexScales = data.painIndexScale
		(currentData as? MutableList)?.clear()
		setData(data.bodyParameters)
	}

	/**
	 * Replaces the first item with the same tag. If the current data is not a MutableList, nothing
	 * is replaced, but the rows are still rebuilt.
	 */
	fun updateItem(newValue: InputItem) {
		var i = (currentData as? MutableList)?.indexOfFirst {
			it.itemTags() == newValue.itemTags()
		} ?: 0
		(currentData as? MutableList)?.set(i, newValue)
		setData(currentData)
	}
}
