/*
 * A labelled on/off row inflated from item_text_with_switch, with a progress bar that takes the
 * switch's place while loading is set. The label comes from a string resource. The checked state,
 * the loading state and the listener are each set on their own.
 */
package io.mbody360.tracker.profile.views

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import io.mbody360.tracker.R

class TextWithSwitchView : LinearLayout {

  private val textView: TextView
  private val switchView: SwitchCompat
  private val progressBar: ProgressBar

  constructor(context: Context) : super(context) {
    val view = View.inflate(context, R.layout.item_text_with_switch, this)
    textView = view.findViewById(R.id.text)
    switchView = view.findViewById(R.id.switch_view)
    progressBar = view.findViewById(R.id.progress)
  }

  fun setText(@StringRes stringId: Int) {
    textView.setText(stringId)
  }

  fun setChecked(isChecked: Boolean) {
    switchView.isChecked = isChecked
  }

  fun setLoading(isLoading: Boolean) {
    if (isLoading) {
      progressBar.visibility = VISIBLE
      // INVISIBLE rather than GONE keeps the switch's space, so the row does not shift when the
      // spinner appears.
      switchView.visibility = INVISIBLE
    } else {
      progressBar.visibility = GONE
      switchView.visibility = VISIBLE
    }
  }

  /**
   * A null listener detaches the handler, so that a setChecked made while rebinding reports to
   * nobody (programmatic changes are reported too).
   */
  fun setListener(listener: ((Boolean) -> Unit)?) {
    // Each non-null listener gets a new adapter that drops the button argument and passes on only
    // the new checked state.
    switchView.setOnCheckedChangeListener(listener?.let { CompoundButton.OnCheckedChangeListener { _, isChecked -> it(isChecked) } })
  }
}
