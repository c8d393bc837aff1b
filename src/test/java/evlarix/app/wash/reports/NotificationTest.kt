/*
 * Robolectric test that each notification in the list opens the screen it refers to. tap waits
 * until the adapter reports the expected count and the RecyclerView has that many children, clicks
 * one, and reads the next started intent from the Robolectric shadow. The same test signs in as an
 * organization user and then as admin, who reach the list from different entry points.
 */
package evlarix.app.wash.reports

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.AddOrganizationCapacityActivity
import evlarix.app.wash.ui.main.fragments.assessments.activities.AssessmentDetailsActivity
import evlarix.app.wash.ui.main.fragments.organization_response.activities.OrganizationResponseDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {

    /** Opens the notifications from the toolbar bell and taps row [row]; returns the started intent. */
    private fun MainActivity.tap(rows: Int, row: Int): android.content.Intent {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // Both counts are needed: the adapter fills first, and children exist only after layout.
        waitUntil { list.adapter?.itemCount == rows && list.childCount == rows }
        list.getChildAt(row).performClick()
        // The target screen is not really started; the shadow records the intent so its target and
        // extras can be checked.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun notificationsOpenWhatTheyReferTo() {
        signIn("org@wash.test", "org123")
        val main = start(MainActivity::class.java)
        main.click(R.id.notificationBtn)
        val first = main.tap(2, 0)
        assertEquals("New capacity Water Trucking added for Coastal Water Relief",
            main.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
        assertEquals(AddOrganizationCapacityActivity::class.java.name, first.component!!.className)
        // The capacity id travels as an Int extra, while the response and assessment ids below are
        // String extras under "Id".
        assertEquals(2, first.getIntExtra("organization_capacity_id", -1))
        val second = main.tap(2, 1)
        assertEquals(OrganizationResponseDetailsActivity::class.java.name, second.component!!.className)
        assertEquals("1", second.getStringExtra("Id"))

        signIn()
        val admin = start(MainActivity::class.java)
        // The admin opens notifications from the drawer entry rather than the toolbar bell.
        admin.click(R.id.NotificationsLay)
        val third = admin.tap(1, 0)
        assertEquals(AssessmentDetailsActivity::class.java.name, third.component!!.className)
        assertEquals("3", third.getStringExtra("Id"))
    }
}
