package io.mbody360.tracker.ui.other

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A progress bar whose height always equals its width.
 */
class SquareProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
