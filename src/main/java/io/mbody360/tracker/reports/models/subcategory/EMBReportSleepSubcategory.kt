/*
 * Gives sleep's two charts. Hours slept tops out at 10, steps by 1 and has a goal line. Sleep
 * quality tops out at 100, steps by 20 with 6 labels (0, 20, ..., 100) and has no goal line.
 */
package io.mbody360.tracker.reports.models.subcategory

import io.mbody360.tracker.R
import io.mbody360.tracker.reports.models.EMBReportCategoryType
import io.mbody360.tracker.utils.Constants

/** Sleep's charts: hours slept (against the goal) and quality (1-100, fixed axis). */
enum class EMBReportSleepSubcategory(
    override val nameStringResId: Int,
    private val maxY: Float,
    override val labelCount: Int?
) : EMBReportSubcategoryType {
    HOURS_SLEPT(R.string.track_sleep, 10f, null),
    SLEEP_QUALITY(R.string.report_sleep_quality, 100f, 6);

    override val parentCategoryType get() = EMBReportCategoryType.SLEEP
    override val minYValue get() = 0f
    override fun shouldDrawGoalLine() = this == HOURS_SLEPT
    override fun getMaxYValue(unit: Constants.Unit) = maxY
    override fun getGranularity(unit: Constants.Unit): Float? = if (this == SLEEP_QUALITY) 20f else 1f
}
