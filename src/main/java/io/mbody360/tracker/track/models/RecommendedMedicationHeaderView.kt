package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout

/**
 * Header above the recommended products.
 */
class RecommendedMedicationHeaderView(context: Context) : LinearLayout(context)
