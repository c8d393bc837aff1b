// Stand-in for MPAndroidChart, written for this project: what every chart part has.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}
