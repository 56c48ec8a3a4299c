/*
 * Row that shows a label from a string resource and a caller-supplied value text; a click anywhere
 * on its root layout invokes the caller's callback. The row itself does not change the value; it
 * only reports clicks.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.mbody360.tracker.R

class TextInputView(context: Context): LinearLayout(context) {

    private val textView: TextView
    private val valueView: TextView
    private val root: ConstraintLayout

    init {
        val rootView = inflate(context, R.layout.item_text_input, this)
        textView = rootView.findViewById(R.id.text)
        valueView = rootView.findViewById(R.id.value)
        root = rootView.findViewById(R.id.root)
    }

    fun setText(stringId: Int) {
        textView.setText(stringId)
    }

    fun setValue(text: CharSequence) {
        // The EDITABLE buffer type is requested even though the value view is a plain TextView.
        valueView.setText(text, TextView.BufferType.EDITABLE)
    }

    fun setListener(listener: (() -> Unit)?) {
        // A null listener still installs a click handler that does nothing, which leaves the root
        // clickable.
        root.setOnClickListener {
            listener?.invoke()
        }
    }
}
