/*
 * Draws a circular image whose height is measured from the width spec, so it stays square at
 * whatever width the layout gives it.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.util.AttributeSet

import de.hdodenhof.circleimageview.CircleImageView

/**
 * A round image whose height always equals its width.
 */
class SquareCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CircleImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
