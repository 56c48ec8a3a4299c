/*
 * A row with a label and a button, inflated from item_text_with_button; both texts are set from
 * string resources.
 */
package io.mbody360.tracker.profile.views

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import io.mbody360.tracker.R

class TextWithButtonView : LinearLayout {

  private val textView: TextView
  private val button: Button

  constructor(context: Context) : super(context) {
    val view = View.inflate(context, R.layout.item_text_with_button, this)
    textView = view.findViewById(R.id.text)
    button = view.findViewById(R.id.button)
  }

  fun setButtonText(@StringRes stringId: Int) {
    button.setText(stringId)
  }

  fun setText(@StringRes stringId: Int) {
    textView.setText(stringId)
  }

  /**
   * The click handler is installed even for a null listener, so the button still takes clicks but
   * does nothing.
   */
  fun setListener(listener: (() -> Unit)?) {
    button.setOnClickListener { listener?.invoke() }
  }
}
