package io.mbody360.tracker.reports.utils

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/** The reports' bar chart (fragment_chart's reportBarChart). */
class RoundedBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs)
