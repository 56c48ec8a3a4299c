package io.mbody360.tracker.track.activities

import android.content.Context
import android.os.Bundle

import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.model.EMBInputType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.adapters.CustomBodyParameterController
import io.mbody360.tracker.track.presenters.CustomBodyParameterPresenter
import io.mbody360.tracker.track.views.TrackCustomBodyParameterView

/**
 * A screen listing the day's readings of one body parameter: the controller shows them, a tap
 * (or "add new") opens newOrEdit with the day moments, and saveEntry stores the edited one.
 */
abstract class TrackCustomBodyParameterActivity<T> : TrackBaseActivity(), TrackCustomBodyParameterView<T> {

    abstract fun titleRes(): Int

    abstract fun presenter(): CustomBodyParameterPresenter<T>

    abstract fun inputType(): EMBInputType

    abstract fun controller(): CustomBodyParameterController<T>

    abstract fun saveEntry()

    val controller: CustomBodyParameterController<T> by lazy {
        controller().also { c ->
            c.setOnItemClicked { item, isNew ->
                // Day moments come from the database, so they are read off the main thread.
                Thread {
                    val dayMoments: List<EMBDayMoment> = presenter().dayMoments
                    runOnUiThreadIfAlive { newOrEdit(item, dayMoments, isNew) }
                }.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fillToolbar(getString(titleRes()), true)
    }

    override fun getAdapter() = controller.adapter

    override fun setReadOnly(isReadOnly: Boolean) {
        controller.isReadOnly = isReadOnly
    }

    override fun setTrackDay(dayNumber: Int, duration: Int) {
        super.setTrackDay(dayNumber, duration)
        controller.dayNumber = dayNumber
        controller.duration = duration
    }

    override fun setTrackedGoal(entry: TrackedGoal) {
    }

    override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
    }

    override fun getContext(): Context = this
}
