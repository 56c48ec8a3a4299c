/*
 * The main screen's three outcomes: show the current track, send the user to plan selection, or
 * announce a new track.
 */
package io.mbody360.tracker.main.ui.views

import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan

interface MainView {
    fun showTrack(track: TrackWithClientAndPlan)
    fun showPlanSelection()
    fun showNewTrack()
}
