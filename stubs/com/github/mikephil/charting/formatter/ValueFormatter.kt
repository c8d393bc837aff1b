// Stand-in for MPAndroidChart, written for this project.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

abstract class ValueFormatter {
    open fun getAxisLabel(value: Float, axis: AxisBase?): String = value.toString()
}
