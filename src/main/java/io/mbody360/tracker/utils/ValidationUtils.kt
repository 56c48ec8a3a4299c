/*
 * Validates sign-in input: the email against the Android email pattern, the password's strength,
 * and the reset code's length.
 */
package io.mbody360.tracker.utils

import android.text.TextUtils
import android.util.Patterns

import java.util.Locale

object ValidationUtils {
    /**
     * Check if email is valid
     */
    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Check if password is valid
     */
    fun isPasswordValid(pass: String?): Boolean {
        if (pass == null) return false
        if (pass.length < 8) return false
        // These two comparisons together require at least one uppercase and one lowercase letter.
        val containsLower = pass != pass.lowercase(Locale.US)
        val containsUpper = pass != pass.uppercase(Locale.US)
        // Any character other than ASCII letters, digits or space counts as special. For example,
        // "Abcdefg1!" passes and "Abcdefg12" fails.
        val containsSpecial = !pass.matches(Regex("[A-Za-z0-9 ]*"))
        val containsDigit = pass.matches(Regex(".*\\d.*"))
        return containsLower && containsUpper && containsSpecial && containsDigit
    }

    fun isPassResetCodeValid(code: String): Boolean {
        // A reset code needs at least six characters.
        return !TextUtils.isEmpty(code) && code.length > 5
    }
}
