// Stand-in for MPAndroidChart, written for this project. The stand-in chart draws no description.
package com.github.mikephil.charting.components

class Description : ComponentBase()
