package io.mbody360.tracker.ui.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import io.mbody360.tracker.network.UrlCreator

import java.io.File

/**
 * The named icon from the assets the app downloads into filesDir/icons (the large variant when
 * there is one), or null while it is not there.
 */
fun View.setupIcon(iconName: String?, urlCreator: UrlCreator): Drawable? {
    if (iconName.isNullOrBlank()) return null
    val folder = File(context.filesDir, "icons")
    val file = listOf("${iconName}_xl.png", "$iconName.png").map { File(folder, it) }.firstOrNull { it.exists() }
    return file?.let { Drawable.createFromPath(it.path) }
}

/**
 * Shows the first drawable while checked and the second otherwise.
 */
fun CompoundButton.setButtonDrawable(checked: Int, unchecked: Int) {
    val states = StateListDrawable()
    states.addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(context, checked))
    states.addState(intArrayOf(), ContextCompat.getDrawable(context, unchecked))
    buttonDrawable = states
}
