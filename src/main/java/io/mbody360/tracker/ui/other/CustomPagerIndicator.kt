/*
 * Keeps a row of dots and two arrows in step with a ViewPager2. setup wires the arrow taps to the
 * caller's callbacks, listens for page selections and draws the current state once. For each new
 * position, select rebuilds the dots and sets the arrows' visibility.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import io.mbody360.tracker.R

/**
 * A dot per pager page between two arrow buttons; the current page's dot is filled. Each arrow
 * hides where there is no page for it to go to.
 */
class CustomPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftButton = ImageButton(context)
    private val rightButton = ImageButton(context)
    private val dots = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        dots.gravity = Gravity.CENTER
        // Resource 0 clears the default button background, leaving only the arrow icon.
        leftButton.setBackgroundResource(0)
        rightButton.setBackgroundResource(0)
        leftButton.setImageResource(R.drawable.ic_arrow_left)
        rightButton.setImageResource(R.drawable.ic_arrow_right)
        addView(leftButton)
        // Width 0 with weight 1 gives the dots the space between the arrows, which keeps the
        // arrows at the ends.
        addView(dots, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
    }

    fun setup(pagerView: ViewPager2, leftClickListener: () -> Unit, rightClickListener: () -> Unit) {
        leftButton.setOnClickListener { leftClickListener() }
        rightButton.setOnClickListener { rightClickListener() }
        pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position, pagerView.adapter?.itemCount ?: 0)
        })
        // Draws the pager's present state at once instead of waiting for a selection; with no
        // adapter the count is 0 and no dots show.
        select(pagerView.currentItem, pagerView.adapter?.itemCount ?: 0)
    }

    private fun select(position: Int, count: Int) {
        // The dots are rebuilt from scratch each time, so a changed page count shows at the next
        // selection.
        dots.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.space_height_8dp)
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, if (i == position) R.color.black else R.color.lightBlack))
            }
            dots.addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // INVISIBLE keeps each arrow's space so the dots don't shift. With 3 pages at position 2
        // only the left arrow shows, and with 0 pages neither does.
        leftButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        rightButton.visibility = if (position < count - 1) View.VISIBLE else View.INVISIBLE
    }
}
