/*
 * A frame holding a delete icon; a tap on the icon runs the callback given to onClick, and a null
 * callback makes taps do nothing.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import io.mbody360.tracker.R

class DeleteView(context: Context) : FrameLayout(context) {
  private val iconView: ImageView

  init {
    val view = inflate(context, R.layout.delete_view, this)

    iconView = view.findViewById(R.id.icon)
  }

  fun onClick(listener: (() -> Unit)?) {
    iconView.setOnClickListener { listener?.invoke() }
  }
}
