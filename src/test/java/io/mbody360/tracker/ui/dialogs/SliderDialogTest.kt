/*
 * Sets a slider dialog to 40 with two bands. It checks that the band holding 40, Poor, is shown by
 * name, and that getValue follows the SeekBar after key presses move it.
 */
package io.mbody360.tracker.ui.dialogs

import android.view.KeyEvent
import android.widget.SeekBar
import android.widget.TextView

import io.mbody360.tracker.track.others.SliderScaleItem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SliderDialogTest {

    @Test
    fun namesTheBandAndReturnsThePositionTheUserMovedTo() {
        val dialog = SliderDialog(activity())
        dialog.setData(40f, listOf(SliderScaleItem("Poor", 1, 50), SliderScaleItem("Good", 51, 100)))
        dialog.initializeWithTitle("Sleep quality")
        dialog.show()

        assertEquals(40f, dialog.getValue())
        assertTrue(dialog.views<TextView>().any { it.text.toString() == "Poor" })
        val slider = dialog.views<SeekBar>().single()
        repeat(3) { slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        // Three right-arrow presses take the value from 40 to 55, five per press.
        assertEquals(55f, dialog.getValue())
    }
}
