package io.mbody360.tracker.login.password

import android.content.Context
import android.view.View


/**
 * Empty row of a fixed height, given as a dimension resource (SpacerModel_).
 */
class Spacer(context: Context) : View(context) {

    fun setHeight(height: Int) {
        minimumHeight = resources.getDimensionPixelSize(height)
    }
}
