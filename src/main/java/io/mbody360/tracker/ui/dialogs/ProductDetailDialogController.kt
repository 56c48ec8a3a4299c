/*
 * Renders a recommended medication as one Epoxy model of text fields. recommendedMedication must
 * be set before each build. The build recomputes the five private strings from it and copies them
 * into a single model with a fixed id.
 */
package io.mbody360.tracker.ui.dialogs

import com.airbnb.epoxy.EpoxyController
import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan
import io.mbody360.tracker.ui.dialogs.views.RecommendedProductViewModelBuilder
import io.mbody360.tracker.ui.dialogs.views.RecommendedProductViewModel_

class ProductDetailDialogController: EpoxyController() {

    lateinit var recommendedMedication: RecommendedMedicationWithPlan

    private lateinit var thc: String
    private lateinit var cbd: String
    private lateinit var whenText: String
    private lateinit var deliveryMethods: String
    private lateinit var note: String

    override fun buildModels() {
        getValues()
        val model = RecommendedProductViewModel_()
        val builder: RecommendedProductViewModelBuilder = model
        builder.apply {
            id("item")
            thcValue(thc)
            cbdValue(cbd)
            whenValue(whenText)
            deliveryValue(deliveryMethods)
            noteValue(note)
        }
        model.addTo(this)
    }

    private fun getValues(
        defaultValue: String = "",
    ) {
        // Composition is expected as "THC: ..." and "CBD: ..." on separate lines
        val composition = recommendedMedication.entry.composition
        // Only the first two lines are read: "THC: 5mg\nCBD: 10mg" gives thc "5mg" and cbd "10mg".
        // A line without the exact prefix is kept, only trimmed. A single line sets both values to
        // the default.
        val list = composition.split("\n")
        if(list.size > 1) {
            thc = list[0].removePrefix("THC:").trim()
            cbd = list[1].removePrefix("CBD:").trim()
        } else {
            thc = defaultValue
            cbd = defaultValue
        }
        // Blank results, such as a line holding only its prefix, also fall back to the default.
        if(thc.isBlank()){
            thc = defaultValue
        }
        if(cbd.isBlank()) {
            cbd = defaultValue
        }

        // joinToString uses its default ", " separator, so two times of day become one
        // comma-separated string. An empty list joins to a blank string, which then takes the
        // default.
        whenText = recommendedMedication
            .timesOfDay.joinToString { timeOfDay ->
                timeOfDayText(timeOfDay)
            }
        if(whenText.isBlank()) {
            whenText = defaultValue
        }

        deliveryMethods = recommendedMedication.deliveryMethods.joinToString { method ->
            deliveryMethodText(method)
        }
        if(deliveryMethods.isBlank()) {
            deliveryMethods = defaultValue
        }

        note = recommendedMedication.entry.note ?: ""
        if(note.isBlank()) note = defaultValue
    }

}
