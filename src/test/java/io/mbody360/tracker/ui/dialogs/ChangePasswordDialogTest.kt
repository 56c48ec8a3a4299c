/*
 * Drives the change-password dialog through three saves. A password that fails the check puts an
 * error on the first field's layout. A valid password with a differing confirmation clears that
 * error and flags the confirmation. Matching values pass the password to the callback and close
 * the dialog.
 */
package io.mbody360.tracker.ui.dialogs

import com.google.android.material.textfield.TextInputLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordDialogTest {

    @Test
    fun checksThePasswordThenTheConfirmationAndReturnsTheNewPassword() {
        val saved = mutableListOf<String>()
        val dialog = ChangePasswordDialog(activity()) { saved.add(it) }
        dialog.initializeWithTitle("Change password")
        dialog.show()
        val (password, confirmation) = dialog.fields()

        password.setText("short")
        dialog.saveBtn.performClick()
        // views() lays the dialog out and lists layouts in view-tree order, so the first is the
        // password's and the second the confirmation's.
        val (passwordLayout, confirmationLayout) = dialog.views<TextInputLayout>()
        assertEquals(dialog.context.getString(io.mbody360.tracker.R.string.login_error_invalid_password), passwordLayout.error)

        password.setText("Abc!1234")
        confirmation.setText("Abc!1235")
        dialog.saveBtn.performClick()
        dialog.views<TextInputLayout>()
        assertNull(passwordLayout.error)
        assertEquals(dialog.context.getString(io.mbody360.tracker.R.string.reset_password_confimation_not_match), confirmationLayout.error)

        confirmation.setText("Abc!1234")
        dialog.saveBtn.performClick()
        assertEquals(listOf("Abc!1234"), saved)
        assertFalse(dialog.isShowing)
    }
}
