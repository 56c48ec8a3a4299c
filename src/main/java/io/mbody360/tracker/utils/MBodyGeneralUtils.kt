/*
 * Starts activityClass in a fresh task and clears the existing stack. FLAG_ACTIVITY_CLEAR_TASK
 * only takes effect together with FLAG_ACTIVITY_NEW_TASK.
 */
package io.mbody360.tracker.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

fun <T : Activity> Context.startNewClearStackActivity(activityClass: Class<T>) {
    Intent(this, activityClass).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }.also {
        startActivity(it)
    }
}
