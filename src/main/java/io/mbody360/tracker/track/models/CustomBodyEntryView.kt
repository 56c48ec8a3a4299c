/*
 * Shows one body entry row with a value, a time and an optional day-moment label, and can report
 * taps through a callback. Callers set the text, the read-only flag and the listener first. They
 * must then call finishSetup, because the click handler is only attached there and only when the
 * row is not read-only.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import io.mbody360.tracker.R

class CustomBodyEntryView(context: Context) : LinearLayout(context) {
  private val valueView: TextView
  private val timeView: TextView
  private val dayMomentView: TextView

  private var isReadOnly = false
  private var listener: (() -> Unit)? = null

  init {
    val view = inflate(context, R.layout.custom_body_entry_view, this)
    valueView = view.findViewById(R.id.value)
    timeView = view.findViewById(R.id.time)
    dayMomentView = view.findViewById(R.id.day_moment)
  }

  fun setValue(name: CharSequence) {
    valueView.text = name
  }

  fun setTime(name: CharSequence) {
    timeView.text = name
  }

  /**
   * A null name hides the label with GONE so it takes no space in the row; a non-null name fills
   * and shows it.
   */
  fun setDayMoment(name: CharSequence?) {
    if (name == null) {
      dayMomentView.visibility = GONE
    } else {
      dayMomentView.text = name
      dayMomentView.visibility = VISIBLE
    }
  }

  fun setIsReadOnly(isReadOnly: Boolean) {
    this.isReadOnly = isReadOnly
  }

  fun onClick(listener: (() -> Unit)?) {
    this.listener = listener
  }

  fun finishSetup() {
    if (!isReadOnly) {
      // The lambda reads listener when the tap happens, so a later onClick call still takes effect
      // once this has run.
      setOnClickListener { listener?.invoke() }
    }
  }
}
