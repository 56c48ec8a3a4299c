/*
 * Checks that the two-value dialog returns its starting pair, 120 over 80, and that typing 135 in
 * the first field changes only the first value of the pair getDoubleValue returns.
 */
package io.mbody360.tracker.ui.dialogs

import io.mbody360.tracker.ui.dialogs.holders.DoubleInputHolder

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoubleInputDialogTest {

    @Test
    fun returnsBothValuesWithTheEditedOne() {
        val dialog = DoubleInputDialog(activity())
        dialog.setData(DoubleInputHolder("Systolic", "Diastolic", "mmHg", 120f, 80f))
        dialog.initializeWithTitle("Blood pressure")
        dialog.show()

        assertEquals(120f to 80f, dialog.getDoubleValue())
        dialog.fields().first().setText("135")
        assertEquals(135f to 80f, dialog.getDoubleValue())
    }
}
