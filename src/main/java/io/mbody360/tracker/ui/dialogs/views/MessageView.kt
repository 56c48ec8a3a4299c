package io.mbody360.tracker.ui.dialogs.views

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import io.mbody360.tracker.R

/**
 * Plain message text inside a CustomDialog list. MessageViewModel_ sets its text.
 */
class MessageView(context: Context) : AppCompatTextView(context) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dialog_padding)
        setPadding(padding, 0, padding, 0)
    }
}
