/*
 * Drives the tracking tab's overview of one plan day. The day number from the arguments fixes the
 * injected presenter's TrackModule, so moving to another day (arrow buttons or calendar) replaces
 * this fragment in its container rather than changing its state. The presenter reports back
 * through the TrackDayView callbacks: finishLoading works out the day's date for the calendar,
 * loadSlider and updateSlider fill the goals pager, the set…On callbacks add tracking buttons, and
 * the fasting callbacks follow IntermittentFastingTimerService. Most callbacks look up their view
 * on each call and do nothing once it is gone.
 */
package io.mbody360.tracker.track.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Picasso

import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.main.others.QuickLinkType
import io.mbody360.tracker.main.others.TimeHelper
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment
import io.mbody360.tracker.model.goal.TrackedGoal
import io.mbody360.tracker.track.TrackModule
import io.mbody360.tracker.track.activities.TrackBaseActivity
import io.mbody360.tracker.track.activities.TrackBodyActivity
import io.mbody360.tracker.track.activities.TrackConditionActivity
import io.mbody360.tracker.track.activities.TrackMedicationActivity
import io.mbody360.tracker.track.activities.TrackMeditationActivity
import io.mbody360.tracker.track.activities.TrackMovementActivity
import io.mbody360.tracker.track.activities.TrackNotesActivity
import io.mbody360.tracker.track.activities.TrackNutritionActivity
import io.mbody360.tracker.track.activities.TrackSupplementsActivity
import io.mbody360.tracker.track.adapters.DayAdapter
import io.mbody360.tracker.track.models.TrackItem
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDayModel
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDialogFragment
import io.mbody360.tracker.track.others.customCalendar.ICustomCalendarView
import io.mbody360.tracker.track.presenters.TrackDayPresenter
import io.mbody360.tracker.track.services.IntermittentFastingTimerService
import io.mbody360.tracker.track.views.TrackDayView
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.ui.other.TrackButtonView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * The day overview of the tracking tab: goals pager, day header with the calendar, the plan's
 * messages, the fasting timer and one button per kind of tracking the plan enables. Each button
 * opens its screen with the "dayNumber" extra. Moving to another day replaces this fragment in its
 * container with one for that day (TrackModule fixes the day).
 */
class TrackDayFragment : BaseFragment(), TrackDayView, ICustomCalendarView {

    @Inject
    lateinit var presenter: TrackDayPresenter

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Set once from the arguments in onCreate; changing the day means a new fragment.
     */
    private var dayNumber = 0
    /**
     * Built by loadSlider; while it is null, updateSlider builds it instead of updating.
     */
    private var dayAdapter: DayAdapter? = null
    /**
     * Kept so that months the presenter builds after navigation can be forwarded to the open
     * dialog.
     */
    private var calendar: CustomCalendarDialogFragment? = null
    /**
     * A linked map keeps the buttons in the order each kind was first reported. Reporting the same
     * screen again updates its state in place, without moving it or adding a duplicate.
     */
    private val trackButtons = linkedMapOf<Class<out Activity>, TrackItem>()
    /**
     * Mirrors the service's state as reported through setFastingStarted. It decides whether the
     * button stops or starts the timer, and whether ticks are shown.
     */
    private var fastingStarted = false
    /**
     * While the fasting quick link is present, shouldShowTimer keeps the timer button visible even
     * when asked to hide it.
     */
    private var fastingLink = false
    private var medicationHasPurchases = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before injection because TrackModule is built with it.
        dayNumber = requireArguments().getInt(TrackBaseActivity.EXTRA_DAY_NUMBER)
        MBodyApplication[requireContext()].appComponent().plus(TrackModule(dayNumber)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_track_day, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // openDay ignores days outside the plan, so the arrows need no bounds check here.
        view.findViewById<Button>(R.id.track_day_previous).setOnClickListener { openDay(dayNumber - 1) }
        view.findViewById<Button>(R.id.track_day_next).setOnClickListener { openDay(dayNumber + 1) }
        view.findViewById<Button>(R.id.track_day_calendar).setOnClickListener { openCalendar() }
        view.findViewById<Button>(R.id.track_day_fasting).setOnClickListener { startStopFasting() }
        presenter.bindView(this)
    }

    override fun onResume() {
        super.onResume()
        // Entries saved on a tracking screen change the buttons and the goals.
        if (presenter.trackDay != null) {
            // Before the first load trackDay is null, so a resume at that point skips both
            // reloads.
            presenter.reloadTrackStatus()
            presenter.loadTrackGoals(false)
        }
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only UPDATE_GOALS results reload the goals; other request codes are ignored.
        if (requestCode == TrackBaseActivity.UPDATE_GOALS) presenter.loadTrackGoals(false)
    }

    /**
     * Replaces this fragment in its container with the overview of day (1 to the plan's length).
     */
    fun openDay(day: Int) {
        // Nothing happens until the day is loaded. E.g. with duration 30 and dayNumber 5,
        // openDay(4) replaces this fragment, while openDay(0), openDay(31) and openDay(5) return
        // without change. id is the container this fragment was placed in, so the new day takes
        // the same spot.
        val duration = presenter.trackDay?.duration ?: return
        if (day < 1 || day > duration || day == dayNumber) return
        parentFragmentManager.beginTransaction().replace(id, newInstance(day)).commit()
    }

