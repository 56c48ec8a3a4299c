/*
 * Hosts the shared screen for one tracking day. onCreate reads the day number from the intent,
 * builds a TrackComponent scoped to that day, injects the common fields and binds the list,
 * loading container and header views. It then hands control to the subclass through setup and
 * getAdapter. Subclasses must call setPresenter inside setup, because the presenter is bound and
 * initialised right after; without it every presenter call here is skipped. A save goes through
 * onSaveStart and then onSaveSuccess or onSaveError, and both outcomes rebuild the activity so it
 * reloads from the same intent.
 */
package io.mbody360.tracker.track.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ActivityTrackBodyBinding
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackComponent
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.models.DoubleGoalView
import io.mbody360.tracker.track.presenters.TrackBasePresenter
import io.mbody360.tracker.track.views.TrackBaseView
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.dialogs.MessageDialog
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.ui.views.ViewModifier

import javax.inject.Inject
import javax.inject.Named

abstract class TrackBaseActivity :
		BaseActivity(), TrackBaseView {

	@Inject
	lateinit var unitSystem: EMBUnitSystem

	@Inject
	@field:Named("main_activity_view_modifier")
	lateinit var viewModifier: ViewModifier

	@Inject
	lateinit var inputHelper: InputHelper

	/**
	 * Set only through setPresenter from a subclass's setup; it stays null otherwise, so the safe
	 * calls below do nothing.
	 */
	private var presenter: TrackBasePresenter? = null
	private var loadingText: TextView? = null
	protected var trackDay: TextView? = null
	protected var dayNumber = 0

	protected var list: RecyclerView? = null
	var progress: RelativeLayout? = null
	protected var trackBodyDoubleGoal: DoubleGoalView? = null

	abstract fun setup(component: TrackComponent)

	abstract fun getAdapter(): RecyclerView.Adapter<*>

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Defaults to -1 when the extra is absent, and that value is passed to TrackModule as is.
		dayNumber = intent.getIntExtra(EXTRA_DAY_NUMBER, -1)
		val context = this
		val component = MBodyApplication
				.get(this)
				.appComponent().plus(TrackModule(dayNumber))
		component.inject(this)
		val binding = ActivityTrackBodyBinding.inflate(layoutInflater)
		list = binding.list
		progress = binding.container.loadingContainer
		trackDay = binding.trackDay
		loadingText = binding.container.loadingText
		trackBodyDoubleGoal = binding.trackBodyDoubleGoal
		setContentView(binding.root)

		list?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		fillToolbar("", true)
		// Must run before getAdapter and the presenter calls below, because subclasses inject
		// their own fields and register the presenter here.
		setup(component)
		list?.adapter = getAdapter()
		presenter?.bindView(this)
		presenter?.init()
		setResult(Activity.RESULT_CANCELED)
	}

	override fun onSaveStart() {
		runOnUiThreadIfAlive {
			loadingText?.text = getString(R.string.saving_changes)
			progress?.visibility = View.VISIBLE
		}
	}

	/**
	 * Reads the loading container's visibility rather than a separate flag, so any code that shows
	 * or hides progress, such as a subclass's setEntries, changes this answer.
	 */
	override fun isSaving() = progress?.visibility == View.VISIBLE

	override fun onSaveSuccess() {
		runOnUiThreadIfAlive {
			// Recreating runs onCreate again, which reloads the day's data after the save.
			recreate()
		}
	}

	override fun onSaveError() {
		runOnUiThreadIfAlive {
			Toast.makeText(
					this,
					R.string.save_error,
					Toast.LENGTH_SHORT
			).show()
			recreate()
		}
	}

	override fun onDestroy() {
		presenter?.unbindView(this)
		super.onDestroy()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only goal edits are handled here; other request codes, UPDATE_PROFILE included, go to
		// the superclass.
		if (requestCode == UPDATE_GOALS) {
			presenter?.reloadGoals()
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	protected fun showOutOfRangeDialog(isUrine: Boolean = false) {
		var message = getString(R.string.value_out_of_range)
		if (isUrine)
			message = getString(R.string.value_out_of_range_urine_ph)

		val dialog = MessageDialog(this)
		dialog.setData(message)
		dialog.initializeWithTitle(getString(R.string.notice))
		dialog.show()
	}

	override fun setTrackDay(dayNumber: Int, duration: Int) {
		trackDay?.text = getString(R.string.track_day_s_of_s,
				dayNumber.toString(), duration.toString())
	}

	override fun setDoubleTrackedGoal(bodyGoal: TrackedGoal, sleepGoal: TrackedGoal) {
	}

	fun setPresenter(presenter: TrackBasePresenter) {
		this.presenter = presenter
	}

	override fun notifyChange() {
		setResult(Activity.RESULT_OK)
	}

	companion object {
		const val UPDATE_GOALS = 101
		const val UPDATE_PROFILE = 102
		const val EXTRA_DAY_NUMBER = "dayNumber"
	}
}
