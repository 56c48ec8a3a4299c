package io.mbody360.tracker.track.models

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.mbody360.tracker.R

class IconRowView constructor(context: Context) : LinearLayout(context) {

    private val item: ConstraintLayout
    private val icon: ImageView
    private val text: TextView
    private val endText: TextView

    init {
        // Inflates item_more as a child of this row, so the lookups below search only within it.
        val view = inflate(context, R.layout.item_more, this)
        item = view.findViewById(R.id.item)
        icon = view.findViewById(R.id.icon)
        text = view.findViewById(R.id.text)
        endText = view.findViewById(R.id.end_text)
    }

    /** sets the drawable resource id for the icon */
    fun setIcon(iconResId: Int) {
        icon.setImageResource(iconResId)
    }

    /** sets the name for this item */
    fun setName(name: CharSequence?) {
        text.text = name
    }

    /** sets the value at the end of this item */
    fun setValue(value: CharSequence?) {
        // Made visible on every call, even with a null value. Nothing in this class hides it
        // again.
        endText.visibility = View.VISIBLE
        endText.text = value
    }

    /** sets the listener for this icon row */
    fun setOnClick(listener: (() -> Unit)?) {
        // A click handler is installed even when listener is null, in which case clicks do
        // nothing.
        item.setOnClickListener {
            listener?.invoke()
        }
    }
}
