// Stand-in for MPAndroidChart, written for this project: draws the data set's bars, each with its
// x-axis label, and grows them in when animated.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    val legend = Legend()
    val description = Description()
    var data: BarData? = null

    private var phaseY = 1f
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint().apply { color = Color.LTGRAY }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }

    /** Grows the bars from the bottom to their heights over [durationMillis]. */
    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null data set leaves this stub blank, unlike MPAndroidChart, which draws its no-data
        // text.
        val dataSet = data?.dataSet ?: return
        val entries = dataSet.entries
        if (entries.isEmpty()) return
        val showLabels = xAxis.isEnabled && xAxis.drawLabels
        val labelSpace = if (showLabels && xAxis.position == XAxis.XAxisPosition.BOTTOM) textPaint.textSize * 1.5f else 0f
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = height - paddingBottom - labelSpace
        // Four evenly spaced grid lines and no y-axis labels here, unlike MPAndroidChart, which
        // labels both y-axes and sets grid lines at those labels.
        if (axisLeft.isEnabled && axisLeft.drawGridLines) {
            for (i in 1..4) {
                val y = bottom - (bottom - top) * i / 4
                canvas.drawLine(left, y, right, y, linePaint)
            }
        }
        if (xAxis.isEnabled && xAxis.drawAxisLine) canvas.drawLine(left, bottom, right, bottom, linePaint)

        // Each x value from the smallest to the largest gets a slot; a bar fills most of its slot.
        val minX = entries.minOf { it.x }
        val slot = (right - left) / (entries.maxOf { it.x } - minX + 1)
        val maxY = entries.maxOf { it.y }.takeIf { it > 0f } ?: 1f
        entries.forEachIndexed { i, entry ->
            val center = left + (entry.x - minX + 0.5f) * slot
            // Negative values give flat bars here, unlike MPAndroidChart, which draws them below
            // zero.
            val barTop = bottom - (bottom - top) * entry.y.coerceAtLeast(0f) / maxY * phaseY
            barPaint.color = dataSet.getColor(i)
            canvas.drawRect(center - slot * 0.425f, barTop, center + slot * 0.425f, bottom, barPaint)
            if (showLabels) {
                val label = xAxis.valueFormatter?.getAxisLabel(entry.x, xAxis) ?: entry.x.toString()
                val y = if (labelSpace > 0f) bottom + textPaint.textSize * 1.2f else bottom - textPaint.textSize * 0.4f
                canvas.save()
                canvas.rotate(xAxis.labelRotationAngle, center, y)
                canvas.drawText(label, center, y, textPaint)
                canvas.restore()
            }
        }
    }
}
