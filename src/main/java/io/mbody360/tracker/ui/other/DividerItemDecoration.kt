/*
 * Draws after the rows, so each divider sits on top of them. There is one per attached child
 * except the last, spanning the list's width inside its padding.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a divider below every row but the last.
 */
class DividerItemDecoration(context: Context?, divider: Int) : RecyclerView.ItemDecoration() {

    /**
     * A null context leaves no drawable, and onDrawOver then draws nothing.
     */
    private val divider: Drawable? = context?.let { ContextCompat.getDrawable(it, divider) }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
