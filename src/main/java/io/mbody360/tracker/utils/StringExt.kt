/*
 * Titlecases a lowercase first character using the default locale; otherwise the string is
 * returned unchanged.
 */
package io.mbody360.tracker.utils

import java.util.Locale

fun String.capitalize(): String {
    return this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}
