// Stand-in for MPAndroidChart, written for this project.
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM, BOTTOM_INSIDE }

    /**
     * BOTTOM by default here, while MPAndroidChart defaults to TOP.
     */
    var position = XAxisPosition.BOTTOM
    var labelRotationAngle = 0f
}
