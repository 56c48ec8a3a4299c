package io.mbody360.tracker.reports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.FragmentChartBinding
import io.mbody360.tracker.reports.models.EMBReportCategoryType
import io.mbody360.tracker.reports.models.subcategory.EMBReportSleepSubcategory
import io.mbody360.tracker.reports.models.subcategory.EMBReportSubcategoryType
import io.mbody360.tracker.reports.utils.MarkerImage
import io.mbody360.tracker.reports.utils.RoundedBarChart
import io.mbody360.tracker.reports.utils.XAxisFormatter
import io.mbody360.tracker.reports.utils.YAxisFormatter
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel.ViewState
import io.mbody360.tracker.ui.fragments.BaseFragment
import io.mbody360.tracker.utils.Constants
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChartFragment : BaseFragment() {

    /**
     * This stays null until the first Success state, so the goal line, Y-axis and highlight calls
     * do nothing before then.
     */
    private var currentChart: BarLineChartBase<*>? = null

    @Inject
    lateinit var xAxisFormatter: XAxisFormatter

    private lateinit var viewModel: ReportsDetailViewModel
    private lateinit var binding: FragmentChartBinding

    private val monthYear: TextView by lazy { binding.tvMonthYear }
    private val valueLabel: TextView by lazy { binding.tvValueLabel }

    private val barChart: RoundedBarChart by lazy { binding.reportBarChart }
    private val lineChart: LineChart by lazy { binding.fragmentChartLineChart }
    private val chartTypeToggle: ImageView by lazy { binding.fragmentChartTypeToggle }

    enum class ChartFragmentType {
        DAILY, WEEKLY
    }

    companion object {
        /**
         * The same value sets the visible x range and the snap-back distance in
         * verifyScrollIntegrity.
         */
        private const val VISIBLE_DAYS = 7f

        fun newInstance(fragmentType: ChartFragmentType): Fragment {
            val fragment = ChartFragment()
            val arguments = Bundle()
            arguments.putSerializable("fragmentType", fragmentType)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before inflation, so xAxisFormatter is ready by the time styleChart uses
        // it.
        MBodyApplication.get(requireContext()).appComponent()
            .inject(this)
        binding = FragmentChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is activity-scoped, so it is shared with the parent screen that handles
        // loading and errors.
        viewModel = ViewModelProvider(requireActivity())[ReportsDetailViewModel::class.java]
        setupChartListeners()
        setupObservers()

        // The toggle only updates the view model. The visible chart switches when the next state
        // reaches updateChartType.
        chartTypeToggle.setOnClickListener { viewModel.toggleChartType() }
    }

    private fun updateChartType(chartType: ReportsDetailViewModel.ChartType) {
        when (chartType) {
            ReportsDetailViewModel.ChartType.BAR -> {
                chartTypeToggle.setImageResource(R.drawable.ic_chart_bar_selected)
                currentChart = barChart
                barChart.visibility = View.VISIBLE
                lineChart.visibility = View.GONE
            }

            ReportsDetailViewModel.ChartType.LINE -> {
                chartTypeToggle.setImageResource(R.drawable.ic_chart_line_selected)
                currentChart = lineChart
                barChart.visibility = View.GONE
                lineChart.visibility = View.VISIBLE
            }
        }
    }

    private fun setupObservers() {
        viewModel.viewState.onEach { state ->

            // ignore error and loading states as these are handled by parent
            if (state == ViewState.Loading || state == ViewState.RequestError) return@onEach

            // Any other non-Success state is skipped as well.
            if (state !is ViewState.Success) return@onEach

            val subcategoryType = state.currentSubcategory
            val chartsData = state.chartsData[subcategoryType]

            // This must run before drawGoalLine and the Y-axis update, because both act only on
            // currentChart. The hidden chart keeps its previous limit lines and axis maximum.
            updateChartType(state.currentChartType)

            // Chart data is replaced only when the state asks for a reload and data exists for
            // this subcategory. Otherwise the current datasets stay in place.
            if (state.reloadCharts && chartsData != null) {
                displayCharts(
                    subcategoryType,
                    state.currentUnit,
                    chartsData.barDataSet,
                    chartsData.barData,
                    chartsData.lineDataSet,
                    chartsData.lineData,
                )
            }

            // A missing plan or goal yields 0, and drawGoalLine then draws nothing.
            val parentCategoryGoal = (state.planInfo?.goals?.get(subcategoryType.parentCategoryType) ?: 0f)
            drawGoalLine(subcategoryType, parentCategoryGoal)

            // Highlighting runs before centering, so the marker lands on the entry being scrolled
            // to.
            state.centerOnEntry?.let {
                highlightEntry(it)
                centerChart(it)
            }

            monthYear.text = state.monthYearDisplay

            val centralX = state.centralX
            val barEntries = chartsData?.barEntries ?: listOf()
            // The goal only counts toward the Y scale when its line is actually drawn.
            val goal = if (subcategoryType.shouldDrawGoalLine()) parentCategoryGoal else 0f
            updateYAxisBasedOnGoalAndEntries(
                centralX,
                barEntries,
                goal,
                subcategoryType,
                state.currentUnit
            )

            // This is reported after every Success state, including ones that did not reload the
            // charts.
            viewModel.onDataLoadCompleted()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Updates the Y-axis limits of the chart based on the goal and the entries.
     * This function calculates the maximum Y value to be displayed on the chart,
     * considering both the goal value and the maximum value of the entries.
     *
     * @param centralX The central x-coordinate of the chart.
     * @param entries The list of entries to be displayed on the chart.
     * @param goalValue The goal value to be considered for the Y-axis limits.
     * @param subcategoryType The subcategory type of the chart.
     * @param currentUnit The current unit to be used.
     *
     * @see [EMBReportCategoryType.getYMaxFromValue] for how yMax value is computed from dataset maximum value
     */
    private fun updateYAxisBasedOnGoalAndEntries(
        centralX: Float,
        entries: List<Entry>,
        goalValue: Float,
        subcategoryType: EMBReportSubcategoryType,
        currentUnit: Constants.Unit
    ) {
        // The number of visible days that are being represented in the dataset
        val visibleRange = currentChart?.visibleXRange ?: 0f

        // xValue(weekly) =  [0,1,2,3,4,5,6,7,8,9,10,11]

        // If visible range is 7 days then centralX is DAY_5 and the x values visible should be [2,3,4,5,6,7,8]
        // First X value visible is DAY_2 and last x value visible is DAY_8
        // DAY_2 = DAY_5 - 7/2
        // DAY_8 = DAY_5 + 7/2

        val firstYValueVisible = centralX - visibleRange / 2.0
        // For example, centralX = 5 with a visible range of 7 gives the window 1.5..8.5, which
        // keeps entries at x = 2..8. When there is no chart yet, the range is 0 and the window
        // shrinks to centralX alone.
        val lastYValueVisible = centralX + visibleRange / 2.0

        // Only entries that range is in the range are considered
        val visibleEntries = entries.filter { it.x.toDouble() in firstYValueVisible..lastYValueVisible }
        // When no entry is visible, the maximum falls back to 0, so only the goal and
        // minYAxisLimit decide the limit.
        val maxOfEntries = visibleEntries.maxOfOrNull { it.y } ?: 0f

        val minYAxisLimit = subcategoryType.getMaxYValue(currentUnit)
        // Sleep quality always uses its fixed limit, regardless of the entries or the goal.
        if (subcategoryType != EMBReportSleepSubcategory.SLEEP_QUALITY) {
            val currentYAxisLimit = maxOf(
                EMBReportCategoryType.getYMaxFromValue(maxOf(maxOfEntries, goalValue)),
                minYAxisLimit
            )
            // When both computed limits are effectively zero, 100 is used so the axis never
            // collapses to an empty range.
            if (currentYAxisLimit < 0.01) {
                currentChart?.axisLeft?.axisMaximum = 100f
            } else {
                currentChart?.axisLeft?.axisMaximum = currentYAxisLimit
            }
        } else {
            currentChart?.axisLeft?.axisMaximum = minYAxisLimit
        }
        // The zoom is reset after changing axisMaximum so the new limit is applied to the
        // viewport.
        currentChart?.resetZoom()
    }

    @Suppress("UNCHECKED_CAST")
    private fun displayCharts(
        subcategoryType: EMBReportSubcategoryType,
        currentUnit: Constants.Unit,
        barDataSet: BarDataSet,
        barData: BarData,
        lineDataSet: LineDataSet,
        lineData: LineData
    ) {
        styleBarDataSet(subcategoryType, barDataSet, barData)
        styleLineDataSet(subcategoryType, lineDataSet)

        // styles the chart, sets the respective dataset and notifies data change
        val yAxisFormatter = YAxisFormatter(subcategoryType)

        valueLabel.text = resources.getString(subcategoryType.nameStringResId)
        listOf(barChart, lineChart).forEach {
            val data = when (it) {
                is RoundedBarChart -> barData
                is LineChart -> lineData
                else -> null
            }
            (it as BarLineChartBase<BarLineScatterCandleBubbleData<*>>).data = data
            // For example, a getMaxYValue of 10 with a rounded data maximum of 12 gives an axis
            // maximum of 12.
            val yAxisMax = maxOf(
                subcategoryType.getMaxYValue(currentUnit),
                EMBReportCategoryType.getYMaxFromValue(data?.yMax ?: 0f)
            )

            styleChart(
                it,
                subcategoryType,
                minValueY = min(subcategoryType.minYValue, ((data?.yMin ?: 0f) - 1).takeIf { min -> min >= 0f } ?: 0f),
                maxValueY = yAxisMax,
                desiredGranularity = subcategoryType.getGranularity(currentUnit),
                desiredLabelCount = subcategoryType.labelCount,
                yAxisFormatter,
            )
            // The chart is refreshed only after both the data and the styling are in place.
            it.notifyDataSetChanged()
        }
    }

    private fun styleBarDataSet(
        subcategoryType: EMBReportSubcategoryType,
        barDataSet: BarDataSet,
        barData: BarData
    ): BarDataSet {
        barDataSet.apply {
            // style and dataset
            color = subcategoryType.parentCategoryType.chartColor
                .let { ContextCompat.getColor(requireContext(), it) }
            setDrawValues(false) // no values shown on top of bars in bar chart
            barBorderWidth = 0f

            // Bar width is in x units, so each bar fills one fifth of its day slot. It is set on
            // barData, so it applies to every dataset.
            barData.barWidth = 0.2f

            isHighlightEnabled = true
            // The highlight alpha is on a 0–255 scale, so 3 leaves the highlighted bar almost
            // unchanged.
            setHighLightAlpha(3)
            highLightColor = subcategoryType.parentCategoryType.chartColor
                .let { ContextCompat.getColor(requireContext(), it) }
        }

        return barDataSet
    }

    private fun styleLineDataSet(
        subcategoryType: EMBReportSubcategoryType,
        dataSet: LineDataSet
    ): LineDataSet {
        dataSet.apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawCircles(false) // circles are drawn at individual points
            setDrawValues(false)
            color = subcategoryType.parentCategoryType.chartColor
                .let { ContextCompat.getColor(requireContext(), it) }
            lineWidth = 3.0f

            highlightLineWidth = 1.0f
            isDrawVerticalHighlightIndicator = true
            isDrawHorizontalHighlightIndicator = false
            isHighlightEnabled = true
            // Dashes are 10 long with 5 gaps, starting at phase 0.
            enableDashedHighlightLine(10.0f, 5.0f, 0.0f)
            highLightColor = subcategoryType.parentCategoryType.chartColor
                .let { ContextCompat.getColor(requireContext(), it) }
        }

        return dataSet
    }

    /**
     * Sets general chart properties
     * @param chart chart to style
     * @param subcategoryType subcategory currently shown
     * @param minValueY minimum value for y axis
     * @param maxValueY maximum value for y axis
     * @param desiredGranularity minimum interval to be used on y axis
     * @param desiredLabelCount number of labels to be drawn on y axis
     */
    private fun styleChart(
        chart: BarLineChartBase<*>,
        subcategoryType: EMBReportSubcategoryType,
        minValueY: Float,
        maxValueY: Float?,
        desiredGranularity: Float?,
        desiredLabelCount: Int?,
        yAxisFormatter: YAxisFormatter
    ): BarLineChartBase<*> {
        // This requires chart.data to be set already, as displayCharts does before calling it.
        chart.data.apply {
            isHighlightEnabled = true
        }

        chart.axisLeft.apply {
            axisMinimum = minValueY
            if (maxValueY != null) {
                axisMaximum = maxValueY
            }

            if (desiredGranularity != null) {
                isGranularityEnabled = true
                granularity = desiredGranularity
            }
            if (desiredLabelCount != null) {
                labelCount = desiredLabelCount
            }

            setDrawGridLines(false)
            setDrawAxisLine(false)
            valueFormatter = yAxisFormatter
            typeface =
                ResourcesCompat.getFont(chart.context, R.font.open_sans_bold)
            textColor = ContextCompat.getColor(chart.context, R.color.lightBlack)
            textSize = getYAxisTextSize(subcategoryType)
        }

        chart.xAxis.apply {
            isGranularityEnabled = true
            // Granularity 1 gives at most one x label per day.
            granularity = 1.0F // minimum axis interval
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = xAxisFormatter
            typeface = ResourcesCompat.getFont(chart.context, R.font.open_sans)
            textSize = chart.context.resources.getDimension(R.dimen.text_smallest_graph_x)
            textColor = ContextCompat.getColor(chart.context, R.color.lightBlack)
            // Half a bar of padding on each side keeps the first and last bars from being clipped.
            spaceMax = 0.5f // add 0.5 bar space at end of chart
            spaceMin = 0.5f // add 0.5 bar space at start of chart
            setDrawGridLines(false)
            setDrawAxisLine(true)
        }

        // The window is fixed at exactly 7 x units. Scaling is disabled below so it stays that
        // way, because verifyScrollIntegrity and the Y-axis window both assume this width.
        chart.setVisibleXRange(VISIBLE_DAYS, VISIBLE_DAYS)
        chart.isTouchEnabled = true
        chart.isScaleEnabled = false
        chart.setPinchZoom(false)
        if (chart is RoundedBarChart) {
            chart.setFitBars(true) /* make the x-axis fit exactly all bars */
        }

        chart.isDragEnabled = true
        chart.isScaleXEnabled = false
        chart.isDragYEnabled = false
        chart.isHighlightPerDragEnabled = true
        chart.isHighlightPerTapEnabled = true

        chart.axisRight.isEnabled = false
        chart.extraBottomOffset = 8f
        chart.description.isEnabled = false
        chart.legend.isEnabled = false

        chart.isDragDecelerationEnabled =
            true // true if dragging should be slowly slowed down after finishing fling

        chart.marker = this.getMarker(subcategoryType.parentCategoryType)

        return chart
    }


    private fun getMarker(categoryType: EMBReportCategoryType): MarkerImage {
        @DrawableRes val markerImageRes = categoryType.chartMarker
        val imageMarker = ContextCompat.getDrawable(requireContext(), markerImageRes)
        return MarkerImage(context, markerImageRes).apply {
            // Shifting by half of the drawable's minimum size centers the marker image on the
            // point. A missing drawable gives a zero offset.
            setOffset((-(imageMarker?.minimumWidth ?: 0)) / 2f, (-(imageMarker?.minimumHeight ?: 0)) / 2f)
        }
    }

    /**
     * Draws a line at value [goalValue] on the y axis indicating a goal.
     * If desired goal is not larger than 0, then nothing is drawn
     */
    private fun drawGoalLine(subcategoryType: EMBReportSubcategoryType, goalValue: Float) {
        currentChart?.let { chart ->
            chart.axisLeft.removeAllLimitLines() // reset previously drawn line

            if (goalValue > 0 && subcategoryType.shouldDrawGoalLine()) {
                // The label shows the rounded goal, so 7.6 is shown as "8".
                val limitLine = LimitLine(goalValue, "${goalValue.roundToInt()}").apply {
                    lineColor = subcategoryType.parentCategoryType.chartColor
                        .let { color -> ContextCompat.getColor(requireContext(), color) }
                    lineWidth = 2f
                    enableDashedLine(15f, 10f, 0f)
                }

                chart.axisLeft.addLimitLine(limitLine)
            }
        }
    }

    /**
     * Returns the size of text to be used on chart y axis, given the current chart type
     * @param subcategoryType chart type displayed
     * @return textSize to be used
     */
    private fun getYAxisTextSize(subcategoryType: EMBReportSubcategoryType): Float =
        when (subcategoryType as? EMBReportSleepSubcategory) {
            // Subcategories that are not sleep subcategories get a null from the cast and fall
            // through to the small size.
            EMBReportSleepSubcategory.SLEEP_QUALITY -> resources.getDimension(R.dimen.text_smallest_graph_y)
            else -> resources.getDimension(R.dimen.text_small_graph_y)
        }


    /**
     * Sets listeners for chart gestures and value selection
     */
    private fun setupChartListeners() {

        // gesture listener for both
        val chartGestureListener = object : OnChartGestureListener {

            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            } // Not used

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {} // Not used

            override fun onChartDoubleTapped(me: MotionEvent?) {} // Not used

            override fun onChartSingleTapped(me: MotionEvent?) {} // Not used

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            } // Not used

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
            } // Not used

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                // Only translations that carry a MotionEvent run the center-highlight logic.
                if (me != null) {
                    onChartTranslate()
                }
            }

        }

        barChart.onChartGestureListener = chartGestureListener
        lineChart.onChartGestureListener = chartGestureListener

        // value select listener for both
        val valueSelectedListener = object : OnChartValueSelectedListener {

            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                entry?.let { onEntrySelected(it) }
            }

            override fun onNothingSelected() {
            }
        }

        barChart.setOnChartValueSelectedListener(valueSelectedListener)
        lineChart.setOnChartValueSelectedListener(valueSelectedListener)
    }

    /**
     * Callback to perform action when chart translates in view horizontally
     */
    private fun onChartTranslate() {
        currentChart?.let { chart ->
            // Highlight the entry found at the center of the chart
            val highlight = chart.getHighlightByTouchPoint(chart.width / 2f, chart.height / 2f)

            if (highlight != null) {
                val currentEntry = (chart.data).getEntryForHighlight(highlight)

                if (currentEntry != null) {
                    if (!verifyScrollIntegrity(highlight)) {
                        return
                    }
                    // Only positive entries stay highlighted. Zero or negative entries clear the
                    // highlight but are still reported, and they can trigger infinite scrolling
                    // with the current x bounds.
                    if (currentEntry.y > 0f) {
                        chart.highlightValue(highlight.x, 0)
                    } else {
                        chart.highlightValue(null)
                        // Work launched in lifecycleScope is cancelled when the fragment is
                        // destroyed.
                        lifecycleScope.launch {
                            viewModel.onEntryHighlight(currentEntry, calledFromChart = false)
                            viewModel.performInfiniteScrolling(
                                currentEntry,
                                chart.xChartMin,
                                chart.xChartMax
                            )
                        }
                    }
                }
            }
        }
    }

    private fun verifyScrollIntegrity(highlight: Highlight): Boolean {
        val currentState = viewModel.viewState.value as? ViewState.Success
        // Without a Success state or a previously highlighted entry there is nothing to compare
        // against, so any scroll is accepted.
        val entry = currentState?.latestHighlightedEntry ?: return true

        // `&&` binds tighter than `||`, so this snaps back when the center highlight is more than
        // VISIBLE_DAYS away from the last highlighted entry, in either direction. For example,
        // with entry.x = 20 and highlight.x = 12, 20 - 12 = 8 > 7, so the chart is re-centered on
        // entry 20.
        if (entry.x - highlight.x > VISIBLE_DAYS || highlight.x > entry.x && highlight.x - entry.x > VISIBLE_DAYS) {
            currentChart?.highlightValue(entry.x, 0)
            centerChart(entry)
            lifecycleScope.launch {
                viewModel.onEntryHighlight(entry, calledFromChart = true)
            }
            // Returning false makes onChartTranslate stop, so the far-away center entry is neither
            // highlighted nor sent to the view model.
            return false
        }
        return true
    }

    /**
     * Called when user taps on an entry, function will
     * launch infinite scrolling function which might result in new data being loaded.
     * @param entry the selected entry coming from the chart
     */
    private fun onEntrySelected(entry: Entry) {

        currentChart?.let { chart ->

            if (entry.y <= 0F) {
                chart.highlightValue(null)
            } else {
                lifecycleScope.launch {
                    viewModel.onEntryHighlight(entry, calledFromChart = true)
                    viewModel.performInfiniteScrolling(
                        entry,
                        chart.xChartMin,
                        chart.xChartMax
                    )
                }

            }
        }
    }

    /**
     * Centers chart on entry provided.
     * Centers its length on the central X axis display.
     * @param entry entry on which to center.
     */
    private fun centerChart(entry: Entry) {
        currentChart?.centerViewTo((entry.x), (entry.y), YAxis.AxisDependency.LEFT)
    }

    /**
     * Manually highlights the provided entry on Chart
     * @param entry the entry which has to be highlighted
     */
    private fun highlightEntry(entry: Entry) {
        // The highlight is built for data set 0 at the entry's x.
        val highlight = Highlight(entry.x, 0, 0)
        currentChart?.let { chart ->
            val entry =
                (chart.data as BarLineScatterCandleBubbleData<*>?)?.getEntryForHighlight(highlight)

            entry?.let {
                if (it.y > 0) {
                    highlight.dataIndex = 0
                    // Passing true also notifies the value-selected listener, so the entry goes
                    // through onEntrySelected as if tapped.
                    chart.highlightValue(highlight, true)
                } else {
                    // Entries at zero or below are never left highlighted.
                    chart.highlightValue(null)
                }
            }
        }
    }
}
