/*
 * Extension helpers that validate editable input and tidy numeric strings; isNumeric runs
 * normalizeNumber first, so a comma decimal separator is accepted.
 */
package io.mbody360.tracker.extensions

import android.text.Editable
import android.util.Patterns
import java.util.regex.Pattern

fun Editable.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun Editable.isValidPasswordLight(): Boolean = length >= 8

fun String.replaceSuffix(suffix: String, suffixReplacement: String): String {
    var result = this
    if (this.endsWith(suffix)) {
        // Matches only the last occurrence of the suffix
        val pattern = "(?s)" + Pattern.quote(suffix) + "(?!.*?" + Pattern.quote(suffix) + ")"
        result = this.replaceFirst(pattern.toRegex(), suffixReplacement)
    }
    return result
}

//Strings
fun String.normalizeNumber() = replaceFirst(",", ".")

fun String.isNumeric(): Boolean {
    try {
        val string = this.normalizeNumber() //One weird case is "," instead of "." in decimal dot
        string.toFloat()
    } catch (e: NumberFormatException) {
        return false
    }
    return true
}

fun String.removeZeroFromStart(): String {
    // Only one leading zero is dropped, so "007" becomes "07"; first() throws on an empty string.
    return if (this.first().toString() == "0") { this.drop(1)} else this
}
