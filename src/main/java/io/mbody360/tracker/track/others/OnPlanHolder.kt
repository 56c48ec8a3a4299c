package io.mbody360.tracker.track.others

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import io.mbody360.tracker.R

/**
 * Row of an on-plan meal item: its name and whether it was eaten (a switch).
 */
class OnPlanHolder : EpoxyHolder() {

    /**
     * A planned meal item of the day (planned or custom); value 1 means eaten.
     */
    interface PlanItem {
        fun name(): String
        fun getEntityValue(): Int
        fun setValue(value: Int)
    }

    lateinit var text: TextView
    lateinit var checkbox: CompoundButton

    override fun bindView(itemView: View) {
        text = itemView.findViewById(R.id.text)
        checkbox = itemView.findViewById(R.id.checkbox)
    }
}
