package io.mbody360.tracker.reports.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import io.mbody360.tracker.reports.models.subcategory.EMBReportSubcategoryType
import kotlin.math.roundToInt

/** Labels the y axis of a subcategory's chart in whole units. */
class YAxisFormatter(private val subcategoryType: EMBReportSubcategoryType) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value < subcategoryType.minYValue) "" else value.roundToInt().toString()
}
