package io.mbody360.tracker.reports.models.subcategory

import io.mbody360.tracker.reports.models.EMBReportCategoryType
import io.mbody360.tracker.utils.Constants

/** One chartable value of a report category, with its axis settings. */
interface EMBReportSubcategoryType {
    val parentCategoryType: EMBReportCategoryType
    val nameStringResId: Int
    val minYValue: Float
    val labelCount: Int?
    fun shouldDrawGoalLine(): Boolean
    fun getMaxYValue(unit: Constants.Unit): Float
    fun getGranularity(unit: Constants.Unit): Float?
}
