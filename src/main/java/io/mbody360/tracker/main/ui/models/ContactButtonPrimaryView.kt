package io.mbody360.tracker.main.ui.models

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The main action button of a list (chat with the practitioner, add a new entry), with the count
 * of unread messages beside it when there are any.
 */
class ContactButtonPrimaryView(context: Context) : LinearLayout(context) {

    private val button = Button(context)
    private val unread = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(unread, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        unread.visibility = View.GONE
    }

    fun setText(text: Int) {
        button.setText(text)
    }

    fun setUnreadMessages(count: Int) {
        unread.text = count.toString()
        unread.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setIsEnabled(isEnabled: Boolean) {
        button.isEnabled = isEnabled
    }

    fun setShouldWrapContent(shouldWrapContent: Boolean) {
        button.layoutParams = if (shouldWrapContent) LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        else LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    fun setListener(listener: (() -> Unit)?) {
        button.setOnClickListener { listener?.invoke() }
    }
}
