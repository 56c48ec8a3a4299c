/*
 * Builds the detail screen's chart state for one report category and exposes it as a StateFlow.
 * load records the period, shows Loading, then runs build on the IO dispatcher. build reads the
 * current track, collects one value per day from day 1 to today for every subcategory, averages
 * them per week for WEEKLY, wraps them in bar and line data and highlights the last entry. The
 * public selectors only copy the current Success state and do nothing during Loading or after an
 * error. track is set by build and read by monthYear to turn an entry's x into a month label.
 */
package io.mbody360.tracker.reports.viewmodels

import androidx.lifecycle.ViewModel
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan
import io.mbody360.tracker.main.others.TimeHelper
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.reports.fragments.ChartFragment.ChartFragmentType
import io.mbody360.tracker.reports.models.EMBReportCategoryType
import io.mbody360.tracker.reports.models.subcategory.EMBReportActivitySubcategory
import io.mbody360.tracker.reports.models.subcategory.EMBReportSleepSubcategory
import io.mbody360.tracker.reports.models.subcategory.EMBReportSubcategoryType
import io.mbody360.tracker.ui.other.InputHelper
import io.mbody360.tracker.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One report category over the whole track, day by day (DAILY) or as weekly averages (WEEKLY): the
 * chart data of each subcategory, the plan's goals, the chart type and the highlighted entry.
 */
