package io.mbody360.tracker.track.models

import android.content.Context
import android.widget.LinearLayout

/**
 * Shown in the product list when the plan recommends no product.
 */
class NoMedicationRecommendationsView(context: Context) : LinearLayout(context)
