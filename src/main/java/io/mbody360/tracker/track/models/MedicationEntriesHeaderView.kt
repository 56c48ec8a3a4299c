/*
 * Inflates the message header layout into this view and displays one string resource, given by its
 * id through setText, in the message field.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import io.mbody360.tracker.R

class MedicationEntriesHeaderView(context: Context) : LinearLayout(context) {

    private val message: TextView

    init {
        val root = inflate(context, R.layout.message_header, this)

        message = root.findViewById(R.id.message)
    }

    fun setText(textResId: Int) {
        message.setText(textResId)
    }

}
