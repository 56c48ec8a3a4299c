package io.mbody360.tracker.planselection

import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan

/** One row of plan selection: a track of the user, with its dates and practitioner photo. */
data class PlanItemHolder(
    val t: TrackWithClientAndPlan?,
    val name: String?,
    val active: Boolean?,
    val start: String?,
    val end: String?,
    val isMostRecent: Boolean,
    val practitionerPhotoUri: String?
)