class ReportsDetailViewModel(
    private val userModel: UserModel,
    private val unitSystem: EMBUnitSystem,
    private val inputHelper: InputHelper,
    private val timeHelper: TimeHelper,
    private val prefs: RxSharedPreferences
) : ViewModel() {

    enum class ChartType { BAR, LINE }

    /**
     * barEntries is the list the bar data set was built from, typed as List<Entry> so its last
     * item can serve as the initial highlight.
     */
    class ChartsData(val barDataSet: BarDataSet, val barData: BarData, val lineDataSet: LineDataSet,
                     val lineData: LineData, val barEntries: List<Entry>)

    class PlanInfo(val goals: Map<EMBReportCategoryType, Float>)

    sealed class ViewState {
        object Loading : ViewState()
        object RequestError : ViewState()
        data class Success(
            val currentSubcategory: EMBReportSubcategoryType,
            val currentChartType: ChartType,
            val reloadCharts: Boolean,
            val currentUnit: Constants.Unit,
            val monthYearDisplay: String,
            val chartsData: Map<EMBReportSubcategoryType, ChartsData>,
            val planInfo: PlanInfo?,
            val centerOnEntry: Entry?,
            val centralX: Float,
            val latestHighlightedEntry: Entry?
        ) : ViewState()
    }

    /**
     * With SupervisorJob, one failed child does not cancel the scope. Dispatchers.Main makes the
     * final state write run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val state = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = state

    private var track: TrackWithClientAndPlan? = null
    private var period = ChartFragmentType.DAILY
    /**
     * Counts load calls. Each load remembers its number, and only the most recent one publishes
     * its result.
     */
    private var loads = 0

    fun load(category: EMBReportCategoryType, period: ChartFragmentType) {
        this.period = period
        state.value = ViewState.Loading
        // Example: load(DAILY) takes 1, then load(WEEKLY) takes 2 before the first finishes; when
        // the first completes, 1 != 2, so its result is dropped.
        val load = ++loads
        scope.launch {
            // Any exception from reading the track or the database becomes RequestError instead of
            // reaching the scope.
            val built = try {
                withContext(Dispatchers.IO) { build(category) }
            } catch (e: Exception) {
                Timber.e(e)
                ViewState.RequestError
            }
            // An earlier load (another period's tab) may finish after this one: only the latest is shown.
            if (load == loads) state.value = built
        }
    }

    private fun build(category: EMBReportCategoryType): ViewState {
        // Blocks the current thread until the track's first emission, which is why build runs
        // inside withContext(Dispatchers.IO).
        val twp = userModel.getCurrentTrack().toBlocking().first()
        track = twp
        // If getDayNumber gives 0 or less, today becomes 1, so every daily query covers at least
        // day 1.
        val today = twp.track.getDayNumber(Date(), twp.plan?.duration ?: 0).coerceAtLeast(1)
        val subcategories = EMBReportActivitySubcategory.of(category)
        val charts = subcategories.associateWith { sub ->
            val daily = dailyValues(twp, sub, today)
            // Weekly points come from the daily list, for example 10 days give 2 weekly points.
            chartsData(if (period == ChartFragmentType.WEEKLY) weekly(daily) else daily)
        }
        // of returns at least one subcategory for each category, so first() has an element.
        val first = subcategories.first()
        // The latest point starts as the highlight and the centre. If that list is empty it is
        // null, and x 0 is used instead.
        val last = charts.getValue(first).barEntries.lastOrNull()
        return ViewState.Success(
            currentSubcategory = first,
            currentChartType = ChartType.BAR,
            reloadCharts = true,
            currentUnit = if (unitSystem == EMBUnitSystem.METRIC) Constants.Unit.METRIC else Constants.Unit.IMPERIAL,
            monthYearDisplay = monthYear(last?.x ?: 0f),
            chartsData = charts,
            planInfo = PlanInfo(goals(twp)),
            centerOnEntry = last,
            centralX = last?.x ?: 0f,
            latestHighlightedEntry = last
        )
    }

    private fun dailyValues(twp: TrackWithClientAndPlan, sub: EMBReportSubcategoryType, today: Int): List<Float> {
        val db = userModel.db
        val track = twp.track
        return when (sub) {
            EMBReportSleepSubcategory.HOURS_SLEPT -> track.sleepDailyProgressUpTo(db, today)
            EMBReportSleepSubcategory.SLEEP_QUALITY -> {
                // Days without a row are missing from the map and are filled with 0, so the list
                // always has exactly today items. Example: today 3 with rows for days 1 and 3
                // gives [q1, 0, q3]. If a day has duplicate rows, toMap keeps the last one. use
                // closes the cursor.
                val byDay = db.query("SELECT dayNumber, quality FROM EMBSleepDayEntry WHERE trackId = ? AND dayNumber BETWEEN 1 AND ?",
                    arrayOf<Any?>(track.id, today)).use { c ->
                    generateSequence { if (c.moveToNext()) c.getInt(0) to c.getFloat(1) else null }.toMap()
                }
                (1..today).map { byDay[it] ?: 0f }
            }
            EMBReportActivitySubcategory.MEDITATION_MINUTES -> track.meditationDailyProgressUpTo(db, today).map { it.toFloat() }
            // Divided by 60 (960 becomes 16), the same division that goals applies to the fasting
            // goal, so the bars and the goal line share units.
            EMBReportActivitySubcategory.FASTING_HOURS -> track.intermittentFastingProgressUpTo(db, today).map { it / 60f }
            else -> track.exerciseDailyProgressUpTo(db, today).map { it.toFloat() }
        }
    }

    private fun goals(twp: TrackWithClientAndPlan): Map<EMBReportCategoryType, Float> {
        val goals = HashMap<EMBReportCategoryType, Float>()
        // Goals without an entry value are skipped. If two goals map to the same category, the
        // later one wins.
        twp.track.goals(userModel.db).forEach { g ->
            val value = g.entry?.value ?: return@forEach
            when {
                g.goalType.isSleep -> goals[EMBReportCategoryType.SLEEP] = value
                g.goalType.isMeditation -> goals[EMBReportCategoryType.MEDITATION] = value
                g.goalType.isFasting -> goals[EMBReportCategoryType.INTERMITTENT_FASTING] = value / 60f
                g.goalType.isMovement -> goals[EMBReportCategoryType.MOVEMENT] = value
            }
        }
        return goals
    }

    private fun chartsData(values: List<Float>): ChartsData {
        // x is the index from 0: the day index for DAILY, the week index for WEEKLY. monthYear
        // reverses this mapping.
        val bars = values.mapIndexed { i, v -> BarEntry(i.toFloat(), v) }
        val points = values.mapIndexed { i, v -> Entry(i.toFloat(), v) }
        val barDataSet = BarDataSet(bars, "")
        val lineDataSet = LineDataSet(points, "")
        return ChartsData(barDataSet, BarData(barDataSet), lineDataSet, LineData(lineDataSet), bars)
    }

    private fun monthYear(x: Float): String {
        // Gives an empty label until a build has stored the track.
        val twp = track ?: return ""
        // Example: WEEKLY x 2 is day 15, the first day of the third week; DAILY x 2 is day 3.
        val day = if (period == ChartFragmentType.WEEKLY) x.toInt() * 7 + 1 else x.toInt() + 1
        return SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(twp.track.dayDate(day))
    }

    /**
     * Applies change only to a Success state. Calls made during Loading or RequestError are
     * ignored and are not replayed after the load finishes.
     */
    private fun update(change: (ViewState.Success) -> ViewState.Success) {
        (state.value as? ViewState.Success)?.let { state.value = change(it) }
    }

    fun selectSubcategory(subcategory: EMBReportSubcategoryType) = update {
        val last = it.chartsData[subcategory]?.barEntries?.lastOrNull()
        // Moves the highlight and the centre to the new subcategory's last entry and sets
        // reloadCharts again. onDataLoadCompleted later clears it together with centerOnEntry.
        it.copy(currentSubcategory = subcategory, reloadCharts = true, centerOnEntry = last,
            centralX = last?.x ?: 0f, latestHighlightedEntry = last)
    }

    fun toggleChartType() = update {
        it.copy(currentChartType = if (it.currentChartType == ChartType.BAR) ChartType.LINE else ChartType.BAR)
    }

    fun onDataLoadCompleted() = update { it.copy(reloadCharts = false, centerOnEntry = null) }

    suspend fun onEntryHighlight(entry: Entry, calledFromChart: Boolean) = update {
        // monthYear reads entry.x as a day or a week according to the period of the latest load.
        it.copy(latestHighlightedEntry = entry, centralX = entry.x, monthYearDisplay = monthYear(entry.x))
    }

    /** The whole track is loaded at once, so scrolling to either end has nothing more to fetch. */
    suspend fun performInfiniteScrolling(entry: Entry, xChartMin: Float, xChartMax: Float) {
        Timber.d("Scrolled to %f (%f..%f): the track is loaded whole", entry.x, xChartMin, xChartMax)
    }

    override fun onCleared() {
        // Cancels a load still in flight so it cannot write state after the view model is cleared.
        scope.cancel()
        super.onCleared()
    }

    /**
     * Example for weekly: the week [2, 0, 4, 0, 0, 0, 6] averages only its non-zero days, 12 / 3 =
     * 4. A last chunk shorter than 7 days is averaged the same way.
     */
    companion object {
        /** Weekly averages of daily values: each week's days that have a value, 0 for a week without any. */
        fun weekly(daily: List<Float>): List<Float> = daily.chunked(7).map { week ->
            week.filter { it > 0f }.let { if (it.isEmpty()) 0f else it.sum() / it.size }
        }
    }
}
