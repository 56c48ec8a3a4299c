/*
 * Builds the medication selection list: a header row always comes first, then one editable dialog
 * item per purchased medication, or an empty-state row when there are none. Tapping an item passes
 * that medication's id to the click listener given at construction.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.TypedEpoxyController

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.planselection.models.HeaderViewModel_
import io.mbody360.tracker.track.models.DialogItemViewModel_
import io.mbody360.tracker.track.models.InputMedication
import io.mbody360.tracker.track.models.NoMedicationRecommendationsViewModel_
import io.mbody360.tracker.ui.other.InputHelper

/**
 * Controller that builds the list of purchased cannabis products.
 */
class MedicationSelectionController(
    val inputHelper: InputHelper,
    val units: EMBUnitSystem,
    private val clickListener: (purchasedMedicationId: Long) -> Unit
) : TypedEpoxyController<List<PurchasedMedication>?>() {

	override fun buildModels(medications: List<PurchasedMedication>?) {
		// The fixed id keeps the header a single stable row across rebuilds.
		HeaderViewModel_()
				.id("header")
				.text(R.string.your_cannabis_products)
				.addTo(this)

		// Null and empty lists both take the empty-state branch. Each item is keyed by the nested
		// medication's id. If that record is null, the label falls back to an empty string and
		// clicks report 0.
		if (!medications.isNullOrEmpty()) {
			// creating the list view holder with medications
			medications.forEach { medication ->
				DialogItemViewModel_()
						.id(medication.purchasedMedication?.id)
						.units(units)
						.inputHelper(inputHelper)
						.readOnly(false)
						.parameter(InputMedication(p = medication, label = medication.purchasedMedication?.name
								?: ""))
						.scaleItems(emptyList())
						.listener { _, _, _ ->
							clickListener.invoke(medication.purchasedMedication?.id ?: 0L)
						}
						.addTo(this)
			}
		} else {
			NoMedicationRecommendationsViewModel_()
					.id("no-recommendations")
					.addTo(this)
		}
	}

}
