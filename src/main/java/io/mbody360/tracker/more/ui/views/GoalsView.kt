package io.mbody360.tracker.more.ui.views

import android.content.Context
import io.mbody360.tracker.more.ui.models.GoalValue

/** What GoalsPresenter shows: the track's goals, one updated row, and the back-navigation outcome. */
interface GoalsView {
    val viewContext: Context?
    fun setReadOnly(readOnly: Boolean)
    fun showItems(items: List<GoalValue>)
    fun goalUpdated(position: Int, goal: GoalValue)
    fun displayBackBlockedMessage()
    fun navigateBack()
    fun setFavouritesError()
}
