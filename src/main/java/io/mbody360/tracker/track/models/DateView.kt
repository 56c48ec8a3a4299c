/*
 * A labelled time row that shows either the time text or an empty placeholder. A tap on any part
 * of the row reports the shown time back as hour and minute integers.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import io.mbody360.tracker.R

class DateView(context: Context) : LinearLayout(context) {
  private val label: TextView
  private val value: TextView
  private val empty: View
  private val root: View

  init {
    val view = inflate(context, R.layout.item_date, this)
    label = view.findViewById(R.id.text)
    value = view.findViewById(R.id.value)
    empty = view.findViewById(R.id.select)
    root = view.findViewById(R.id.root)

    label.setText(R.string.track_time)
  }

  /**
   * An empty label is ignored, which keeps the track_time text set in init.
   */
  fun setLabel(label: CharSequence) {
    if (label.isNotEmpty()) {
      this.label.text = label
    }
  }

  /**
   * Null and empty are treated alike and show only the placeholder; any other text shows only the
   * value view.
   */
  fun setTimeToBed(timeToBed: CharSequence?) {
    if (timeToBed.isNullOrEmpty()) {
      empty.visibility = VISIBLE
      value.visibility = GONE
    } else {
      value.visibility = VISIBLE
      empty.visibility = GONE
      value.text = timeToBed
    }
  }

  /**
   * This takes a function type rather than View.OnClickListener, so it adds an overload and leaves
   * this view's own listener untouched; the same handler goes on root, value and placeholder.
   */
  fun setOnClickListener(listener: ((Int, Int) -> Unit)?) {
    root.setOnClickListener { doClick(listener) }
    value.setOnClickListener { doClick(listener) }
    empty.setOnClickListener { doClick(listener) }
  }

  // Parses the shown "hour:minute" text; -1 for both when nothing is set.
  private fun doClick(listener: ((Int, Int) -> Unit)?) {
    val sequence = value.text.toString()
    var hour = -1
    var minute = -1
    if (sequence.isNotEmpty()) {
      // For "07:30" the split gives ["07", "30"], so the listener receives hour 7 and minute 30.
      val list = ":".toRegex().split(sequence, 0)
      // Trailing empty pieces are removed, so "07:30:" still yields just ["07", "30"].
      val parts = list.dropLastWhile { it.isEmpty() }.toTypedArray()
      hour = parts[0].toInt()
      minute = parts[1].toInt()
    }

    listener?.invoke(hour, minute)
  }

}
