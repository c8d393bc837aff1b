// Stand-in for MPAndroidChart, written for this project.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class AxisBase : ComponentBase() {
    internal var drawGridLines = true
    internal var drawAxisLine = true
    internal var drawLabels = true

    /** Turns a value on this axis into its label; without one the value itself is shown. */
    var valueFormatter: ValueFormatter? = null

    /**
     * This stub's chart ignores it, while MPAndroidChart uses it to space labels.
     */
    var granularity = 1f

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLine = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        drawLabels = enabled
    }
}
