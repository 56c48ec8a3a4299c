/*
 * Checks the note dialog. getMessage returns the typed text, the camera button calls the photo
 * callback given to setData with canSetPhoto true, and resetValues empties the message.
 */
package io.mbody360.tracker.ui.dialogs

import android.widget.ImageButton

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputTextDialogTest {

    @Test
    fun returnsTheTypedNoteAndAsksForAPhotoAndResetsToEmpty() {
        var photoRequests = 0
        val dialog = InputTextDialog(activity())
        dialog.setData("Slept badly", canSetPhoto = true) { photoRequests++ }
        dialog.initializeWithTitle("Note")
        dialog.show()

        dialog.fields().single().setText("Slept well")
        assertEquals("Slept well", dialog.getMessage())
        // Picks the camera button by its id among the dialog's image buttons.
        dialog.views<ImageButton>().first { it.id == io.mbody360.tracker.R.id.btn_camera }.performClick()
        assertEquals(1, photoRequests)

        dialog.resetValues()
        assertEquals("", dialog.getMessage())
    }
}
