// Stand-in for MPAndroidChart, written for this project.
package com.github.mikephil.charting.data

import android.graphics.Color

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    private var colors = intArrayOf(Color.rgb(140, 234, 255))

    /** The bars take these colours in turn. */
    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    fun getColor(index: Int): Int = colors[index % colors.size]
}
