// Stand-in for MPAndroidChart, written for this project: one bar, at x with height y.
package com.github.mikephil.charting.data

class BarEntry(val x: Float, val y: Float)
