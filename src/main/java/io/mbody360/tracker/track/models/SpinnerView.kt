/*
 * Labeled dropdown whose adapter always puts the R.string.select placeholder at position 0, ahead
 * of the caller's items. As a result, positions passed to setSelected and reported to the
 * selection listener are one higher than indexes into the items list. The selection listener skips
 * the first selection event. An optional touch listener takes over all touch handling.
 */
package io.mbody360.tracker.track.models

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import io.mbody360.tracker.R

class SpinnerView(context: Context): LinearLayout(context) {

    private val label: TextView
    private val spinner: Spinner
    /**
     * Starts false and becomes true after the first onItemSelected call; nothing resets it.
     */
    private var userIsInteracting = false

    init {
        val rootView = inflate(context, R.layout.spinner_view, this)
        label = rootView.findViewById(R.id.label)
        spinner = rootView.findViewById(R.id.spinner)
    }

    fun setLabel(text: CharSequence) {
        label.text = text
    }

    fun setItems(items: List<String>) {
        val allItems = ArrayList<String>()
        allItems.add(context.getString(R.string.select))
        // Item i of items ends up at adapter position i + 1.
        allItems.addAll(items)

        val adapter = ArrayAdapter(
                context,
                R.layout.spinner_item_text_1,
                allItems
        )
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        spinner.adapter = adapter
    }

    fun setSelected(item: Int) {
        // Deferred through the spinner's message queue, so the selection is applied after the
        // current work rather than immediately.
        spinner.post { spinner.setSelection(item) }
    }

    fun setIsReadOnly(isReadOnly: Boolean) {
        spinner.isEnabled = !isReadOnly
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnClickedListener(listener: (() -> Unit)?) {
        listener?.let {
            // Returning true consumes every touch event, so the spinner's own touch handling does
            // not run; only ACTION_UP calls the listener. performClick here is called on this
            // SpinnerView, not on the spinner. A null listener leaves touch handling unchanged.
            spinner.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    listener.invoke()
                    performClick()
                }
                true
            }
        }
    }

    fun onSelectionChange(listener: ((Int) -> Unit)?) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The first selection event is not triggered by the user and is skipped
                if (userIsInteracting)
                    listener?.invoke(position)
                // Set after the check, so only the first event is skipped; every later selection
                // reaches the listener, including ones made through setSelected.
                userIsInteracting = true
            }
        }
    }
}
