/*
 * Shows the delete-account dialog with an email and checks three things: that it displays that
 * email, that the delete button calls the callback once, and that cancel dismisses the dialog.
 */
package io.mbody360.tracker.ui.dialogs

import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import io.mbody360.tracker.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountDialogTest {

    @Test
    fun deleteReportsTheChoiceAndCancelCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var deletes = 0
        val dialog = DeleteAccountDialog(activity, "client@example.com") { deletes++ }
        dialog.show()

        assertEquals("client@example.com", dialog.findViewById<TextView>(R.id.dialog_delete_account_email).text.toString())
        dialog.findViewById<Button>(R.id.dialog_delete_account_save).performClick()
        assertEquals(1, deletes)
        // Delete leaves the dialog open; the cancel click below is what closes it.
        assertTrue(dialog.isShowing)

        dialog.findViewById<Button>(R.id.dialog_delete_account_cancel).performClick()
        assertFalse(dialog.isShowing)
    }
}
