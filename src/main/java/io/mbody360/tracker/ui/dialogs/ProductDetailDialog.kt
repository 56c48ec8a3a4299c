/*
 * Shows one recommended medication: setData stores it on a ProductDetailDialogController and
 * requests a rebuild that renders it.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan

class ProductDetailDialog(context: Context): CustomDialog(context) {

    override val customDialogController by lazy { ProductDetailDialogController() }

    fun setData(recommendedMedication: RecommendedMedicationWithPlan) {
        customDialogController.recommendedMedication = recommendedMedication
        customDialogController.requestModelBuild()
    }

}
