/*
 * Robolectric test of the reports screen: it checks the status counts, progress bars and severity
 * bar chart against the seeded incidents, then taps a status tile and checks the list it opens.
 * Counts load from the backend, so each check first waits for the new-incident number. The private
 * shown reads the navigation host's primary fragment and may return null, unlike the shared helper
 * in the assessments package.
 */
package evlarix.app.wash.reports

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentsFragment
import evlarix.app.wash.ui.main.fragments.assessments.adapters.AssessmentAdapter
import evlarix.app.wash.utility.PrefManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportTest : AppTest() {

    /**
     * A null result lets waitUntil keep polling while navigation is still switching screens.
     */
    private fun MainActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun reportShowsStoredCountsAndTileOpensThatStatus() {
        signIn()
        val main = start(MainActivity::class.java)
        main.click(R.id.reportsLay)
        // Waiting on the new-incident count makes sure the report data has arrived before the
        // other tiles are read.
        waitUntil { main.text(R.id.new_incident) == "4" }
        assertEquals(listOf("0", "2", "1", "1", "Growth +3"),
            listOf(R.id.completedTV, R.id.ongoingTV, R.id.plannedTV, R.id.no_responseTV, R.id.Growth).map { main.text(it) })
        val bars = listOf(R.id.completedProgress, R.id.ongoingProgress, R.id.plannedProgress, R.id.no_responseProgress)
            .map { main.findViewById<ProgressBar>(it) }
        // Every bar uses 4 as its max, the same as the new-incident count, so the ongoing progress
        // of 2 fills half its bar.
        assertEquals(listOf(4, 4, 4, 4), bars.map { it.max })
        assertEquals(listOf(0, 2, 1, 1), bars.map { it.progress })
        val chart = main.findViewById<BarChart>(R.id.barChart)
        val entries = chart.data!!.dataSet.entries
        // There is one entry per severity, each counting one incident.
        assertEquals(listOf(1f, 1f, 1f, 1f), entries.map { it.y })
        // Labels come from the axis formatter for each entry's x value, in severity order.
        assertEquals(listOf("Normal", "Medium", "Dangerous", "Very Dangerous"),
            entries.map { chart.xAxis.valueFormatter!!.getAxisLabel(it.x, chart.xAxis) })

        main.click(R.id.ongoingLay)
        waitUntil { main.shown() is AssessmentsFragment }
        val list = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (list.adapter as AssessmentAdapter).itemCount > 0 }
        // Only the two Ongoing incidents are listed, and both carry status id 26.
        assertEquals(listOf("INC-0005" to 26, "INC-0002" to 26),
            (list.adapter as AssessmentAdapter).assessments.map { it.incidentCode to it.responseStatusID })
        // An incident reported today counts once the report is opened again.
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8765/Assessment/SaveAssessment")
            .header("Authorization", "Bearer " + PrefManager.prefManager.token)
            .post(RequestBody.create(MediaType.parse("application/json"), """{"Id": 0, "MunicipalId": 1}""")).build()).execute().close()
        // Opening the report again fetches the counts anew, so the new-incident tile rises from 4
        // to 5.
        main.click(R.id.reportsLay)
        waitUntil { main.text(R.id.new_incident) == "5" }
    }
}
