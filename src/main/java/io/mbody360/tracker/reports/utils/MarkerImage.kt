/*
 * Draws a drawable as a chart marker at the highlighted point. draw puts the drawable's top-left
 * corner at the point plus the offset from setOffset and sizes it to the drawable's minimum width
 * and height. With a null context or no drawable, draw does nothing.
 */
package io.mbody360.tracker.reports.utils

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.IMarker

/** Draws a drawable at the highlighted entry, moved by the offset (ChartFragment centres it). */
class MarkerImage(context: Context?, @DrawableRes drawableRes: Int) : IMarker {

    private val drawable = context?.let { ContextCompat.getDrawable(it, drawableRes) }
    /**
     * Without a setOffset call, both offsets are 0 and the marker's corner sits exactly on the
     * point.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    fun setOffset(x: Float, y: Float) {
        offsetX = x
        offsetY = y
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val marker = drawable ?: return
        val left = (posX + offsetX).toInt()
        val top = (posY + offsetY).toInt()
        marker.setBounds(left, top, left + marker.minimumWidth, top + marker.minimumHeight)
        marker.draw(canvas)
    }
}
