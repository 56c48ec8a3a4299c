/*
 * Shows two read-only product dialogs with hand-built models. It then checks that the texts of the
 * laid-out dialog's TextViews include the values given.
 */
package io.mbody360.tracker.ui.dialogs

import android.widget.TextView

import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.db.model.EMBRecommendedMedication

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The read-only product dialogs show what they are given. */
@RunWith(RobolectricTestRunner::class)
class ProductDialogsTest {

    /**
     * Texts of every TextView in view-tree order, read after views() idles and lays the dialog
     * out.
     */
    private fun ProductDetailDialog.texts() = views<TextView>().map { it.text.toString() }

    @Test
    fun productDetailSplitsTheCompositionAndShowsTheNote() {
        val medication = EMBRecommendedMedication().apply { composition = "THC: 10mg\nCBD: 5mg"; note = "With food" }
        val dialog = ProductDetailDialog(activity())
        dialog.setData(RecommendedMedicationWithPlan(medication, null, emptyList(), emptyList()))
        dialog.initializeWithTitle("Product")
        dialog.show()

        val texts = dialog.texts()
        // Each composition line must show its amount, 10mg and 5mg, as a text of its own; the list
        // itself is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("10mg", "5mg", "With food")))
    }

    @Test
    fun supplementShowsItsDosageAndDescription() {
        val dialog = SupplementsDialog(activity())
        dialog.setData(EMBPlanDaySupplement().apply { dosage = "2 capsules"; productDescriptionHTML = "<p>Calm</p>" })
        dialog.initializeWithTitle("Magnesium")
        dialog.show()

        // Trimmed so the description rendered from <p>Calm</p> matches Calm even with whitespace
        // around it.
        val texts = dialog.views<TextView>().map { it.text.toString().trim() }
        assertTrue(texts.toString(), texts.containsAll(listOf("2 capsules", "Calm")))
    }
}
