/*
 * Drives the screen for one plan day (chosen by dayNumber) and a month calendar of plan days,
 * reading from TrackModel and pushing results to TrackDayView. bindView loads the track day first,
 * and only then does init start several independent Rx loads: plan info, a random daily message,
 * quick links, entry status, favourite goals and intermittent fasting state. The fasting logic
 * combines the day's goal, a stored fasting entry and SharedPreferences keys, and writes the
 * result into static fields of IntermittentFastingTimerService. The calendar part must be started
 * with assignCurrentDate and then makeCalendarModels. It builds a 42-cell grid, marks plan days
 * through asynchronous entry checks counted by two counters, and sends the list to the view once
 * every check has returned.
 */
package io.mbody360.tracker.track.presenters

import android.content.SharedPreferences
import android.net.Uri

import androidx.core.util.Pair

import io.mbody360.tracker.R
import io.mbody360.tracker.api.TrackModel
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.extensions.removeZeroFromStart
import io.mbody360.tracker.main.others.QuickLinkType
import io.mbody360.tracker.main.others.TimeHelper
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.track.models.TrackItem
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDayModel
import io.mbody360.tracker.track.services.IntermittentFastingTimerService
import io.mbody360.tracker.track.views.TrackDayView
import io.mbody360.tracker.ui.presenters.Presenter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * One instance serves a single plan day, dayNumber, which never changes. The calendar and
 * completed-plan methods reuse the same injected model, preferences and time helper.
 */
