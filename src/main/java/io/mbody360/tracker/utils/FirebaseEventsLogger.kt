/*
 * Sends named events through Firebase Analytics. Every public method forwards to log, which
 * attaches the stored practice name and, for some events, a source string.
 */
package io.mbody360.tracker.utils

import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.mbody360.tracker.MBodyApplication

/** Sends the app's analytics events, each tagged with the user's practice. */
class FirebaseEventsLogger(application: MBodyApplication, private val prefs: SharedPreferences) {

    private val analytics = FirebaseAnalytics.getInstance(application)

    fun logEnableGoogleFit() = log("enable_google_fit")

    fun logDisableGoogleFit() = log("disable_google_fit")

    fun logConfirmSupplementBuy(source: String) = log("confirm_supplement_buy", source)

    fun logCancelSupplementBuy(source: String) = log("cancel_supplement_buy", source)

    fun logScreenEvent(screenName: String) = log("screen_view", screenName)

    private fun log(event: String, source: String? = null) {
        analytics.logEvent(event, Bundle().apply {
            // The practice is read again for each event, so a change in preferences applies to the
            // next event. When the key is unset the value is null.
            putString("practice", prefs.getString(SharedPrefsConstants.PRACTICE_NAME_KEY, null))
            source?.let { putString("source", it) }
        })
    }
}
