/*
 * Checks that the message dialog shows its text in a TextView and that its positive button, given
 * text and a listener before show, calls that listener.
 */
package io.mbody360.tracker.ui.dialogs

import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    @Test
    fun showsTheMessageAndReportsTheTapWithoutClosing() {
        var taps = 0
        val dialog = MessageDialog(activity())
        dialog.setData("Your changes were saved.")
        dialog.initializeWithTitle("Notice")
        dialog.showPositiveButtonWithText("OK")
        dialog.setPositiveButtonListener { taps++ }
        dialog.show()

        assertTrue(dialog.views<TextView>().any { it.text.toString() == "Your changes were saved." })
        dialog.saveBtn.performClick()
        assertEquals(1, taps)
        // The positive button's listener runs, but the dialog stays shown.
        assertTrue(dialog.isShowing)
    }
}
