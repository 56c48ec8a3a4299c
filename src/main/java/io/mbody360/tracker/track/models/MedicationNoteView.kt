/*
 * Inflates a layout holding a label and an editable text field into this view, and lets callers
 * set both texts and observe edits. onTextChange attaches a watcher that forwards the field's full
 * current text as a String whenever it changes.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.mbody360.tracker.R

class MedicationNoteView(context: Context): LinearLayout(context)
{
    private val textView: EditText
    private val labelView: TextView

    init {
        val rootView = inflate(context, R.layout.medication_note_view, this)
        textView = rootView.findViewById(R.id.text)
        labelView = rootView.findViewById(R.id.label)
    }

    fun setText(text: CharSequence) {
        // The EDITABLE buffer type keeps the field's content as an editable buffer, so the user
        // can keep editing text set here.
        textView.setText(text, TextView.BufferType.EDITABLE)
    }

    fun setLabel(label: CharSequence) {
        labelView.text = label
    }

    /**
     * Each call adds another watcher and earlier ones stay attached, so repeated calls on one view
     * notify every listener registered so far; a null listener still adds a watcher that does
     * nothing.
     */
    fun onTextChange(listener: ((String) -> Unit)?) {
        textView.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, including ones made through setText, not only on typing.
                listener?.invoke(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }
}
