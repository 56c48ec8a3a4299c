/*
 * Condition tracking screen whose list is driven by a ConditionsController. The base onCreate
 * calls getAdapter, which creates the controller, and any change the controller reports is pushed
 * to the presenter and submitted at once. Entries, the read-only state and the day count all go
 * into the controller rather than into the base views.
 */
package io.mbody360.tracker.track.activities

import android.content.Context
import android.os.Bundle
import android.view.View

import com.airbnb.epoxy.EpoxyControllerAdapter

import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.adapters.ConditionsController
import io.mbody360.tracker.track.models.ConditionValue
import io.mbody360.tracker.track.presenters.ConditionsPresenter
import io.mbody360.tracker.track.views.TrackConditionView

import javax.inject.Inject

class TrackConditionActivity :
		TrackBaseActivity(), TrackConditionView {

	@Inject
	lateinit var presenter: ConditionsPresenter

	private var adapter: EpoxyControllerAdapter? = null
	lateinit var controller: ConditionsController

	override fun getAdapter(): EpoxyControllerAdapter {
		// The first call, from the base onCreate, finds no cached adapter and builds the
		// controller; onCreate below caches its adapter afterwards.
		return if (adapter != null) adapter!!
		else {
			controller = ConditionsController {
				// The lambda reads controller only when invoked, by which point the lateinit field
				// has been assigned.
				presenter.setChanges(controller.conditions)
				presenter.submitChanges()
			}
			controller.adapter
		}
	}

	fun setAdapter(value: EpoxyControllerAdapter?) {
		adapter = value
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Set before super.onCreate so the inflated layout uses the yellow item theme.
		setTheme(R.style.ItemBackgroundTheme_Yellow)
		super.onCreate(savedInstanceState)
		list
		setAdapter(controller.adapter)
	}

	override fun getContext(): Context = this

	override fun setup(component: TrackComponent) {
		component.inject(this)
		fillToolbar(getString(R.string.track_condition), true)
		setPresenter(presenter)
		logScreenEvent("TrackConditionScreen")
	}

	override fun setReadOnly(isReadOnly: Boolean) {
		controller.isReadOnly = isReadOnly
	}

	override fun setEntries(entries: List<ConditionValue>) {
		controller.conditions = entries
		progress?.visibility = View.GONE
	}

	override fun setTrackedGoal(entry: TrackedGoal) {
	}

	override fun setTrackedGoalType(goalType: EMBGoalType, goalName: String) {
	}

	override fun setTrackDay(dayNumber: Int, duration: Int) {
		controller.dayNumber = dayNumber
		controller.duration = duration
	}

	override fun setTrackEntry(entry: TrackDayWithTrack) {
		presenter.getConditionsEntries()
	}
}
