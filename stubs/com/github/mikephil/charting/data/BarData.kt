// Stand-in for MPAndroidChart, written for this project.
package com.github.mikephil.charting.data

/**
 * Holds one data set, while MPAndroidChart's BarData takes several.
 */
class BarData(val dataSet: BarDataSet)
