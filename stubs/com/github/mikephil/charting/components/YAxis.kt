// Stand-in for MPAndroidChart, written for this project.
package com.github.mikephil.charting.components

class YAxis : AxisBase()
