/*
 * Dialog that shows one plan-day supplement: setData passes it to a SupplementDialogController and
 * requests a model rebuild to display it.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.ui.dialogs.controllers.SupplementDialogController

class SupplementsDialog(context: Context): CustomDialog(context) {

    override val customDialogController by lazy { SupplementDialogController() }

    fun setData(supplement: EMBPlanDaySupplement) {
        customDialogController.setSupplement(supplement)
        customDialogController.requestModelBuild()
    }

}
