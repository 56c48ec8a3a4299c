/*
 * Builds the text shader again on each size change, so the gradient spans the view's width from
 * the current text colour to the same colour at half alpha.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text painted with a left-to-right gradient from the text colour to a lighter shade.
 */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val start = currentTextColor
        // Only alpha changes: an opaque colour fades to alpha 127, and CLAMP keeps the end colour
        // past the width.
        val end = Color.argb(Color.alpha(start) / 2, Color.red(start), Color.green(start), Color.blue(start))
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, start, end, Shader.TileMode.CLAMP)
    }
}
