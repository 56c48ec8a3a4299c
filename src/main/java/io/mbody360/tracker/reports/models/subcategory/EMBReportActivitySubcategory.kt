/*
 * Defines the single chart of the meditation, intermittent fasting and movement categories. Each
 * has a fixed y maximum for every unit, a zero minimum, a step of 1 and a goal line. The
 * companion's of maps a category to its charts: sleep gets both EMBReportSleepSubcategory values,
 * and every other category gets its one entry here.
 */
package io.mbody360.tracker.reports.models.subcategory

import io.mbody360.tracker.R
import io.mbody360.tracker.reports.models.EMBReportCategoryType
import io.mbody360.tracker.utils.Constants

/** The single chart of the meditation (minutes), fasting (hours) and movement (minutes) categories. */
enum class EMBReportActivitySubcategory(
    override val parentCategoryType: EMBReportCategoryType,
    override val nameStringResId: Int,
    private val maxY: Float
) : EMBReportSubcategoryType {
    MEDITATION_MINUTES(EMBReportCategoryType.MEDITATION, R.string.track_meditation, 30f),
    /**
     * The axis top is 16 because the view model divides fasting progress by 60 before charting it.
     */
    FASTING_HOURS(EMBReportCategoryType.INTERMITTENT_FASTING, R.string.track_intermittent_fasting, 16f),
    MOVEMENT_MINUTES(EMBReportCategoryType.MOVEMENT, R.string.track_movement, 60f);

    override val minYValue get() = 0f
    override val labelCount: Int? get() = null
    override fun shouldDrawGoalLine() = true
    override fun getMaxYValue(unit: Constants.Unit) = maxY
    override fun getGranularity(unit: Constants.Unit): Float? = 1f

    companion object {
        fun of(category: EMBReportCategoryType): List<EMBReportSubcategoryType> = when (category) {
            EMBReportCategoryType.SLEEP -> EMBReportSleepSubcategory.values().toList()
            else -> values().filter { it.parentCategoryType == category }
        }
    }
}
