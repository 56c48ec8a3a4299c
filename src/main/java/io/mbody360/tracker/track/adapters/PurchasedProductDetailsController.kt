/*
 * Builds a scrollable form for one purchased medication: a name field, a delivery method spinner,
 * THC and CBD amounts, an inactive checkbox for saved records, a note and front and back photos.
 * Each buildModels pass reads the current medication to fill the views. It wires listeners that
 * write user edits straight back into that same object, so the medication is the state shared by
 * rendering, input and validateData. The caller must assign medication and every lateinit listener
 * before the first build. isReadOnly is forwarded to every view model.
 */
package io.mbody360.tracker.track.adapters

import android.net.Uri

import com.airbnb.epoxy.EpoxyController
import com.squareup.picasso.Picasso

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.PurchasedMedication
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBPurchasedMedication
import io.mbody360.tracker.extensions.normalizeNumber
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.models.CheckBoxViewModelBuilder
import io.mbody360.tracker.track.models.CheckBoxViewModel_
import io.mbody360.tracker.track.models.InputMedication
import io.mbody360.tracker.track.models.SpinnerViewModelBuilder
import io.mbody360.tracker.track.models.SpinnerViewModel_
import io.mbody360.tracker.ui.dialogs.views.DoubleEditTextViewModelBuilder
import io.mbody360.tracker.ui.dialogs.views.DoubleEditTextViewModel_
import io.mbody360.tracker.ui.dialogs.views.DoublePhotoAddViewModelBuilder
import io.mbody360.tracker.ui.dialogs.views.DoublePhotoAddViewModel_
import io.mbody360.tracker.ui.dialogs.views.InputTextViewModelBuilder
import io.mbody360.tracker.ui.dialogs.views.InputTextViewModel_

