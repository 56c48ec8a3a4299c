package io.mbody360.tracker.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports a caught error to Crashlytics without crashing. */
fun Throwable.sendReportToCrashlytics() {
    FirebaseCrashlytics.getInstance().recordException(this)
}
