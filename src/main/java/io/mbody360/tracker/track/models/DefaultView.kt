/*
 * A one-line text row whose tap goes to an optional callback and whose text color shows whether
 * entries exist.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.mbody360.tracker.R

class DefaultView(context: Context) : LinearLayout(context) {
  private val nameView: TextView

  init {
    inflate(context, R.layout.item_text_1, this)
    nameView = findViewById(R.id.text)
  }

  fun setName(name: CharSequence) {
    nameView.text = name
  }

  fun onClick(listener: (() -> Unit)?) {
    // Only the text view takes taps, not the surrounding layout.
    nameView.setOnClickListener { listener?.invoke() }
  }

  /**
   * The color is black unless hasEntries is true, in which case it is lightBlue; both are resolved
   * from the text view's context.
   */
  fun setHasEnries(hasEntries: Boolean) {
    var color = ContextCompat.getColor(nameView.context, R.color.black)
    if (hasEntries) {
      color  = ContextCompat.getColor(nameView.context, R.color.lightBlue)
    }
    nameView.setTextColor(color)
  }
}
