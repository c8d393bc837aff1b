/*
 * Robolectric tests for organization capacities: listing, filtering, adding, editing and deleting,
 * all through the real screens against the test backend. The private helpers form a chain.
 * openList signs in and starts MainActivity, reopen taps the drawer entry and waits for an
 * expected row count, list finds the fragment's RecyclerView, and row forces a layout so that a
 * view holder exists for a position. The admin account sees four seeded capacities and the other
 * account sees two, so every wait names the count expected after each change. Rows are compared as
 * "type / organization / amount (unit)" strings built by rows.
 */
package evlarix.app.wash.capacities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.AddOrganizationCapacityActivity
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.FilterOrganizationCapacitiesActivity
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.OrganizationCapacitiesFragment
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CapacityTest : AppTest() {
    /**
     * The four seeded rows as the admin list renders them, in list order.
     */
    private val all = listOf(
        "Water Trucking / Clean Springs Partners / 250.0 (m3)",
        "Hygiene Kits / Coastal Water Relief / 1000.0 (kit)",
        "Water Trucking / Coastal Water Relief / 500.0 (m3)",
        "Pipe Repair Team / WASH Cluster Coordination / 4.0 (team)")

    @Test
    fun listNarrowsByCapacityTypeThenByTotalCapacityRange() {
        val main = openList()
        assertEquals(all, rows(main))
        main.click(R.id.filterBtn)
        var filter = next(main, FilterOrganizationCapacitiesActivity::class.java)
        // Position 0 of the capacity type picker narrows the list to the two Water Trucking rows,
        // indexes 0 and 2.
        filter.pick(R.id.capacity_type_nameTV, 0)
        filter.click(R.id.approve_filters)
        waitUntil { rows(main) == listOf(all[0], all[2]) }
        main.click(R.id.filterBtn)
        filter = next(main, FilterOrganizationCapacitiesActivity::class.java)
        // Of those rows, only the 250.0 m3 one lies between 100 and 300.
        filter.type(R.id.total_capacityTVFrom, "100")
        filter.type(R.id.total_capacityTVTo, "300")
        filter.click(R.id.approve_filters)
        waitUntil { rows(main) == listOf(all[0]) }
    }

    @Test
    fun topAdminAddsUnderThePickedOrganizationAndItAppearsInTheList() {
        val main = openList()
        main.click(R.id.addOrganizationCapacityBtn)
        val add = next(main, AddOrganizationCapacityActivity::class.java)
        // Saving an empty form stops at the first check, the organization, which is shown as an
        // alert.
        add.click(R.id.saveBtn)
        assertEquals("Select Organization", waitForAlert())
        // Picks go by position, so the outcome depends on the seeded order of organizations and
        // types.
        add.pick(R.id.organizationLayTV, 1)
        add.pick(R.id.capacity_type_nameTV, 2)
        // The values fill, in order, response time, average cost, operational capacity, stock
        // capacity and target beneficiaries.
        add.fill("4", "10", "70", "30", "900")
        add.click(R.id.saveBtn)
        assertEquals("Capacity added successfully.", waitForAlert())
        waitUntil { add.isFinishing }
        // A fifth row now exists, and the new capacity is listed first; its shown 100.0 matches
        // operational 70 plus stock 30.
        reopen(main, 5)
        assertEquals("Hygiene Kits / Coastal Water Relief / 100.0 (kit)", rows(main)[0])
    }

    @Test
    fun orgUserSaveChecksEachRequiredFieldInTurn() {
        val main = openList("org@wash.test", "org123")
        main.click(R.id.addOrganizationCapacityBtn)
        val add = next(main, AddOrganizationCapacityActivity::class.java)
        // An organization user gets no organization picker, so the first missing field is the
        // capacity type.
        assertEquals(View.GONE, add.findViewById<View>(R.id.organizationLay).visibility)
        add.click(R.id.saveBtn)
        assertEquals("Select  Capacity Type", waitForAlert())
        add.pick(R.id.capacity_type_nameTV, 0)
        // Picking a type fills in its unit, m3 for the first type.
        assertEquals("m3", add.text(R.id.activity_unitTV))
        val fields = listOf(R.id.response_time_frameTV to "Response time frame", R.id.average_costET to "Average cost",
            R.id.operational_capacityET to "Operational capacity", R.id.stock_capacityET to "Stock capacity",
            R.id.target_beneficiariesET to "Target beneficiaries")
        // Each save reports the next empty field in this order. The loop then fills that field
        // with 5, so the following save moves on to the next one.
        for ((id, label) in fields) {
            add.click(R.id.saveBtn)
            assertEquals(label, waitForAlert())
            add.type(id, "5")
        }
        add.click(R.id.saveBtn)
        assertEquals("Capacity added successfully.", waitForAlert())
    }

    @Test
    fun editFromRowIsSavedAndShownWhenOpenedByIdAsANotificationDoes() {
        val main = openList()
        row(list(main), 0).performClick()
        val edit = next(main, AddOrganizationCapacityActivity::class.java)
        // An existing capacity opens with the delete button visible.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.deleteBtn).visibility)
        assertEquals("Water Trucking", edit.text(R.id.capacity_type_nameTV))
        assertEquals("15.0", edit.text(R.id.average_costET))
        edit.type(R.id.stock_capacityET, "50")
        edit.click(R.id.saveBtn)
        assertEquals("Capacity updated successfully.", waitForAlert())
        waitUntil { edit.isFinishing }
        // The intent carries only the id, as a notification's does, so the screen has to load the
        // record itself.
        val intent = Intent(edit, AddOrganizationCapacityActivity::class.java).putExtra("organization_capacity_id", 4)
        val again = start(AddOrganizationCapacityActivity::class.java, intent)
        // The saved 50 comes back formatted as 50.0.
        waitUntil { again.text(R.id.stock_capacityET) == "50.0" }
        assertEquals("Clean Springs Partners", again.text(R.id.organizationLayTV))
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.deleteBtn).visibility)
    }

    @Test
    fun deleteFromEditScreenRemovesItFromTheList() {
        val main = openList()
        row(list(main), 1).performClick()
        val edit = next(main, AddOrganizationCapacityActivity::class.java)
        edit.click(R.id.deleteBtn)
        assertEquals("Capacity deleted successfully.", waitForAlert())
        waitUntil { edit.isFinishing }
        // Three rows remain after row 1 is deleted.
        reopen(main, 3)
        // List minus removes the first equal element, so the expected list is the other three rows
        // in their order.
        assertEquals(all - all[1], rows(main))
    }

    /** Signs in, opens Main and the capacities list from the drawer, and waits for its rows. */
    private fun openList(user: String = "admin@wash.test", password: String = "admin123"): MainActivity {
        signIn(user, password)
        // The expected count depends on the account: 4 when the user name starts with admin,
        // otherwise 2.
        return start(MainActivity::class.java).also { reopen(it, if (user.startsWith("admin")) 4 else 2) }
    }

    private fun reopen(main: MainActivity, count: Int) {
        main.click(R.id.organization_capacitiesLay)
        // The adapter is read null-safely because the fragment may not have set it yet while the
        // wait polls.
        waitUntil { list(main).adapter?.itemCount == count }
    }

    private fun list(main: MainActivity): RecyclerView {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        return (host.childFragmentManager.fragments.last() as OrganizationCapacitiesFragment).requireView().findViewById(R.id.recyclerView)
    }

    /**
     * Binds every adapter position through row and reads three text views from each.
     */
    private fun rows(main: MainActivity) = list(main).let { rv ->
        (0 until rv.adapter!!.itemCount).map { row(rv, it) }
            .map { "${it.text(R.id.name)} / ${it.text(R.id.organization_name)} / ${it.text(R.id.capacityType)}" }
    }

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    private fun row(rv: RecyclerView, pos: Int): View {
        // A fixed 4000 px height lays out enough rows for these lists.
        // findViewHolderForAdapterPosition returns null for a row that did not fit, and the !!
        // turns that into a failure.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Opens the picker behind [viewId], ticks row [pos] and approves, as a user does. */
    private fun AppCompatActivity.pick(viewId: Int, pos: Int) {
        click(viewId)
        // filterIsInstance skips the activity's other fragments, for example the navigation host
        // in MainActivity.
        val sheet = supportFragmentManager.fragments.filterIsInstance<SelectItemBottomSheetFragment>().last()
        row(sheet.recyclerView!!, pos).findViewById<View>(R.id.checkBox).performClick()
        sheet.ApproveBtn!!.performClick()
        // Idling lets the approve handler update the screen before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AddOrganizationCapacityActivity.fill(time: String, cost: String, operational: String, stock: String, people: String) {
        type(R.id.response_time_frameTV, time)
        type(R.id.average_costET, cost)
        type(R.id.operational_capacityET, operational)
        type(R.id.stock_capacityET, stock)
        type(R.id.target_beneficiariesET, people)
    }
}
