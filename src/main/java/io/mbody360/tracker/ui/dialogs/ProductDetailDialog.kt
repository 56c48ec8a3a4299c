package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan

class ProductDetailDialog(context: Context): CustomDialog(context) {

    private val customDialogController by lazy { ProductDetailDialogController() }
    override fun getCustomDialogController() = customDialogController

    fun setData(recommendedMedication: RecommendedMedicationWithPlan) {
        // The controller's build reads this lateinit property, so it must be set before the
        // rebuild.
        customDialogController.recommendedMedication = recommendedMedication
        customDialogController.requestModelBuild()
    }

}
