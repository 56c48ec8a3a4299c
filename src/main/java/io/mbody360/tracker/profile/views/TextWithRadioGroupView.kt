/*
 * A labelled choice between two radio buttons, inflated from item_text_with_radio_group. The texts
 * come from string resources, the selection is set by view id, and each change is passed to the
 * caller's lambda with the newly checked id.
 */
package io.mbody360.tracker.profile.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import io.mbody360.tracker.R

class TextWithRadioGroupView : LinearLayout {

  private val textView: TextView
  private val radioFirst: RadioButton
  private val radioSecond: RadioButton
  private val radioGroup: RadioGroup

  constructor(context: Context) : super(context) {
    val view = View.inflate(context, R.layout.item_text_with_radio_group, this)
    textView = view.findViewById(R.id.text)
    radioFirst = view.findViewById(R.id.radio_first)
    radioSecond = view.findViewById(R.id.radio_second)
    radioGroup = view.findViewById(R.id.radio_group)
  }

  fun setText(@StringRes stringId: Int) {
    textView.setText(stringId)
  }

  fun setFirstRadioText(@StringRes stringId: Int) {
    radioFirst.setText(stringId)
  }

  fun setSecondRadioText(@StringRes stringId: Int) {
    radioSecond.setText(stringId)
  }

  /**
   * Null leaves the current selection as it is; a non-null id checks that button, which also fires
   * any listener already attached.
   */
  fun setRadioChecked(@IdRes checkedId: Int?) {
    if (checkedId != null) {
      radioGroup.check(checkedId)
    }
  }

  /**
   * The handler stays installed even when the listener is null; the id passed on is -1 when the
   * group is cleared.
   */
  fun setOnCheckChangedListener(listener: ((Int) -> Unit)?) {
    radioGroup.setOnCheckedChangeListener { _, id -> listener?.invoke(id) }
  }
}
