package evlarix.app.wash.assessments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.fragments.assessments.activities.AssessmentDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class DetailsTest : AppTest() {
    /**
     * Opens the details screen for an incident, passing its id as the "Id" string extra.
     */
    private fun details(id: String) = start(AssessmentDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AssessmentDetailsActivity::class.java).putExtra("Id", id))

    @Test
    fun detailsShowIncidentItemsTimelineAndPin() {
        signIn("org@wash.test", "org123")
        val d = details("2")
        // The incident code appearing is the sign that the details answer has been shown.
        waitUntil { d.text(R.id.incident_code) == "INC-0002" }
        assertEquals("Ongoing Gaza Gaza City Water Well Gaza City Well 7 1200.0 m3/day 9000 30000",
            d.window.decorView.texts(R.id.statusTv, R.id.governorate, R.id.municipal, R.id.infrastructure_type, R.id.facility,
                R.id.affected_quantity, R.id.unit, R.id.affected_population, R.id.est_budget))
        assertEquals(listOf("Chlorine tablets 500 box", "Water tank 4 piece"), d.findViewById<RecyclerView>(R.id.requested_itemsRecyclerView)
            .rows().map { it.texts(R.id.item_name, R.id.item_quantity, R.id.item_unit) })
        assertEquals(listOf("Assign to organizations Please chlorinate and truck water", "Comment Lab results confirm E. coli"),
            d.findViewById<RecyclerView>(R.id.recyclerView).rows().map { it.texts(R.id.assesmentActionTV, R.id.commentTV) })
        // Incident 2 is another organization's: no delete and no actions for this user.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.deleteBtn, R.id.add_responseBtn).map { d.findViewById<View>(it).visibility })
        // getMapAsync hands the map over later, so the test waits for both the map and its first
        // marker.
        var map: GoogleMap? = null
        (d.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map != null && map!!.markers.isNotEmpty() }
        assertEquals(31.5042 to 34.4631, map!!.markers[0].position.let { it.latitude to it.longitude })
    }

    @Test
    fun detailsOfMissingIncidentAlertAndClose() {
        signIn()
        val d = details("99")
        // waitForAlert also closes the alert, and the screen must then finish by itself.
        assertEquals("Incident not found.", waitForAlert())
        waitUntil { d.isFinishing }
    }

    @Test
    fun deleteRemovesIncidentClosesDetailsAndListReloads() {
        val (main, list) = openList()
        list.rows()[0].performClick()
        val d = next(main, AssessmentDetailsActivity::class.java)
        waitUntil { d.findViewById<View>(R.id.rootLay).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.deleteBtn).visibility)
        d.click(R.id.deleteBtn)
        assertEquals("Incident deleted successfully.", waitForAlert())
        // Both must hold at once: details is closing and the reloaded list shows 4 incidents.
        waitUntil { d.isFinishing && list.adapter!!.itemCount == 4 }
        // The deleted incident was the first row, so the next one now leads.
        assertEquals("INC-0004 Planned Very Dangerous", list.rows()[0].incident())
    }
}