class TrackDayPresenter(
        val model: TrackModel,
        val dayNumber: Int,
        val urlCreator: UrlCreator,
        val sp: SharedPreferences,
        val timeHelper: TimeHelper
) : Presenter<TrackDayView>() {
    /**
     * Used only to pick one of the day's daily messages at random.
     */
    private val rnd = Random()
    /**
     * Formats the finish, end and new-plan start dates as the full month name, the unpadded day
     * and a four-digit year.
     */
    private val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())

    /**
     * Null until the load in bindView delivers. Several methods dereference it with !!, so they
     * only work after that load.
     */
    var trackDay: TrackDayWithTrack? = null
    /**
     * Written by bindView and again by getClientName, which loads day 1 instead of dayNumber.
     */
    private var trackWithClientAndPlan: TrackWithClientAndPlan? = null
    /**
     * Only formatDate sets this, through isDateToday.
     */
    var currentDateIsToday: Boolean = false
        private set
    /**
     * The goal in minutes times 60. A value of 0 means there is no goal, and
     * checkIfShouldShowTimer then hides the timer.
     */
    private var currentGoalValueInSeconds: Float = 0f
    /**
     * Seconds of fasting, rebuilt on every getIntermittentFastingGoal run from the stored entry
     * plus the timer state in preferences.
     */
    private var currentFastingTime: Float = 0f
    var isPlanCompletedScreen = false
    /**
     * Copied from shouldTrackIntermittentFasting each time the fasting goal loads.
     */
    var flag = false
    /**
     * Set only by isDateToday. isModelClickable compares plan dates against it, so formatDate must
     * have run before the calendar marks clickable days.
     */
    private var todayDate: Date? = null
    lateinit var name: String

    private var shouldTrackIntermittentFasting = false

    /**
     * Fetches this presenter's track day on the io scheduler and handles it on the main thread.
     * Any error only asks the view to resync.
     */
    override fun bindView(view: TrackDayView) {
        super.bindView(view)

        Observable.just(model)
                .flatMap { m -> m.getTrackDay(dayNumber) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ trackDayWithTrack ->
                    trackDay = trackDayWithTrack
                    // Keeps the track, plan and client relation so init's plan-info and
                    // daily-message loads can use it.
                    trackWithClientAndPlan = trackDayWithTrack?.trackRel
                    // init runs only here, after the data has arrived, because its streams
                    // dereference trackDay and trackWithClientAndPlan.
                    init()
                }, { view.resyncNeeded() })
    }

    /**
     * Starts every per-day load in parallel. Each one reports to the view on its own, so their
     * callbacks can arrive in any order.
     */
    fun init() {
        // Does nothing if the view has already been unbound.
        val view = view() ?: return

        // Pairs the track relation with its finish date for this day. The finish date is computed
        // inside flatMap, so it runs on the io scheduler, and only the first element of the pair
        // is read below.
        val fetchPlanInfo = Observable.just(trackWithClientAndPlan)
                .flatMap { trackWithClientAndPlan ->
                    Observable.zip(Observable.just(trackWithClientAndPlan),
                            Observable.just(trackWithClientAndPlan!!.track.getFinishDate(dayNumber, trackWithClientAndPlan.plan))) { track1, finishDate ->
                        Pair(track1, finishDate)
                    }
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null pair element skips every view update in this callback.
                    val track = it?.first

                    if (track != null) {
                        //plan has finished
                        if (track.planState() == 2) {
                            val endDate = track.endDate
                            if (endDate != null)
                                // With no end date stored, no finished label is shown, although
                                // the title and avatar are still set.
                                view.setFinished(formatter.format(endDate))
                        }

                        view.setPlanTitle(track.track.planName)
                        // When the photo URL comes back null, the view receives a null Uri rather
                        // than being skipped.
                        view.setPractitionerAvatar(urlCreator.practitionerPhoto(track.practitioner?.photoId)?.let { Uri.parse(it) })
                    }
                }, {
                    Timber.e("Avatar error", it)
                })

        // Loads the messages for this day and plan and picks one uniformly at random. With 3
        // messages, nextInt(3) yields an index from 0 to 2.
        val fetchRandomDailyMessage = Observable.just(model)
                .flatMap { m -> m.getDailyMessages(dayNumber, trackWithClientAndPlan!!.plan) }
                .map {
                    // An empty list maps to null, which reaches the view as a null message.
                    if (it.isNotEmpty())
                        it[rnd.nextInt(it.size)]
                    else null
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dailyMessage ->
                    view.setDailyMessage(dailyMessage?.message)
                }, {
                    Timber.e("Daily message error", it)
                })

        // getQuickLinks is called inside map only for its side effect of pushing links to the
        // view. Because observeOn comes before map, it runs on the main thread and the subscriber
        // has nothing left to do.
        val fetchQuickLinks = Observable.just(trackDay)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map { getQuickLinks(it) }
                .subscribe({

                }, { err ->
                    Timber.e("Error on getting quick links", err)
                })
        // These four calls register their own subscriptions and do not wait on the three streams
        // above.
        reloadTrackStatus()

        loadTrackGoals(true)

        getIntermittentFastingGoal()

        view.setFastingObservable()

        // The three streams created in this method are handed over here, so they are released
        // together when the view unbinds.
        unsubscribeOnUnbindView(
                fetchPlanInfo,
                fetchRandomDailyMessage,
                fetchQuickLinks
        )
    }

    /**
     * Turns a MM/dd/yyyy string into dd-MMM-yyyy and then swaps the dashes for spaces. The month
     * abbreviation comes from the default locale, and the today button follows whether the date is
     * today.
     */
    fun formatDate(date: String) {
        val view = view()
        try {
            val parsedDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(date)
            val displayFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val str = displayFormat.format(parsedDate!!)
            val final = str.replace("-", " ")
            // Also refreshes todayDate as a side effect, which the calendar's clickability check
            // relies on.
            currentDateIsToday = isDateToday(date)

            view!!.setDate(final)
            view.showTodayButton(currentDateIsToday)

        } catch (e: ParseException) {
            // Only a ParseException is caught. On that path the raw input is shown unchanged and
            // the today button is hidden.
            view!!.setDate(date)
            view.showTodayButton(false)
            e.printStackTrace()
        }
    }

    private fun isDateToday(date: String): Boolean {
        // This is reached only after a successful parse, so the string has the month, day and year
        // parts indexed below.
        val dateArray = date.split("/")
        // todayDate comes from a fresh calendar holding the current time, and becomes the cutoff
        // used by isModelClickable.
        val cal = Calendar.getInstance()
        todayDate = cal.time
        var day = cal.get(Calendar.DAY_OF_MONTH).toString()
        var month = (cal.get(Calendar.MONTH) + 1).toString()
        var year = cal.get(Calendar.YEAR).toString()

        // Leading zeros are stripped from the month and day parts before comparing, so a day field
        // of 07 matches day 7. The year part is compared as written.
        return (dateArray[1].removeZeroFromStart() == day && dateArray[0].removeZeroFromStart() == month && dateArray[2] == year)
    }

    /**
     * Streams the favourite goals one by one, drops those whose tracking is off for this day, and
     * collects the rest. shouldLoadSlider true builds the slider, as init does; false only updates
     * it.
     */
    fun loadTrackGoals(shouldLoadSlider: Boolean) {
        val view = view()
        if (view != null) {
            val subscribeLoadGoals = Observable.just(model).flatMap {
                it.getFavouriteGoals(trackDay)
            }.flatMapIterable { list ->
                list
            }.filter { goal ->
                val (type) = goal
                // Parentheses are stripped from the tag first, so "(sleep)" matches "sleep". Tags
                // not listed here are always kept.
                when (type.tags.replace("(", "").replace(")", "")) {
                    "weight_loss" -> trackDay!!.trackingWeight()
                    "sleep" -> trackDay!!.trackingSleep()
                    "intermittent_fasting" -> trackDay!!.trackingFasting()
                    "meditation" -> trackDay!!.trackingMeditation()
                    else -> true
                }

            }.toList()
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe({ tracked ->
                        if (shouldLoadSlider) view.loadSlider(tracked, true) else view.updateSlider(tracked)
                    }, { error ->
                        Timber.e(error.message)
                    })

            // Each call registers a new subscription, so repeated calls each add one to the unbind
            // list.
            unsubscribeOnUnbindView(subscribeLoadGoals)
        }

    }

    /**
     * Builds the list with water before fasting. A null trackDay gives an empty list, and the view
     * is still told.
     */
    private fun getQuickLinks(trackDay: TrackDayWithTrack?) {
        val items = ArrayList<QuickLinkType>()

        if (trackDay?.trackingFluids() == true)
            items.add(QuickLinkType.WATER)

        if (trackDay?.trackingFasting() == true)
            items.add(QuickLinkType.FASTING)

        // Skipped if the view is gone by the time the list is built.
        view()?.setQuickLinks(items)
    }

    /**
     * Read by checkIfShouldShowTimer only through the service's isTimerStarted, which is set from
     * this value.
     */
    private var isTimerRunning: Boolean = false //whether the timer is on or off

    //is there a goal for IF, if yes, check the fasting entry of the day the timer runs from
    //if there is, set the goal value, calculate finished logs so far to check if timer should be on or off
    fun getIntermittentFastingGoal() {
        // Flow: goal → pair it with trackDay → store the goal and plan day in fields and statics →
        // choose the day whose entry counts → load that day → its fasting entry → add completed
        // and timer seconds → report to the view.
        val view = view()
        if (view != null) {
            val subscription = Observable.just(model)
                    .flatMap {
                        it.getIntermittentFastingGoal(trackDay)
                    }.flatMap { value ->
                        Observable.zip(Observable.just(value), Observable.just(trackDay)) { t1, t2 ->
                            kotlin.Pair(t1, t2)
                        }
                    }
                    .flatMap { f ->
                        //get the goal value that user set in seconds (the goal value is saved in minutes)
                        currentGoalValueInSeconds = f.first!!.goalValue.times(60).toFloat()

                        // This is a static field on the service, so the most recent presenter to
                        // load a goal decides the value the service sees.
                        IntermittentFastingTimerService.currentGoalValueInSeconds = currentGoalValueInSeconds

                        //current plan day track for the logged in user
                        currentPlanDayTrack = f.second!!.currentPlanDayNumber()
                        // The same plan day is kept locally for checkIfShouldShowTimer and the
                        // seeding checks below.
                        IntermittentFastingTimerService.currentPlanDayTrack = f.second!!.currentPlanDayNumber()

                        //does the user have IF enabled in plan
                        val planRel = f.second!!.trackRel.planRel
                        // Both planRel and plan are dereferenced with !!, so a missing plan fails
                        // the stream and only reaches the error log.
                        shouldTrackIntermittentFasting = planRel!!.plan!!.shouldTrackIntermittentFasting

                        flag = shouldTrackIntermittentFasting

                        // Must be set before the next flatMap, which reads it to fetch the fasting
                        // entry.
                        dayToCheckEntries = getDayTimerIsRunningFrom()

                        // The second destructured component of the loaded day supplies the track
                        // that the fasting entry lookup needs.
                        model.getTrackDay(dayToCheckEntries)

                    }
                    .flatMap { (_, plan) ->
                        model.getFastingEntry(plan.track, dayToCheckEntries)
                    }
                    .map {
                        // Reset so that repeated runs don't add onto the previous total.
                        currentFastingTime = 0.toFloat()

                        //if user has manually added IF for past days (not for today) see if he completed any periods
                        //and add those to currentFastingTime

                        if (it != null && it.dateEnded.length > 0) {
                            //he has fasting entries and completed them, so calculate what he has completed
                            val timeDiff = timeHelper.getHHmmDiffInSeconds(it.dateStarted, it.dateEnded)
                            // The helper's result for the HH:mm start and end is added as seconds.
                            // For example, an entry of exactly twelve hours contributes 43200 if
                            // the helper counts seconds.
                            currentFastingTime += timeDiff
                        }

                        //set current time info in service
                        if (IntermittentFastingTimerService.seconds <= 0 && dayNumber == currentPlanDayTrack) {
                            // Seeds the service only while it holds no time yet, and only when
                            // this presenter shows the user's current plan day.
                            IntermittentFastingTimerService.seconds = currentFastingTime
                        }

                        it
                    }
                    .map {
                        // Equivalent to reading "fasting_switch" with a default of false.
                        isTimerRunning = if (sp.getBoolean("fasting_switch", false)) {
                            sp.getBoolean("fasting_switch", false)
                        } else {
                            false
                        }

                        IntermittentFastingTimerService.isTimerStarted = isTimerRunning

                        // While the timer is running, the seconds since the stored start time are
                        // added. Started 90 minutes ago gives a diff of 5,400,000 ms / 1000 =
                        // 5400.
                        if(isTimerRunning) {
                            var startedAt = 0L

                            if (sp.getLong("fasting_started_time", 0L) > 0) {
                                //get the time the timer was started at
                                startedAt = sp.getLong("fasting_started_time", 0L)
                            }

                            val now = Calendar.getInstance().timeInMillis
                            val diff = (now-startedAt)/1000
                            currentFastingTime += diff

                            // In the running case the service time is overwritten even if it was
                            // already set.
                            IntermittentFastingTimerService.seconds = currentFastingTime
                        } else {
                            // While paused, the stopped time is the stored current time minus the
                            // stored start time, in seconds, added to what the service already
                            // holds. Stopped 30 minutes after starting adds 1800.
                            var currentSp = 0L
                            var startedSp = 0L

                            if (sp.getLong("fasting_started_time", 0L) > 0) {
                                //get the time the timer was started at
                                startedSp = sp.getLong("fasting_started_time", 0L)
                            }
                            // Without a stored current time, currentFastingTime keeps only the
                            // completed entry's seconds.
                            if (sp.getLong("fasting_current_time", 0L) > 0) {
                                currentSp = sp.getLong("fasting_current_time", 0L)
                                var diff:Float  = 0f
                                if (currentSp > 0) {
                                    //there is current time in sp and startedAt time, so calculate the diff
                                    diff = ((currentSp- startedSp)/1000).toFloat()
                                }
                                currentFastingTime = diff + IntermittentFastingTimerService.seconds
                            }
                        }

                        //set current time info in service
                        if (IntermittentFastingTimerService.seconds <= 0 && dayNumber == currentPlanDayTrack) {
                            IntermittentFastingTimerService.seconds = currentFastingTime
                        }

                        // The emitted value is ignored. The subscriber reads the isTimerRunning
                        // field instead.
                        isTimerRunning
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        // Runs after the service flag was set above, because the visibility check
                        // reads IntermittentFastingTimerService.isTimerStarted.
                        checkIfShouldShowTimer()
                        view.syncFinished(isTimerRunning) //sync has finished, tell the view whether the timer is on

                    }, { e ->
                        println(e.message)
                    })
            unsubscribeOnUnbindView(subscription)
        }
    }

    /**
     * Returns the "fasting_day" preference, or this presenter's own dayNumber when that key was
     * never stored.
     */
    private fun getDayTimerIsRunningFrom(): Int {
        val dayManuallyStarted = sp.getInt("fasting_day", -1)

        //the value is -1 if it wasn't set in SP, so return the current dayNumber as the value
        if (dayManuallyStarted == -1)
            return dayNumber


        //otherwise return the day number saved in SP
        return dayManuallyStarted
    }

    /**
     * Written in the fasting chain and read by its next step within the same run.
     */
    private var dayToCheckEntries: Int = 0
    /**
     * The timer shows only if all four hold: the plan tracks fasting, the goal is above 0, this
     * day is the user's current plan day, and the service reports a started timer. A goal of 0
     * alone hides it.
     */
    fun checkIfShouldShowTimer() {
        val hasGoal = currentGoalValueInSeconds > 0 //is there a goal value
        val isCurrentDay = dayNumber == currentPlanDayTrack //is current dayNumber the current track for user
        val timerIsStarting = IntermittentFastingTimerService.isTimerStarted

        val showTimer = shouldTrackIntermittentFasting && hasGoal && isCurrentDay && timerIsStarting
        view()?.shouldShowTimer(showTimer)
    }

    /**
     * Set only from the fasting goal load. Its 0 default never equals a real plan day, so the
     * timer stays hidden until that load finishes.
     */
    private var currentPlanDayTrack = 0

    /**
     * Reads the entry and tracking flags from trackDay. A null trackDay makes the !! throw inside
     * map, which reaches the error branch, and that still ends the view's loading.
     */
    fun reloadTrackStatus() {
        val subscription = Observable.just(trackDay)
                .map {
                    val track = it!!
                    // The flags are collected on the io scheduler so the main-thread callback only
                    // builds TrackItems.
                    DayTrackingInfo().let { trackingInfo ->

                        trackingInfo.hasBodyEntries = track.hasBodyEntries()
                        trackingInfo.hasConditionEntries = track.hasConditionEntries()
                        trackingInfo.hasExerciseEntries = track.hasExerciseEntries()
                        trackingInfo.hasMeditationEntries = track.hasMeditationEntries()
                        trackingInfo.hasMedicationEntries = track.hasMedicationEntries()
                        trackingInfo.hasNoteEntries = track.hasNoteEntries()
                        trackingInfo.hasNutritionEntries = track.hasNutritionEntries()
                        trackingInfo.hasSupplementEntries = track.hasSupplementsEntries()

                        trackingInfo.isTrackingCannabis = track.trackingCannabis()
                        trackingInfo.isTrackingMedication = track.trackingMedication()
                        trackingInfo.isTrackingMeditation = track.trackingMeditation()
                        trackingInfo.isTrackingSupplements = track.trackingSupplements()

                        return@let trackingInfo
                    }
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ trackingInfo ->
                    view()?.let { v ->
                        trackingInfo.let { trackInfo ->
                            v.setNutritionOn(TrackItem(R.string.track_nutrition, trackInfo.hasNutritionEntries, R.drawable.ic_track_nutrition))
                            // Nutrition, body, condition, notes and movement are always set.
                            // Meditation, medication and supplements are set only when the day
                            // tracks them.
                            v.setBodyOn(TrackItem(R.string.track_body, trackInfo.hasBodyEntries, R.drawable.ic_track_body))
                            v.setConditionOn(TrackItem(R.string.track_condition, trackInfo.hasConditionEntries, R.drawable.ic_track_condition))
                            v.setNotesOn(TrackItem(R.string.track_notes, trackInfo.hasNoteEntries, R.drawable.ic_track_notes))
                            v.setMovementOn(TrackItem(R.string.track_movement, trackInfo.hasExerciseEntries, R.drawable.ic_track_movement))

                            if (trackInfo.isTrackingMeditation)
                                v.setMeditationOn(TrackItem(R.string.track_meditation, trackInfo.hasMeditationEntries, R.drawable.ic_track_meditation))

                            if (trackInfo.isTrackingCannabis || trackInfo.isTrackingMedication) {
                                // Cannabis takes priority over medication for the label and icon,
                                // and the cannabis flag is passed on so the view can tell the two
                                // apart.
                                v.setMedicationOn(TrackItem(if (trackInfo.isTrackingCannabis) R.string.track_cannabis else R.string.track_medication, trackInfo.hasMedicationEntries, if (trackInfo.isTrackingCannabis) R.drawable.ic_track_cannabis else R.drawable.ic_medication_filled), trackInfo.isTrackingCannabis)
                            }

                            if (trackInfo.isTrackingSupplements)
                                v.setSupplementsOn(TrackItem(R.string.more_supplements, trackInfo.hasSupplementEntries, R.drawable.ic_track_supplements))

                            // The loading state ends and the calendar becomes clickable only after
                            // all the rows are set.
                            v.finishLoading()
                            v.setCalendarClickable(true)
                        }
                    }
                }, { e ->
                    view()?.finishLoading()
                    Timber.e("track status error", e)
                })

        unsubscribeOnUnbindView(subscription)
    }

    /**
     * A plain holder filled off the main thread. Every flag starts false.
     */
    class DayTrackingInfo {
        var hasNutritionEntries: Boolean = false
        var hasBodyEntries: Boolean = false
        var hasConditionEntries: Boolean = false
        var hasSupplementEntries: Boolean = false
        var hasNoteEntries: Boolean = false
        var hasExerciseEntries: Boolean = false
        var hasMedicationEntries: Boolean = false
        var hasMeditationEntries: Boolean = false

        var isTrackingSupplements: Boolean = false
        var isTrackingMeditation: Boolean = false
        var isTrackingMedication: Boolean = false
        var isTrackingCannabis: Boolean = false
    }

    /**
     * Starting records this day in the service. Stopping only re-checks timer visibility. Either
     * way the view receives the service's isTimerStarted, which this method does not change.
     */
    fun startStopTimer(timerStarted: Boolean) {
        if (timerStarted)
            IntermittentFastingTimerService.dayNumber = dayNumber
        else
            checkIfShouldShowTimer()

        view()?.setFastingStarted(IntermittentFastingTimerService.isTimerStarted)
    }

    /**
     * The month shown in the grid, first set from assignCurrentDate's string, then moved one month
     * at a time.
     */
    private var currentDate: Date? = null
    // The day the calendar was made for; currentDate moves with the month navigation.
    private var assignedDate: Date? = null
    /**
     * Expected as MM/dd/yyyy. makeCalendarModels parses it and throws if it was never assigned.
     */
    private var currentDateString: String = ""
    private lateinit var formattedDateString: String
    private var calendarDayModelList: MutableList<CustomCalendarDayModel> = mutableListOf()
    /**
     * Counts the plan days found in the grid. The grid is sent once modelCheckedForEntriesCount,
     * the number of entry checks that have returned, catches up to it.
     */
    private var modelToUpdateCount: Int = 0
    private var modelCheckedForEntriesCount: Int = 0
    private var lastTrackDay: TrackDayWithTrack? = null
    private var listHasAtLeastOnePlanDay = false
    private var isPlanCompleted = false
    private var isPlanCanceled = false
    /**
     * Set while the final screen cell is being inserted, so the next completion check sends the
     * list instead of adding the cell again.
     */
    private var lastScreenModelAdded = false
    /**
     * These two flags choose which view callback receives the grid. When both are false, as after
     * makeCalendarModels alone, sendListToView sends nothing.
     */
    private var fromPreviousMonthClicked = false
    private var fromNextMonthClicked = false

    fun assignCurrentDate(date: String) {
        currentDateString = date
    }

    /**
     * Stores the plan status flags, then reparses currentDateString through yyyy-MM-dd so that
     * currentDate and assignedDate hold midnight. This keeps the equality check in
     * isModelCurrentDay working.
     */
    fun makeCalendarModels(isPlanCompleted: Boolean, isPlanCanceled: Boolean) {
        this.isPlanCompleted = isPlanCompleted
        this.isPlanCanceled = isPlanCanceled
        val originalDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(currentDateString)
        val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        formattedDateString = targetFormat.format(originalDate!!)

        currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(formattedDateString)
        assignedDate = currentDate
        getDaysFromMonths()
    }

    /**
     * The order matters: the previous month fills the leading cells, the current month follows,
     * and the next month pads the list up to 42.
     */
    private fun getDaysFromMonths() {
        listHasAtLeastOnePlanDay = false
        calendarDayModelList.clear()
        getDaysFromPreviousMonth()
        getDaysFromCurrentMonth()
        getDaysFromNextMonth()
        getTrackDaysInfo()
    }

    // the calendar grid always holds 42 days (6 weeks)
    private fun getDaysFromPreviousMonth() {
        // The shared cal is moved to the 1st of the shown month to find the weekday column where
        // that month starts.
        cal.time = currentDate!!
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE))
        // Date.toString starts with an English three-letter weekday, such as "Wed", which maps to
        // 3 leading cells.
        val firstDayNumber = getFirstDayNumber(cal.time.toString().split(" ")[0])

        // Since the day is already 1, stepping back a month cannot roll over.
        cal.add(Calendar.MONTH, -1)
        val month = cal.get(Calendar.MONTH) + 1
        val maxDay = cal.getActualMaximum(Calendar.DATE)
        val year = cal.get(Calendar.YEAR)

        // loop to add last month days (ex.: October 26, 27, 28, ...)
        var date = maxDay
        // With 3 leading cells and a previous month of 31 days, this adds 31, 30 and 29, and the
        // reverse below makes them 29, 30, 31. A month starting on Sunday gives the empty range
        // 1..0.
        for (index in 1..firstDayNumber) {
            // Grid dates are day-month-year without zero padding. Plan days are matched against
            // these exact strings later.
            val genericDate = "$date-$month-$year"
            calendarDayModelList.add(CustomCalendarDayModel(date = genericDate))
            date--
        }

        // Reversing puts the trailing days of the previous month in ascending order before the
        // current month's days.
        calendarDayModelList.reverse()
    }

    private fun getDaysFromCurrentMonth() {
        cal.time = currentDate!!
        val currentMonth = cal.get(Calendar.MONTH) + 1
        val currentYear = cal.get(Calendar.YEAR)
        val maxDay = cal.getActualMaximum(Calendar.DATE)
        // maxDay was read before this line, so moving to the 1st does not change the loop.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE))

        // loop to add current month days (ex.: November 1, 2, 3, ..., 30)
        for (date in 1..maxDay) {
            val genericDate = "$date-$currentMonth-$currentYear"
            calendarDayModelList.add(CustomCalendarDayModel(date = genericDate))
        }
    }

    private fun getDaysFromNextMonth() {
        cal.time = currentDate!!
        // Calendar.add clamps the day when the next month is shorter, so the month and year read
        // below are still the following month.
        cal.add(Calendar.MONTH, 1)
        val month = cal.get(Calendar.MONTH) + 1
        val year = cal.get(Calendar.YEAR)

        // loop to add next month days (ex.: December 1, 2, 3, ...)
        for (date in 1..42 - calendarDayModelList.size) {
            // Fills whatever is left of 42. For example, 3 leading plus 30 current days leaves 9
            // days of the next month.
            val nextMonth = "$date-$month-$year"
            calendarDayModelList.add(CustomCalendarDayModel(date = nextMonth))
        }
    }

    /**
     * Columns run Sunday-first. Saturday, and any string that matches no constant, falls into
     * column 6.
     */
    private fun getFirstDayNumber(firstOfMonth: String): Int {
        return when (firstOfMonth) {
            SUNDAY -> 0
            MONDAY -> 1
            TUESDAY -> 2
            WEDNESDAY -> 3
            THURSDAY -> 4
            FRIDAY -> 5
            else -> 6
        }
    }

    /**
     * Loads every track day and then marks the ones that land in the current grid.
     */
    private fun getTrackDaysInfo() {
        Observable.just(model)
                .flatMap { it.getAllDays() }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    getCalendarModelInfo(it)
                }, { throwable -> Timber.e(throwable.message) })
    }

    private fun getCalendarModelInfo(trackDayList: List<TrackDayWithTrack>) {
        // Only stored. Nothing in this class reads it back.
        lastTrackDay = trackDayList.lastOrNull()
        try {
            for (trackDay in trackDayList) {
                // A track day is handled only if its plan date string equals a grid cell's date
                // string character for character.
                val calendarDayModel = calendarDayModelList.firstOrNull { it.date == trackDay.track.dayDateFromPlan(trackDay.dayNumber) }
                if (calendarDayModel != null) {
                    listHasAtLeastOnePlanDay = true
                    // Counted before the asynchronous check starts, so areAllModelsUpdated cannot
                    // send the list while checks are still pending.
                    modelToUpdateCount++
                    val planDate = trackDay.track.dayDate(trackDay.dayNumber)
                    val isCurrentDay = isModelCurrentDay(planDate)
                    val isClickable = isModelClickable(planDate)
                    // Each check returns on its own and calls updateList, so cells are updated in
                    // completion order.
                    hasEntries(trackDay, isCurrentDay, calendarDayModel.date, isClickable)
                }
            }
            // With no plan day in this month, no check will ever call updateList, so the plain
            // grid is sent right away.
            if (!listHasAtLeastOnePlanDay)
                sendListToView()
        } catch (e: Exception) {
            // Any exception is only logged, and in that case the list is not sent from here.
            Timber.d("GetCalendarModelInfo: ${e.localizedMessage}")
        }
    }

    private fun isModelCurrentDay(planDayDate: Date): Boolean {
        // The plan-completed screen never highlights a current day. Elsewhere this uses Date
        // equality, so the plan date must have the same time of day as the assigned date, which is
        // midnight from parsing.
        val planDate = if (isPlanCompletedScreen) false else planDayDate == assignedDate
        return planDate
    }

    /**
     * Everything is clickable on the plan-completed screen or for a canceled plan. Otherwise a
     * plan date is clickable if it is on or before todayDate, which includes the current time, so
     * today's midnight date qualifies.
     */
    private fun isModelClickable(planDayDate: Date): Boolean {
        return if (isPlanCompletedScreen) true else if (isPlanCanceled) true else planDayDate.compareTo(todayDate) <= 0
    }

    /**
     * Asks the model whether this day has entries, then builds the full calendar cell for it on
     * the main thread.
     */
    private fun hasEntries(trackDayWithTrack: TrackDayWithTrack, isCurrentDay: Boolean, date: String, isClickable: Boolean) {
        Observable.just(model)
                .flatMap {
                    it.trackHasEntries(trackDayWithTrack)
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ hasEntries ->
                    modelCheckedForEntriesCount++
                    val calendarModel = CustomCalendarDayModel(trackDayWithTrack.dayNumber, date, true, hasEntries, isCurrentDay, isClickable)
                    // The new model replaces the placeholder cell that has the same date string.
                    updateList(calendarModel)
                }, { throwable -> Timber.e(throwable.message) })
    }

    /**
     * Replaces the first cell with a matching date at the same index, keeping the grid order. If
     * no cell matches, nothing is replaced, but the completion check still runs.
     */
    private fun updateList(updatedDayModel: CustomCalendarDayModel) {
        calendarDayModelList.firstOrNull { updatedDayModel.date == it.date }.let { index ->
            if (index != null) {
                val indexToUpdate = calendarDayModelList.indexOf(index)
                calendarDayModelList.removeAt(indexToUpdate)
                calendarDayModelList.add(indexToUpdate, updatedDayModel)
            }
        }
        areAllModelsUpdated()
    }

    /**
     * Acts only once every started entry check has returned. For a completed or canceled plan, the
     * first pass adds the final screen cell, which calls updateList again and leads back here to
     * send the list. So the list is sent once, with that cell in place.
     */
    private fun areAllModelsUpdated() {
        if (listHasAtLeastOnePlanDay && modelToUpdateCount == modelCheckedForEntriesCount) {
            if (isPlanCompleted || isPlanCanceled) {
                if (!lastScreenModelAdded)
                    shouldAddLastDayScreen()
                else {
                    //set it back to false so the last screen is not added twice
                    lastScreenModelAdded = false
                    sendListToView()
                }
            } else {
                sendListToView()
                lastScreenModelAdded = false
            }
        }
    }

    private fun shouldAddLastDayScreen() {
        lastScreenModelAdded = true
        // The plan day number is -1 for a completed plan and -2 for a canceled one. The cell is
        // clickable and has no entries.
        val calendarDayModel = CustomCalendarDayModel(if (isPlanCompleted) -1 else -2, getFinalScreenDate(), true, false, false, true)
        updateList(calendarDayModel)
    }

    /**
     * Returns the day after the cell with the highest planDayNumber, in the grid's unpadded form.
     * For example, a last cell of "31-1-Y" becomes "01-02-Y" and then "1-2-Y".
     */
    private fun getFinalScreenDate(): String {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Uses !!, so an empty grid would throw here.
        val day = calendarDayModelList.maxByOrNull { it.planDayNumber }
        val deliveryDate = format.parse(day!!.date)
        cal.time = deliveryDate!!
        cal.add(Calendar.DATE, 1)


        // The result is formatted with zero padding and stripped again below so that it compares
        // equal to the grid's date strings.
        val finalScreenDate = format.format(cal.time)
        val spl = finalScreenDate.split("-")
        val day1 = spl[0].removeZeroFromStart()
        val month = spl[1].removeZeroFromStart()
        val year = spl[2]

        return "$day1-$month-$year"
    }

    /**
     * Returns the field itself, and getDaysFromMonths clears and refills it in place, so a holder
     * of this list sees later rebuilds.
     */
    fun getCalendarModels(): MutableList<CustomCalendarDayModel> {
        return calendarDayModelList
    }

    /**
     * Null until makeCalendarModels has set currentDate.
     */
    fun getMonthYearForCalendar(): String? {
        val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        return currentDate?.let { format.format(it) }
    }

    /**
     * The !! on monthYear holds because month navigation needs a non-null currentDate before these
     * flags are set.
     */
    private fun sendListToView() {
        view()?.let { view ->
            val monthYear = getMonthYearForCalendar()
            if (fromPreviousMonthClicked)
                view.receivePreviousMonthCalendarModels(getCalendarModels(), monthYear!!)
            else if (fromNextMonthClicked)
                view.receiveNextMonthCalendarModels(getCalendarModels(), monthYear!!)
        }
    }

    /**
     * Sets the flags before rebuilding, because the send at the end of the rebuild reads them to
     * choose the callback.
     */
    fun makePreviousMonthCalendarModels() {
        fromPreviousMonthClicked = true
        fromNextMonthClicked = false
        // From the 1st, so that the 29th to 31st don't roll over a shorter month.
        currentDate = Calendar.getInstance().apply { time = currentDate!!; set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }.time
        getDaysFromMonths()
    }

    fun makeNextMonthCalendarModels() {
        fromPreviousMonthClicked = false
        fromNextMonthClicked = true
        // As with the previous month, moving to the 1st first keeps the 29th to 31st from skipping
        // past a shorter month.
        currentDate = Calendar.getInstance().apply { time = currentDate!!; set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }.time
        getDaysFromMonths()
    }

    /**
     * One Calendar shared by the grid builders and getFinalScreenDate. Each one sets its time
     * first, so none depends on where another left it.
     */
    private val cal: Calendar = Calendar.getInstance()

    /**
     * Loads the current track for the completed-plan screen, checks for a newer plan, and then
     * shows the name, avatar, message and end date.
     */
    fun getCompletedPlanInfo() {
        val view = view()
        if (view != null) {
            val subscription = Observable.just(model)
                    .flatMap {
                        // Blocks the io thread until the model's current track is emitted. The
                        // value is cast directly to TrackWithClientAndPlan.
                        val trackWithClientAndPlan = it.current.toBlocking().first() as TrackWithClientAndPlan
                        // Its return value is unused. It is called before finishDate is read in
                        // the subscriber.
                        trackWithClientAndPlan.retrieveFinishDate(dayNumber)
                        Observable.just(checkIfNewPlanAvailable(trackWithClientAndPlan))
                    }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it ->
                        val planName = it.track.planName
                        view.setPractitionerAvatar(urlCreator.practitionerPhoto(it.practitioner?.photoId)?.let { Uri.parse(it) })
                        view.setPlanName(planName)
                        // The plan name is also passed as the practitioner message.
                        view.setPractitionerMessage(planName)
                        if (it.finishDate != null) {
                            view.setEndDate(formatter.format(it.finishDate!!))
                        }
                        view.finishLoading()
                    }, { e: Throwable? ->
                        Timber.d("initCompletedPresenter: ${e?.message}")
                    })
            unsubscribeOnUnbindView(subscription)
        }
    }

    /**
     * Reads the server id saved under "newest_track". If it is present and differs from the
     * current track's id, that track is loaded synchronously and the view is told about it. The
     * original track is returned in every case.
     */
    private fun checkIfNewPlanAvailable(ct: TrackWithClientAndPlan): TrackWithClientAndPlan {
        val newestTrack: EMBTrack
        val newestServerTrack: String = sp.getString("newest_track", "") ?: ""
        if (newestServerTrack.isEmpty()) {
            return ct
        } else if (ct.track.serverId != newestServerTrack) {
            newestTrack = model.getTrackByServerId(newestServerTrack).component1()
            // This runs on the io thread, so the view update is scheduled on a main-thread worker.
            AndroidSchedulers.mainThread().createWorker().schedule { view()?.updateWithNewPlan(newestTrack.planName, formatter.format(newestTrack.startDate())) }
        }
        return ct
    }

    /**
     * Loads day 1 only to get the client's first name, which becomes an empty string when missing.
     * This overwrites trackWithClientAndPlan, and errors are ignored.
     */
    fun getClientName() {
        val view = view()
        Observable.just(model)
                .flatMap {
                    it.getTrackDay(1)
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    trackWithClientAndPlan = it?.trackRel

                    name = trackWithClientAndPlan?.client?.firstName ?: ""

                    view?.setCancelledPractitionerMessage(name)
                }, {

                })


    }

    /**
     * These match the first three characters of Date.toString, which are English regardless of
     * locale. Saturday has no constant and is handled by the else branch in getFirstDayNumber.
     */
    companion object {
        const val MONDAY = "Mon"
        const val TUESDAY = "Tue"
        const val WEDNESDAY = "Wed"
        const val THURSDAY = "Thu"
        const val FRIDAY = "Fri"
        const val SUNDAY = "Sun"
    }
}
