/*
 * Shows a purchased medication in a dialog, for editing or, in read-only mode, only for viewing.
 * Callers assign the three lateinit dependencies and then call setData, which passes the
 * medication and the photo callbacks to the controller and starts a rebuild. The controller holds
 * the current medication: delivery changes replace it, photo updates change it, and getMedication
 * reads it back. Save runs the caller's action only after the controller validates the data.
 */
package io.mbody360.tracker.ui.dialogs

import android.content.Context
import android.net.Uri
import com.squareup.picasso.Picasso
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBPurchasedMedication
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.adapters.PurchasedProductDetailsController

class NewProductDialog(
    context: Context,
    themeResId: Int?,
    private val isReadOnly: Boolean,
    private val unitSystem: EMBUnitSystem)
    : CustomDialog(context, themeResId) {

    lateinit var deliveryMethod: List<EMBMedicationDeliveryMethod>
    lateinit var urlCreator: UrlCreator

    lateinit var picasso: Picasso

    /**
     * Created on first access from the three lateinit fields, so each must be assigned before
     * anything reads the controller; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override val customDialogController: PurchasedProductDetailsController by lazy {
        PurchasedProductDetailsController(unitSystem, deliveryMethod, urlCreator, picasso)
    }

    fun setData(
        isExisting: Boolean,
        medication: PurchasedMedication,
        frontPhotoListener: () -> Unit,
        backPhotoListener: () -> Unit,
        deletePhotoListener: (id: Long, suffix: String) -> Unit
    ) {
        customDialogController.isExisting = isExisting
        customDialogController.medication = medication
        customDialogController.frontPhotoListener = frontPhotoListener
        customDialogController.backPhotoListener = backPhotoListener
        customDialogController.deletePhotoListener = deletePhotoListener
        customDialogController.isReadOnly = isReadOnly
        // When the controller reports a delivery change, the new medication replaces the stored
        // one and the models rebuild to show it.
        customDialogController.deliveryListener = { newMedication: PurchasedMedication ->
            customDialogController.medication = newMedication
            customDialogController.requestModelBuild()
        }
        customDialogController.requestModelBuild()
    }

    override fun initializeWithTitle(title: String?) {
        super.initializeWithTitle(title)
        saveBtn.isEnabled = !isReadOnly
        cancelBtn.isEnabled = !isReadOnly
    }

    override fun setPositiveButtonListener(function: () -> Unit) {
        saveBtn.setOnClickListener {
            // If validation fails, the click does nothing and the caller's action is not invoked.
            if(validateData()) function.invoke()
        }
    }

    private fun validateData(): Boolean {
        return customDialogController.validateData()
    }

    fun getMedication(): PurchasedMedication {
        return customDialogController.medication
    }

    fun updatePhoto(
        uri: Uri,
        currentPhotoSelection: String
    ) {
        // Any selection other than FRONT writes the back photo. If purchasedMedication is null,
        // the safe call skips the write, but the rebuild below still runs.
        if(currentPhotoSelection == EMBPurchasedMedication.FRONT) customDialogController.medication.purchasedMedication?.localFrontPhotoName = uri.toString()
        else customDialogController.medication.purchasedMedication?.localBackPhotoName = uri.toString()
        customDialogController.requestModelBuild()
    }

}