    private fun openCalendar() {
        val models = presenter.getCalendarModels()
        // No calendar days means no dialog is shown.
        if (models.isEmpty()) return
        calendar = CustomCalendarDialogFragment.newInstance(presenter.getMonthYearForCalendar(), true, models, { dialog, day ->
            dialog.dismiss()
            openDay(day)
        }).also {
            it.setListener(this)
            it.show(parentFragmentManager)
        }
    }

    /**
     * The presenter answers through receivePreviousMonthCalendarModels, which passes the models to
     * the open dialog.
     */
    override fun onPreviousMonthClicked() = presenter.makePreviousMonthCalendarModels()

    /**
     * The presenter answers through receiveNextMonthCalendarModels, which passes the models to the
     * open dialog.
     */
    override fun onNextMonthClicked() = presenter.makeNextMonthCalendarModels()

    override fun receiveNextMonthCalendarModels(models: MutableList<CustomCalendarDayModel>, nextMonth: String) {
        calendar?.receiveNextMonthCalendarModels(models, nextMonth)
    }

    override fun receivePreviousMonthCalendarModels(models: MutableList<CustomCalendarDayModel>, previousMonth: String) {
        calendar?.receivePreviousMonthCalendarModels(models, previousMonth)
    }

    /**
     * Starts the fasting timer service for this day, or asks the running one to stop (it saves
     * the fast and schedules its upload).
     */
    private fun startStopFasting() {
        val context = requireContext()
        // The service posts the new state through timerStarted (setFastingObservable).
        if (fastingStarted) {
            // Stopping notifies the running service by a local broadcast and then the presenter.
            // Starting notifies the presenter first and then starts the service in the foreground.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(IntermittentFastingTimerService.PAUSE))
            presenter.startStopTimer(false)
        } else {
            presenter.startStopTimer(true)
            ContextCompat.startForegroundService(context, Intent(context, IntermittentFastingTimerService::class.java))
        }
    }

    /**
     * Returns null once the view is gone, so the text setters below become no-ops.
     */
    private fun text(id: Int) = view?.findViewById<TextView>(id)

    override fun finishLoading() {
        val trackDay = presenter.trackDay ?: return
        // The calendar starts from this day's date.
        val date = Calendar.getInstance().apply {
            // Day 1 is the plan's start date itself and day 3 is two days later, hence dayNumber -
            // 1.
            time = trackDay.track.startDate()
            add(Calendar.DAY_OF_MONTH, dayNumber - 1)
        }.time
        // US locale keeps the month/day/year digits the same whatever the device language.
        val dateString = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
        presenter.formatDate(dateString)
        presenter.assignCurrentDate(dateString)
        // Passes whether the plan state is 2 and whether it is 1.
        presenter.makeCalendarModels(trackDay.trackRel.planState() == 2, trackDay.trackRel.planState() == 1)
    }

    override fun loadSlider(goals: List<TrackedGoal>, fastingStarted: Boolean) {
        val pager = view?.findViewById<ViewPager>(R.id.track_day_goals) ?: return
        // A fresh DayAdapter each call, hosted by this fragment's child fragment manager so that
        // its pages live and die with this fragment.
        val adapter = DayAdapter(dayNumber, presenter.trackDay?.duration ?: 0, childFragmentManager)
        adapter.setGoals(goals)
        dayAdapter = adapter
        pager.adapter = adapter
    }

    override fun updateSlider(goals: List<TrackedGoal>) {
        // Updates the existing pager adapter, and builds one through loadSlider when dayAdapter is
        // still null.
        dayAdapter?.updateGoals(goals) ?: loadSlider(goals, fastingStarted)
    }

    override fun setPlanName(name: String) {
        text(R.id.track_day_plan_title)?.text = name
    }

    /**
     * The plan title and the plan name share one text view.
     */
    override fun setPlanTitle(title: String) = setPlanName(title)

    override fun setDailyMessage(msg: String?) {
        text(R.id.track_day_message)?.text = msg.orEmpty()
    }

    override fun setPractitionerMessage(msg: String?) {
        text(R.id.track_day_practitioner_message)?.text = msg.orEmpty()
    }

    /**
     * The canceller's name is shown in the practitioner message text.
     */
    override fun setCancelledPractitionerMessage(cancelledByName: String) = setPractitionerMessage(cancelledByName)

    override fun setPractitionerAvatar(uri: Uri?) {
        // Picasso loads the avatar image into the view; nothing happens once the view is gone.
        view?.findViewById<ImageView>(R.id.track_day_practitioner_avatar)?.let { picasso.load(uri).into(it) }
    }

    override fun setDate(date: String) {
        text(R.id.track_day_date)?.text = date
    }

    /**
     * The end date is written to the same text view as the date.
     */
    override fun setEndDate(date: String) = setDate(date)

