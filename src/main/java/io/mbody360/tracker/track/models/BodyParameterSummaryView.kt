/*
 * Shows the min, average and max of a body parameter, using a layout inflated into this
 * ConstraintLayout. Each setter parses its text through normalizeNumber into a Float and sets the
 * value's alpha to 1 when it is above zero. The average is optional: null hides its group.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import io.mbody360.tracker.R
import io.mbody360.tracker.extensions.normalizeNumber

class BodyParameterSummaryView(context: Context) : ConstraintLayout(context) {
    private val minView: TextView
    private val avgView: TextView
    private val maxView: TextView
    private val minLabel: TextView
    private val avgLabel: TextView
    private val maxLabel: TextView
    private val avgGroup: Group

    init {
        // With this view as the root, the layout's children attach to it, so the lookups below
        // find them.
        val view = ConstraintLayout.inflate(context, R.layout.body_parameter_summary_view, this)

        minView = view.findViewById(R.id.minValue)
        avgView = view.findViewById(R.id.avgValue)
        maxView = view.findViewById(R.id.maxValue)

        minLabel = view.findViewById(R.id.minLabel)
        avgLabel = view.findViewById(R.id.avgLabel)
        maxLabel = view.findViewById(R.id.maxLabel)

        avgGroup = view.findViewById(R.id.avgGroup)
    }

    fun setMin(min: CharSequence) {
        // "12.5" sets alpha to 1, while "0" leaves the alpha unchanged; text that is not a number
        // after normalizeNumber makes toFloat throw.
        setAlpha(min.toString().normalizeNumber().toFloat() > 0, minView)
        minView.text = min
    }

    fun setAvg(avg: CharSequence?) {
        avg?.let {
            setAlpha(avg.toString().normalizeNumber().toFloat() > 0, avgView)
            avgView.text = it
        }
        // A null average hides the group and leaves the old average text in place.
        updateViewStyles(!(avg == null))
    }

    fun setMax(max: CharSequence) {
        setAlpha(max.toString().normalizeNumber().toFloat() > 0, maxView)
        maxView.text = max
    }

    private fun setAlpha(
      shouldSet: Boolean,
      view: View
    ) {
        // Only ever raises alpha to 1; a later zero value does not lower it again.
        if (shouldSet) {
            view.alpha = 1f
        }
    }

    private fun updateViewStyles(avgVisible: Boolean) {
        if (avgVisible) {
            avgGroup.visibility = View.VISIBLE
        } else {
            avgGroup.visibility = View.GONE
        }
    }
}
