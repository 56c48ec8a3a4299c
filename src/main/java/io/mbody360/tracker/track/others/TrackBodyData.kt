package io.mbody360.tracker.track.others

import io.mbody360.tracker.db.entity.relations.PainIndexScaleWithPlan
import io.mbody360.tracker.ui.adapters.InputItem

/**
 * What the body screen shows: the plan's pain index scales and the day's body parameters.
 */
data class TrackBodyData(
    val painIndexScale: List<PainIndexScaleWithPlan>,
    val bodyParameters: List<InputItem>
)
