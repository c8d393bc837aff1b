// Stand-in for MPAndroidChart, written for this project. The stand-in chart draws no legend.
package com.github.mikephil.charting.components

class Legend : ComponentBase()
