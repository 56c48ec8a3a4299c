/*
 * A row view that inflates a header layout into itself and shows a title given either as a string
 * resource or as plain text.
 */
package io.mbody360.tracker.planselection.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import io.mbody360.tracker.R

class HeaderView : LinearLayout {

    private val text: TextView

    constructor(context: Context) : super(context) {
        val view = LinearLayout.inflate(context, R.layout.item_meal_header, this)

        text = view.findViewById(R.id.text)
    }

    fun setText(@StringRes title: Int?) {
        // A null resource id leaves the current text unchanged, whereas setTextString with null
        // clears it.
        title?.let { text.setText(it) }
    }

    fun setTextString(title: CharSequence?) {
        text.text = title
    }
}