    override fun showTodayButton(shouldShow: Boolean) {
        view?.findViewById<View>(R.id.track_day_today)?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun setFinished(goal: String) {
        // Overwrites the practitioner message text.
        text(R.id.track_day_practitioner_message)?.text = goal
    }

    override fun setQuickLinks(quickLinks: List<QuickLinkType>) {
        // TrackDayPresenter sends the links from its io thread.
        if (quickLinks.isEmpty()) return
        runOnUiThreadIfFragmentAlive {
            // The fasting link is this overview's timer button.
            fastingLink = QuickLinkType.FASTING in quickLinks
            // Shows the timer button and refreshes its label from the state already known.
            if (fastingLink) { shouldShowTimer(true); setFastingStarted(fastingStarted) }
            childFragmentManager.beginTransaction()
                .replace(R.id.track_day_quick_links, QuickLinksFragment.newInstance(dayNumber, quickLinks))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Each tracking kind maps to the screen its button opens; buttons appear in the order these
     * callbacks first arrive.
     */
    override fun setNutritionOn(state: TrackItem) = showButton(TrackNutritionActivity::class.java, state)
    override fun setMovementOn(state: TrackItem) = showButton(TrackMovementActivity::class.java, state)
    override fun setSupplementsOn(state: TrackItem) = showButton(TrackSupplementsActivity::class.java, state)
    override fun setConditionOn(state: TrackItem) = showButton(TrackConditionActivity::class.java, state)
    override fun setBodyOn(state: TrackItem) = showButton(TrackBodyActivity::class.java, state)
    override fun setNotesOn(state: TrackItem) = showButton(TrackNotesActivity::class.java, state)
    override fun setMeditationOn(state: TrackItem) = showButton(TrackMeditationActivity::class.java, state)

    override fun setMedicationOn(state: TrackItem, hasPurchases: Boolean) {
        // Stored before the button is shown, the same way as for the other kinds.
        medicationHasPurchases = hasPurchases
        showButton(TrackMedicationActivity::class.java, state)
    }

    /**
     * Adds (or refreshes) the button of one kind of tracking; it opens screen for this day.
     */
    private fun showButton(screen: Class<out Activity>, state: TrackItem) {
        // The state is stored even when there is no view, so the next call rebuilds the row from
        // every kind reported so far. Each call clears and recreates all buttons. The tag is the
        // screen's simple class name.
        trackButtons[screen] = state
        val buttons = view?.findViewById<LinearLayout>(R.id.track_day_buttons) ?: return
        buttons.removeAllViews()
        for ((activity, item) in trackButtons) {
            buttons.addView(TrackButtonView(requireContext()).apply {
                setData(item)
                tag = activity.simpleName
                setOnClickListener { openScreen(activity) }
            })
        }
    }

    private fun openScreen(screen: Class<out Activity>) {
        // Every screen receives the day shown here under EXTRA_DAY_NUMBER.
        startActivity(Intent(requireContext(), screen).putExtra(TrackBaseActivity.EXTRA_DAY_NUMBER, dayNumber))
    }

    override fun setCalendarClickable(isClickable: Boolean) {
        view?.findViewById<View>(R.id.track_day_calendar)?.isEnabled = isClickable
    }

    override fun showFastingMessage(shouldShow: Boolean) {
    }

    override fun shouldShowTimer(shouldShow: Boolean) {
        // E.g. shouldShowTimer(false) while the fasting link is present keeps the button visible.
        view?.findViewById<View>(R.id.track_day_fasting)?.visibility = if (shouldShow || fastingLink) View.VISIBLE else View.GONE
    }

    override fun setFastingStarted(isFasting: Boolean?) {
        // A null state counts as not fasting.
        fastingStarted = isFasting == true
        view?.findViewById<Button>(R.id.track_day_fasting)?.setText(
            if (fastingStarted) R.string.track_fasting_stop else R.string.track_fasting_start)
    }

    override fun setFastingTimer(timerText: String) {
        // While fasting, the running time replaces the start/stop label on the same button.
        view?.findViewById<Button>(R.id.track_day_fasting)?.text = timerText
    }

    /**
     * Follows the fasting service: the running time on the button, and the button's state when the
     * timer starts or stops.
     */
    override fun setFastingObservable() {
        // Both observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed. Ticks are ignored when not fasting. Each value is a pair, and only its first
        // part is used.
        IntermittentFastingTimerService.tickChanged.observe(viewLifecycleOwner) { tick ->
            if (fastingStarted) setFastingTimer(tick.first)
        }
        IntermittentFastingTimerService.timerStarted.observe(viewLifecycleOwner) { started ->
            setFastingStarted(started.first)
        }
    }

    override fun syncFinished(success: Boolean) {
    }

    /**
     * Only the title is shown; the day number text is not used.
     */
    override fun updateWithNewPlan(planTitle: String, dayNumber: String) = setPlanName(planTitle)

    override fun resyncNeeded() {
    }

    companion object {
        @JvmStatic
        fun newInstance(dayNumber: Int) = TrackDayFragment().apply {
            // onCreate requires this argument to fix the day.
            arguments = Bundle().apply { putInt(TrackBaseActivity.EXTRA_DAY_NUMBER, dayNumber) }
        }
    }
}
