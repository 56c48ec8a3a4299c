package io.mbody360.tracker.track.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import io.mbody360.tracker.R

/**
 * A condition of the day with a switch: on when the client had it. Switching toggles the value
 * and calls toggleCallback (the screen saves at once).
 */
class ConditionCategoryItem(context: Context) : FrameLayout(context) {

    private val text: TextView
    private val checkbox: CompoundButton
    private var value: ConditionValue? = null
    private var toggleCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_checkbox_view, this, true)
        text = findViewById(R.id.text)
        checkbox = findViewById(R.id.checkbox)
    }

    fun bind(value: ConditionValue) {
        this.value = value
        text.text = value.condition.name
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = value.isSelected()
        checkbox.setOnCheckedChangeListener { _, _ ->
            value.toggle()
            toggleCallback?.invoke()
        }
    }

    fun setReadOnly(readOnly: Boolean) {
        checkbox.isEnabled = !readOnly
    }

    fun setToggleCallback(callback: (() -> Unit)?) {
        toggleCallback = callback
    }
}
