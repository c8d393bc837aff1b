/*
 * Robolectric test of the map screen: it opens the assessments list, switches to MapFragment,
 * waits for markers built from the loaded incidents, taps one and follows its card to the details
 * screen. Each marker carries its Assessment in its tag, which is how the test ties a marker to an
 * incident code.
 */
package evlarix.app.wash.assessments

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.ui.main.fragments.assessments.activities.AssessmentDetailsActivity
import evlarix.app.wash.ui.main.fragments.map.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class MapTest : AppTest() {
    @Test
    fun mapMarksLocatedIncidentsAndMarkerCardOpensDetails() {
        val (main, _) = openList()
        main.click(R.id.showMapFragmentBtn)
        val screen = main.shown() as MapFragment
        var map: GoogleMap? = null
        (screen.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // getMapAsync calls back later, so the wait covers both the map being ready and all four
        // markers existing.
        waitUntil { map != null && map!!.markers.size == 4 }
        // Incident 3 has no location, so it has no marker.
        assertEquals(listOf("INC-0005" to 31.3431, "INC-0004" to 31.3511, "INC-0002" to 31.5042, "INC-0001" to 31.5329),
            map!!.markers.map { (it.tag as Assessment).incidentCode to it.position.latitude })
        // Index 2 is INC-0002, by the marker order asserted above.
        map!!.clickMarker(map!!.markers[2])
        val card = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).rows()
        assertEquals(listOf("INC-0002 Ongoing Dangerous"), card.map { it.incident() })
        card[0].performClick()
        val details = next(main, AssessmentDetailsActivity::class.java)
        // Details load asynchronously, so the test waits for the code text to appear.
        waitUntil { details.text(R.id.incident_code) == "INC-0002" }
    }
}
