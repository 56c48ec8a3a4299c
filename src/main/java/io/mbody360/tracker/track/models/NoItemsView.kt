/*
 * Inflates an empty-state layout with one image and one text, and lets callers fill both from
 * resource ids.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.mbody360.tracker.R

class NoItemsView(context: Context): LinearLayout(context) {

    private val image: ImageView
    private val text: TextView

    init {
        val root = inflate(context, R.layout.view_no_items, this)
        image = root.findViewById(R.id.image)
        text = root.findViewById(R.id.text)
    }

    fun setIcon(@DrawableRes iconResId: Int) {
        image.setImageResource(iconResId)
    }

    fun setText(@StringRes textResId: Int) {
        // Takes a string resource id rather than a literal, so the text is resolved through this
        // view's context resources.
        text.setText(textResId)
    }
}
