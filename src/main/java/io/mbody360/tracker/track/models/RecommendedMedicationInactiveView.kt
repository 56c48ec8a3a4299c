package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout

/**
 * Row for a recommended product that is no longer active.
 */
class RecommendedMedicationInactiveView(context: Context) : LinearLayout(context)
