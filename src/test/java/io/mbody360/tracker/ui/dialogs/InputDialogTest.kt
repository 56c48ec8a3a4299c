/*
 * Shows a temperature input dialog for an imperial user. The stored 37 appears as 98.6 in the
 * field, and getValue converts typed text back, so 100.4 returns 38.
 */
package io.mbody360.tracker.ui.dialogs

import com.f2prateek.rx.preferences.RxSharedPreferences

import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.other.InputHelper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InputDialogTest {

    @Test
    fun showsTheValueInTheUsersUnitAndReturnsTheEditInStoredUnits() {
        // Preferences come from a named SharedPreferences file of the Robolectric application, and
        // the unit falls back to IMPERIAL when unset.
        val prefs = RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("units", 0))
        val dialog = InputDialog(activity(), EMBUnitSystem.IMPERIAL, InputHelper(prefs.getString("unit", EMBUnitSystem.IMPERIAL.name)))
        dialog.setData("Temperature", EMBInputType.EMBInputTypeTemperature.number, 37f)
        dialog.initializeWithTitle("Temperature")
        dialog.show()

        val field = dialog.fields().single()
        // 37 × 9/5 + 32 = 98.6.
        assertEquals("98.6", field.text.toString())
        assertEquals(37f, dialog.getValue(), 0.01f)
        field.setText("100.4")
        // (100.4 − 32) × 5/9 = 38; the 0.01 tolerance absorbs float rounding.
        assertEquals(38f, dialog.getValue(), 0.01f)
    }
}
