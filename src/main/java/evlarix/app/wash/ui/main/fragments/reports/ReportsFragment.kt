/*
 * Shows the incident report screen. On each resume it asks ReportsViewModel for report data over a
 * range that ends today, then fills the four status counters, their progress bars and a severity
 * bar chart from the LiveData it observes. The progress spinner follows EventProgressBarShowHide
 * events on EventBus, which arrive between the guarded register in onResume and the unregister in
 * onDestroyView. Tapping a status row posts EventFragmentSelected and EventFilterData so other
 * subscribers can switch screens with that status as a filter.
 */
package evlarix.app.wash.ui.main.fragments.reports

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.renralor.Snackat.eventBus.EventFilterData
import com.renralor.Snackat.eventBus.EventFragmentSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.models.SeverityStat
import evlarix.app.wash.utility.PrefManager

class ReportsFragment : Fragment() {
    /**
     * Label source for MyAxisFormatter, replaced by each report's severity list; it starts empty,
     * so any labels drawn before data arrives come out blank.
     */
    private var severityStats: List<SeverityStat>? = ArrayList()
    /**
     * Resolved lazily from Koin the first time it is accessed.
     */
    private val viewModel: ReportsViewModel by inject()
    /**
     * MPAndroidChart applies these to the bars in order, wrapping around by index when there are
     * more than four bars.
     */
    val COLORFUL_COLORS = intArrayOf(
        Color.rgb(187, 52, 46),
        Color.rgb(233, 23, 37),
        Color.rgb(255, 189, 33),
        Color.rgb(51, 153, 153)
    )
    private val TAG = "ReportsFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reports_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Guarded because onResume runs on every return to the screen, while unregistering waits
        // for onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The request range runs from a fixed start in DateFrom to today in DateTo, both written
        // as year-month-day.
        var data = HashMap<String, String>()
        data["DateFrom"] = "2021-3-20"
        // The report runs up to today.
        val today = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so a MONTH of 2 is written as 3; months and days are not
        // zero-padded.
        data["DateTo"] = "${today[Calendar.YEAR]}-${today[Calendar.MONTH] + 1}-${today[Calendar.DAY_OF_MONTH]}"
        // The ViewModel hands back the same LiveData on every call, so a value it already holds
        // reaches this observer at once, before the new result replaces it.
        viewModel.ReportData(data).observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.completedTV).text=it.completedCount.toString()
            requireView().findViewById<TextView>(R.id.ongoingTV).text=it.ongoingCount.toString()
            requireView().findViewById<TextView>(R.id.plannedTV).text=it.plannedCount.toString()
            requireView().findViewById<TextView>(R.id.no_responseTV).text=it.noResponseCount.toString()
            requireView().findViewById<TextView>(R.id.new_incident).text=it.totalIncidents.toString()
            // A plus sign is added unless the value already starts with a minus, so "5" shows
            // "Growth +5" and "-3" shows "Growth -3".
            requireView().findViewById<TextView>(R.id.Growth).text="Growth ${if (it.incidentsGrowth?.startsWith("-") == true) "" else "+"}${it.incidentsGrowth}"

            // Every bar uses the total as its max, so each one shows its share of all incidents;
            // with a total of 40 and 10 completed, the bar is a quarter full.
            requireView().findViewById<ProgressBar>(R.id.completedProgress).max=it.totalIncidents?.toInt()!!
            // The count passes through toString and parseInt, so a null count becomes the text
            // "null" and parseInt throws NumberFormatException.
            requireView().findViewById<ProgressBar>(R.id.completedProgress).progress=Integer.parseInt(it.completedCount.toString())

            requireView().findViewById<ProgressBar>(R.id.ongoingProgress).max=it.totalIncidents?.toInt()!!
            requireView().findViewById<ProgressBar>(R.id.ongoingProgress).progress=Integer.parseInt(it.ongoingCount.toString())

            requireView().findViewById<ProgressBar>(R.id.plannedProgress).max=it.totalIncidents?.toInt()!!
            requireView().findViewById<ProgressBar>(R.id.plannedProgress).progress=Integer.parseInt(it.plannedCount.toString())

            requireView().findViewById<ProgressBar>(R.id.no_responseProgress).max=it.totalIncidents?.toInt()!!
            requireView().findViewById<ProgressBar>(R.id.no_responseProgress).progress=Integer.parseInt(it.noResponseCount.toString())


            // Styling is reapplied on every delivery before the data is set, so the one-second Y
            // animation runs again with each result.
            initBarChart()
            val entries = ArrayList<BarEntry>()
            // This must be assigned before the chart redraws, because MyAxisFormatter reads it
            // while it draws the labels.
            severityStats=it.severityStat
            for (i in it.severityStat!!.indices) {
                // Bar i sits at x = i, so its label is severityStats[i]; a null incident count throws.
                entries.add(BarEntry(i.toFloat(), it.severityStat!![i].incidentCount!!.toFloat()))
            }
            val barDataSet = BarDataSet(entries, "")
            barDataSet.setColors(*COLORFUL_COLORS)
            requireView().findViewById<BarChart>(R.id.barChart).data=BarData(barDataSet)
            // Setting data does not redraw the chart; invalidate draws it with the new bars.
            requireView().findViewById<BarChart>(R.id.barChart).invalidate()

        }
        updateUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        // The annotation delivers this on the main thread, so the ViewModel's coroutine can post
        // while the view is updated safely here.
        requireView().findViewById<ProgressBar>(R.id.pb).visibility= if(event.status) View.VISIBLE else View.GONE
    }

    /**
     * Paired with the guarded register in onResume; while the view lives, events arrive even
     * when it is not showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Turns off grid lines, the right axis, the legend and the description, and puts the x labels
     * along the bottom inside the chart. A granularity of 1 gives at most one label per whole x
     * value, each supplied by MyAxisFormatter.
     */
    private fun initBarChart() {
        requireView().findViewById<BarChart>(R.id.barChart).axisLeft.setDrawGridLines(false)
        val xAxis = requireView().findViewById<BarChart>(R.id.barChart).xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        requireView().findViewById<BarChart>(R.id.barChart).axisRight.isEnabled = false
        requireView().findViewById<BarChart>(R.id.barChart).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.barChart).description.isEnabled = false
        requireView().findViewById<BarChart>(R.id.barChart).animateY(1000)
        xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        xAxis.valueFormatter = MyAxisFormatter()
        xAxis.setDrawLabels(true)
        xAxis.granularity = 1f
        xAxis.labelRotationAngle = 0f
    }

    /**
     * Shows the stored user name and wires each status row to post a screen switch and then a
     * filter. Each row uses the same status id in both events; for example, completed uses 27.
     */
    private fun updateUI() {

        requireView().findViewById<TextView>(R.id.userName).text=PrefManager.prefManager.userData?.FullName
        requireView().findViewById<LinearLayoutCompat>(R.id.completedLay).setOnClickListener {
            EventBus.getDefault().post(
                EventFragmentSelected(R.id.assessments_fragment,27))
            var filter=HashMap<String,String>()
            filter["ResponseStatusId"]="27"
            EventBus.getDefault().post(EventFilterData(filter))
        }
        requireView().findViewById<LinearLayoutCompat>(R.id.ongoingLay).setOnClickListener {
            EventBus.getDefault().post(
                EventFragmentSelected(R.id.assessments_fragment,26))
            var filter=HashMap<String,String>()
            filter["ResponseStatusId"]="26"
            EventBus.getDefault().post(EventFilterData(filter))
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.plannedTVLay).setOnClickListener {
            EventBus.getDefault().post(
                EventFragmentSelected(R.id.assessments_fragment,25))
            var filter=HashMap<String,String>()
            filter["ResponseStatusId"]="25"
            EventBus.getDefault().post(EventFilterData(filter))
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.no_responseLay).setOnClickListener {
            EventBus.getDefault().post(
                EventFragmentSelected(R.id.assessments_fragment,24))
            var filter=HashMap<String,String>()
            filter["ResponseStatusId"]="24"
            EventBus.getDefault().post(EventFilterData(filter))
        }
    }

    /**
     * Turns a bar's x value into the severity name at that index. The value is truncated, so 1.0
     * and 1.9 both map to index 1. An index past the end of the list gives an empty label, and a
     * null name throws.
     */
    internal inner class MyAxisFormatter : IndexAxisValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            Log.d(TAG, "getAxisLabel: index $index")
            return if (index < severityStats!!.size) {
                severityStats!![index].severityName!!
            } else {
                ""
            }
        }
    }
}
