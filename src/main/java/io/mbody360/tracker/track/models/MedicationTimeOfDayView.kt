package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout

/**
 * Row naming a time of day in the medication schedule.
 */
class MedicationTimeOfDayView(context: Context) : LinearLayout(context)
