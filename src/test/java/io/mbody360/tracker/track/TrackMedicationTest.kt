/*
 * Checks medication tracking through the UI: adding a product to a recommended entry, refusing a
 * zero quantity, and adding a new purchased product. The two entry tests share entryWithProduct.
 * It saves a purchased product off the main thread, opens the medication screen and clicks the
 * recommended row. It then picks that product on the selection screen and hands the result back by
 * hand. quantity fills the dialog's second field and saves. The products test works on the screen
 * opened from More, and each test reads its result back from the day's stored data.
 */
package io.mbody360.tracker.track

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.db.model.EMBPurchasedMedication
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity
import io.mbody360.tracker.track.activities.MedicationSelectionActivity
import io.mbody360.tracker.track.activities.TrackMedicationActivity
import io.mbody360.tracker.track.models.DialogItemView
import io.mbody360.tracker.ui.dialogs.AddProductDialog
import io.mbody360.tracker.ui.dialogs.NewProductDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Medication from today's overview: an entry of the plan's recommended medication takes a picked
 * product and a quantity; a new purchased product saved on the products screen (More tab) shows in
 * My products at once.
 */
@RunWith(RobolectricTestRunner::class)
class TrackMedicationTest : TrackDailySupport() {

    @Test
    fun medicationEntryWithAPickedProduct() {
        val dialog = entryWithProduct()
        quantity(dialog, "2")
        // Takes the first medication entry that has a medicationId, so it is tied to a product,
        // and expects the typed "2" to be stored as 2f.
        assertEquals(2f, today { day -> day.getAllMedicationEntries().firstOrNull { it.entry?.medicationId != null }?.entry?.quantity })
    }

    @Test
    fun zeroQuantityIsRefused() {
        val dialog = entryWithProduct()
        quantity(dialog, "0")
        // A refused save leaves the add-product dialog open, so the dialog still showing is the
        // proof that nothing was accepted.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun newPurchasedProductShowsInMyProductsAtOnce() {
        val screen = open(MedicationProductsActivity::class.java, openFromMore(R.string.more_medication))
        screen.findViewById<View>(R.id.products_add).performClick()
        var dialog: NewProductDialog? = null
        idleUntil { dialog = ShadowDialog.getLatestDialog() as? NewProductDialog; dialog != null }
        val spinner = find(layout(dialog!!), Spinner::class.java).first()
        // The third entry; the last check of this test expects the product to be stored with
        // delivery method "Drops".
        spinner.setSelection(2)
        // Spinner selection callbacks are posted, so the main looper is idled and the dialog laid
        // out again before the name is typed.
        layout(dialog!!)
        find(layout(dialog!!), EditText::class.java).first().setText("Night drops")
        dialog!!.saveBtn.performClick()
        val mine = find(screen.findViewById(R.id.products_mine), RecyclerView::class.java).single()
        // The list is measured and laid out on every poll so that the new row gets bound and its
        // TextView becomes findable.
        idleUntil { mine.measure(0, 0); mine.layout(0, 0, 480, 2000); find(mine, TextView::class.java) { it.text == "Night drops" }.isNotEmpty() }
        // Exactly one matching row, so the product is not listed twice.
        assertEquals(1, find(mine, TextView::class.java) { it.text == "Night drops" }.size)
        val product = today { day -> EMBPurchasedMedication.entriesFor(userModel.db, day.plan, true).firstOrNull { it.purchasedMedication?.name == "Night drops" } }
        assertEquals("Drops", product!!.deliveryMethod!!.name)
    }

    /** A product of the client, picked for today's first recommended entry in its dialog. */
    private fun entryWithProduct(): AddProductDialog {
        // The product is created and saved on the io scheduler, and toBlocking waits for it before
        // the screen opens.
        Observable.fromCallable {
            val model = TrackModel(userModel)
            val product = model.createPurchasedMedication().toBlocking().first().purchasedMedication!!
            product.name = "Calm drops"
            product.deliveryMethodId = model.deliveryMethods.toBlocking().first().first().id
            model.savePurchasedMedication(product)
        }.subscribeOn(Schedulers.io()).toBlocking().first()
        val screen = open(TrackMedicationActivity::class.java).get()
        clickItem(screen.findViewById(R.id.list), "CBD oil")
        var dialog: AddProductDialog? = null
        idleUntil { dialog = ShadowDialog.getLatestDialog() as? AddProductDialog; dialog != null }
        // Save stays disabled until a product has been picked for the entry.
        assertTrue(!dialog!!.saveBtn.isEnabled)
        find(layout(dialog!!), View::class.java) { it.id == R.id.change_btn }.first().performClick()
        // The intent that the change button started, used below to build the selection screen.
        val request = shadowOf(screen).nextStartedActivity
        val selection = Robolectric.buildActivity(MedicationSelectionActivity::class.java, request).setup().get()
        clickItem(selection.findViewById(R.id.products_list), "Calm drops")
        // Robolectric does not pass a result between activities built on their own, so the
        // selection's result code and intent are delivered to the medication screen by hand.
        shadowOf(screen).receiveResult(request, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        idleUntil { dialog!!.saveBtn.isEnabled }
        return dialog!!
    }

    /**
     * Types the value into the dialog's field with id input_second, presses save, and idles the
     * main looper so the save's posted work runs before the caller checks.
     */
    private fun quantity(dialog: AddProductDialog, value: String) {
        find(layout(dialog), EditText::class.java) { it.id == R.id.input_second }.first().setText(value)
        dialog.saveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until a DialogItemView whose TextViews start with the text has been laid out, then
     * clicks its value view. The list is given a 320 by 3000 box on each poll so that enough rows
     * are bound.
     */
    private fun clickItem(list: RecyclerView, text: String) {
        var row: DialogItemView? = null
        idleUntil {
            list.measure(0, 0); list.layout(0, 0, 320, 3000)
            row = find(list, DialogItemView::class.java) { r -> find(r, TextView::class.java).any { it.text.startsWith(text) } }.firstOrNull()
            row != null
        }
        row!!.findViewById<View>(R.id.value).performClick()
    }

    /**
     * Gives the dialog's decor view an exact 1080 by 1920 size and lays it out. The looper is
     * idled before, so the dialog is built, and after, so work posted during layout runs. It
     * returns the decor view for searching.
     */
    private fun layout(dialog: Dialog): View {
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }
}