class PurchasedProductDetailsController constructor(
    private val unitSystem: EMBUnitSystem,
    private val deliveryMethods: List<EMBMedicationDeliveryMethod>,
    private val urlCreator: UrlCreator,
    private val picasso: Picasso
) : EpoxyController() {

    /**
     * Read only during buildModels, so a change shows only after the models are rebuilt.
     */
    var isReadOnly = false
    /**
     * Controls whether the spinner preselects the medication's delivery method. It is set to true
     * after the first real user selection, so later rebuilds keep showing that choice.
     */
    var isExisting = false

    /**
     * Must be set before buildModels runs. The listeners mutate this object in place rather than
     * producing a copy.
     */
    lateinit var medication: PurchasedMedication
    lateinit var deliveryListener: (PurchasedMedication) -> Unit
    lateinit var frontPhotoListener: () -> Unit
    lateinit var backPhotoListener: () -> Unit
    /**
     * Called with the purchased medication's id and EMBPurchasedMedication.FRONT or BACK.
     */
    lateinit var deletePhotoListener: (id: Long, photoType: String) -> Unit

    override fun buildModels() {
        // Name
        val nameModel = InputTextViewModel_()
        val nameBuilder: InputTextViewModelBuilder = nameModel
        nameBuilder.apply {
            id("name")
            text(medication.purchasedMedication?.name ?: "")
            label(R.string.name)
            hint(R.string.name_product)
            // If purchasedMedication is null, the safe call drops the edit.
            textListener { text -> medication.purchasedMedication?.name = text }
            isReadOnly(isReadOnly)
        }
        nameModel.addTo(this)
        // Delivery
        val deliveryModel = SpinnerViewModel_()
        val deliveryBuilder: SpinnerViewModelBuilder = deliveryModel
        deliveryBuilder.apply {
            id("delivery")
            label(R.string.delivery)
            // The spinner items are only the method names. The code treats spinner positions as
            // one ahead of list positions: list index 2 is spinner index 3, and spinner index 0
            // maps to no method.
            items(deliveryMethods.map { it.name })
            if (isExisting) {
                // The method is matched by id. If none matches, or the medication has no delivery
                // method, nothing is preselected.
                deliveryMethods.firstOrNull {
                    it.id == medication.deliveryMethod?.id
                }?.let {
                    selected(deliveryMethods.indexOf(it).plus(1))
                }
            }
            onSelectionChange { index ->
                if (index > 0) {
                    medication.deliveryMethod?.id = deliveryMethods[index - 1].id
                    // The id is copied both into deliveryMethod and into
                    // purchasedMedication.deliveryMethodId. The latter is the field validateData
                    // checks.
                    medication.purchasedMedication?.deliveryMethodId = deliveryMethods[index - 1].id
                    medication.deliveryMethod?.inputType = deliveryMethods[index - 1].inputType
                    // Notified with the whole medication after its id and inputType have been
                    // updated.
                    deliveryListener(medication)
                    isExisting = true
                }
            }
            isReadOnly(isReadOnly)
        }
        deliveryModel.addTo(this)
        // THC & CBD
        val doubleModel = DoubleEditTextViewModel_()
        val doubleBuilder: DoubleEditTextViewModelBuilder = doubleModel
        doubleBuilder.apply {
            id("double")
            firstLabel(R.string.thc)
            firstHint(R.string.select)
            // value() turns null into an empty field, otherwise Float.toString, so 2.5f shows as
            // "2.5".
            firstValue(medication.purchasedMedication?.thc.value())
            secondLabel(R.string.cbd)
            secondHint(R.string.select)
            secondValue(medication.purchasedMedication?.cbd.value())
            units(unitSystem)
            // Pairs the medication with a "THC" or "CBD" key for the view.
            parameterFirst(InputMedication(medication, "THC"))
            parameterSecond(InputMedication(medication, "CBD"))
            clickListenerFirst(null)
            listenerFirst { value ->
                val newValue = if (!value.isNullOrBlank()) value.normalizeNumber().toFloat() else 0f
                // The value is assigned only when it differs from the stored one.
                if (medication.purchasedMedication?.thc != newValue)
                    medication.purchasedMedication?.thc = newValue
            }
            listenerSecond { value ->
                val newValue = if (!value.isNullOrBlank()) value.normalizeNumber().toFloat() else 0f
                if (medication.purchasedMedication?.cbd != newValue)
                    medication.purchasedMedication?.cbd = newValue
            }
            isReadOnly(isReadOnly)
        }
        doubleModel.addTo(this)
        // Inactive
        if (medication.purchasedMedication?.id != null) {
            val inactiveModel = CheckBoxViewModel_()
            val inactiveBuilder: CheckBoxViewModelBuilder = inactiveModel
            inactiveBuilder.apply {
                id("inactive")
                text("Inactive")
                // The checkbox is the inverse of active, so checked means inactive, and unchecking
                // sets active back to true.
                value(!medication.purchasedMedication?.active!!)
                onValueChange { value ->
                    medication.purchasedMedication?.active = !value
                }
                isReadOnly(isReadOnly)
            }
            inactiveModel.addTo(this)
        }
        // Notes
        val noteModel = InputTextViewModel_()
        val noteBuilder: InputTextViewModelBuilder = noteModel
        noteBuilder.apply {
            id("note")
            text(medication.purchasedMedication?.note)
            label(R.string.note)
            hint(R.string.add_a_note)
            textListener { text -> updateNote(text) }
            isReadOnly(isReadOnly)
        }
        noteModel.addTo(this)
        // Photos
        val photoModel = DoublePhotoAddViewModel_()
        val photoBuilder: DoublePhotoAddViewModelBuilder = photoModel
        photoBuilder.apply {
            id("photo")
            frontPhotoListener(frontPhotoListener)
            backPhotoListener(backPhotoListener)
            // Each photo prefers a locally stored file name over the remote URL, as getPhotoUri
            // decides.
            frontPhotoUri(
                getPhotoUri(
                    medication.purchasedMedication?.localFrontPhotoName,
                    EMBPurchasedMedication.FRONT
                )
            )
            backPhotoUri(
                getPhotoUri(
                    medication.purchasedMedication?.localBackPhotoName,
                    EMBPurchasedMedication.BACK
                )
            )
            backPhotoDeleteListener {
                deletePhotoListener(
                    medication.purchasedMedication?.id!!,
                    EMBPurchasedMedication.BACK
                )
            }
            frontPhotoDeleteListener {
                deletePhotoListener(
                    medication.purchasedMedication?.id!!,
                    EMBPurchasedMedication.FRONT
                )
            }
            picasso(picasso)
            isReadOnly(isReadOnly)
        }
        photoModel.addTo(this)
    }

    private fun Float?.value(): String {
        return this?.toString() ?: ""
    }

    private fun updateNote(note: String) {
        medication.purchasedMedication?.note = note
    }

    /**
     * Valid only when the name has non-blank text and a delivery method id is set. A null
     * purchasedMedication gives false, because its name then counts as blank.
     */
    fun validateData(): Boolean {
        return medication.purchasedMedication?.name.isNullOrBlank()
            .not() && medication.purchasedMedication?.deliveryMethodId != null
    }

    /**
     * A null or blank local name yields the server URL that urlCreator builds for this medication
     * and photo type. Otherwise the local name itself is parsed as the URI.
     */
    private fun getPhotoUri(localPhotoName: String?, photoType: String): Uri {
        return if (localPhotoName.isNullOrBlank()) urlCreator.purchasedProductPhoto(
            medication,
            photoType
        )
        else Uri.parse(localPhotoName)
    }
}
