/*
 * Returns fixed or device-derived text describing the app build, OS release and SDK level, and the
 * manufacturer and model, all taken from android.os.Build.
 */
package io.mbody360.tracker.utils

import android.os.Build

import kotlin.jvm.JvmStatic

object BuildUtils {

    @JvmStatic
    fun getAppVersion(): String = "2.6.6 (174)"

    @JvmStatic
    fun getAndroidVersion(): String = "Android " + Build.VERSION.RELEASE + " SDK " + Build.VERSION.SDK_INT

    @JvmStatic
    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL
}
