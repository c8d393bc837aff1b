// Stand-in for MPAndroidChart, written for this project: labels an axis by entry index. Made
// without labels, every label is empty; subclasses supply their own.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

open class IndexAxisValueFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String = ""
}
