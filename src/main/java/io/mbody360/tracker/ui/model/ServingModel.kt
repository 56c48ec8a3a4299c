package io.mbody360.tracker.ui.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

/**
 * One serving icon in a row of servings (ServingsController); tapping it changes the count.
 */
class ServingModel(context: Context) : AppCompatImageView(context) {

    fun setDrawable(drawable: Drawable) {
        setImageDrawable(drawable)
    }

    fun setIsClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    fun setOnClickListener(listener: ((View) -> Unit)?) {
        setOnClickListener(listener?.let { View.OnClickListener(it) })
    }
}
