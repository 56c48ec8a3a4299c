/*
 * Draws one kind of tracking as a bar graph: the unit label on top, the bars with grid lines, and
 * a total line underneath. The presenter, bound when the view is created and unbound when it is
 * destroyed, delivers the values through setValues. setValues picks a step from the subclass's
 * scale settings and hands the values, top and interval count to BarsView, which redraws.
 */
package io.mbody360.tracker.track.fragments.graphs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import io.mbody360.tracker.R
import io.mbody360.tracker.track.presenters.graphs.GraphPresenter
import io.mbody360.tracker.track.views.GraphView

import kotlin.math.ceil
import kotlin.math.max

/**
 * A bar graph of one kind of tracking, one bar per plan day up to the day shown, with horizontal
 * grid lines and (when showTotals) the total under it. Subclasses give the presenter and the
 * scale.
 */
abstract class GraphFragment : Fragment(), GraphView {

    /**
     * Called separately for bind, init and unbind, so it should return the same presenter each
     * time for unbindView to reach the one that was bound.
     */
    abstract fun presenter(): GraphPresenter

    @StringRes
    abstract fun getGraphUnit(): Int

    @StringRes
    abstract fun getTotalString(): Int

    /** Top of the scale, raised to fit the highest value. */
    abstract fun preferedTopValue(): Int

    abstract fun showTotals(): Boolean

    /**
     * Number of grid intervals; the scale's top is the step times this count.
     */
    abstract fun verticalIntervals(): Int

    /** Grid lines fall on multiples of this. */
    abstract fun verticalIntervalMinFraction(): Int

    /**
     * Created in onCreateView; setValues does nothing to them before that.
     */
    private var bars: BarsView? = null
    private var total: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val height = resources.getDimensionPixelSize(R.dimen.graph_height)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(getGraphUnit()) })
            // The bars take the full width and a fixed graph_height, between the unit label and
            // the total.
            bars = BarsView(context).also { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)) }
            total = TextView(context).also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().bindView(this)
        presenter().init()
    }

    override fun onDestroyView() {
        presenter().unbindView(this)
        super.onDestroyView()
    }

    override fun setValues(values: List<Float>) {
        val highest = values.maxOrNull() ?: 0f
        // The step is the larger of the preferred top and the highest value, divided by the
        // interval count and then by the fraction, rounded up, at least 1, then multiplied back by
        // the fraction. E.g. preferred 60, highest 45, 4 intervals, fraction 5 gives 3, so the
        // step is 15 and the top 60. An empty list uses the preferred top alone.
        val step = max(1, ceil(max(preferedTopValue().toFloat(), highest) / verticalIntervals() / verticalIntervalMinFraction()).toInt()) *
                verticalIntervalMinFraction()
        bars?.show(values, step * verticalIntervals().toFloat(), verticalIntervals())
        total?.visibility = if (showTotals()) View.VISIBLE else View.GONE
        // The total is the sum of all values with one decimal, e.g. 10 and 20.5 give 30.5.
        total?.text = getString(getTotalString()) + ": " + String.format("%.1f", values.sum())
    }

    /**
     * Draws the bars scaled to top, with intervals grid lines.
     */
    private class BarsView(context: Context) : View(context) {
        private val barPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.lightBlue) }
        /**
         * Alpha 40 out of 255 makes the grid a faint black.
         */
        private val gridPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.black); alpha = 40 }
        var values: List<Float> = emptyList()
            private set
        var top = 1f
            private set
        private var intervals = 1

        fun show(values: List<Float>, top: Float, intervals: Int) {
            this.values = values
            this.top = top
            this.intervals = intervals
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val h = height.toFloat()
            // Draws intervals + 1 lines from the bottom edge up to the top edge. E.g. 4 intervals
            // at height 200 give lines at y 200, 150, 100, 50 and 0.
            for (i in 0..intervals) {
                val y = h - h * i / intervals
                canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
            }
            // With no values only the grid is drawn.
            if (values.isEmpty()) return
            val slot = width.toFloat() / values.size
            values.forEachIndexed { i, value ->
                val barTop = h - h * (value / top).coerceIn(0f, 1f)
                // Each bar is inset by 15% of its slot on both sides, so it fills 70% of the
                // slot's width.
                canvas.drawRect(i * slot + slot * 0.15f, barTop, (i + 1) * slot - slot * 0.15f, h, barPaint)
            }
        }
    }
}
