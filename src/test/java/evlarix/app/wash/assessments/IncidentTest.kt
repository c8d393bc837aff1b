package evlarix.app.wash.assessments

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentsFragment
import evlarix.app.wash.ui.main.fragments.assessments.activities.AddNewIncidentActivity
import evlarix.app.wash.ui.main.fragments.assessments.activities.AddResponseActivity
import evlarix.app.wash.ui.main.fragments.assessments.activities.AssessmentDetailsActivity
import evlarix.app.wash.ui.selectSettings.AddCommentSheetFragment
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment
import evlarix.app.wash.ui.selectSettings.SelectItemsBottomSheetFragment
import evlarix.app.wash.utility.PrefManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J10-J12, J14, J15: new incidents (online, offline, copied), comments and actions. */
class IncidentTest : AppTest() {

    @Test
    fun newIncidentIsSavedAndListed() {
        signIn()
        // The list starts with 5 incidents, so the new one is expected as INC-0006 at the top.
        val (main, list) = openList(start(MainActivity::class.java), 5)
        list.requireView().findViewById<View>(R.id.AddNewIncidentBtn).performClick()
        val add = next(main, AddNewIncidentActivity::class.java)
        add.fill()
        add.click(R.id.Add_requested_items)
        // Row 0 is the blank requested item that the Add_requested_items click has just added.
        val item = add.findViewById<RecyclerView>(R.id.requested_itemsRecyclerView).laidOut().getChildAt(0)
        item.findViewById<TextView>(R.id.item_name).text = "Pipe 4in"
        item.findViewById<TextView>(R.id.item_quantity).text = "12"
        item.findViewById<TextView>(R.id.item_unit).text = "m"
        add.click(R.id.add_new_incidentBtn)
        assertEquals("Incident added successfully.", waitForAlert())
        waitUntil { add.isFinishing && codes(list).firstOrNull() == "INC-0006" }
        list.recyclerView().getChildAt(0).performClick()
        val details = next(main, AssessmentDetailsActivity::class.java)
        waitUntil { details.findViewById<View>(R.id.rootLay).isShown }
        // Sorted because only the values matter, not their order: "12" sorts before "Pipe 4in" and
        // "m".
        assertEquals(listOf("12", "Pipe 4in", "m"), texts(details.findViewById(R.id.requested_itemsRecyclerView)).sorted())
    }

    @Test
    fun newIncidentChecksGiveTheirAlerts() {
        signIn()
        val add = start(AddNewIncidentActivity::class.java)
        add.click(R.id.add_new_incidentBtn)
        // alertMessage suffices here because the checks answer at once on the click; the
        // municipality check is the first one reported.
        assertEquals("Municipality is required", alertMessage())
        add.pick(R.id.GovernateTV, 0)
        add.pick(R.id.MunicipalTV, 0)
        add.pick(R.id.InfrastructureTypeTV, 0)
        add.pick(R.id.facilityTV, 0)
        add.type(R.id.affected_populationET, "12000")
        add.click(R.id.add_new_incidentBtn)
        // 12000 is refused, while 11999 below passes this check.
        assertEquals("Affected population must be less than 12000", alertMessage())
        // An empty population passes this check, so the description check answers next.
        add.type(R.id.affected_populationET, "")
        add.click(R.id.add_new_incidentBtn)
        assertEquals("Incident description is required", alertMessage())
        add.type(R.id.affected_populationET, "11999")
        add.click(R.id.add_new_incidentBtn)
        // waitForAlert closes this alert, so the wait after the save sees only the success alert.
        assertEquals("Incident description is required", waitForAlert())
        add.type(R.id.incident_descriptionTV, "Well pump stopped")
        add.type(R.id.affected_quantityET, "30")
        add.type(R.id.est_budgetTV, "900")
        add.pick(R.id.ResponsestatusTV, 0)
        add.click(R.id.add_new_incidentBtn)
        assertEquals("Incident added successfully.", waitForAlert())
        // Read from the backend, not the screen; incident 6 is the one just added.
        assertTrue("saved at the facility's place", "31.5329" in backend("Assessment/GetDetails/6"))
        add.pick(R.id.GovernateTV, 1)
        // Choosing another governorate clears the facility chosen under the old one.
        assertEquals("", add.text(R.id.facilityTV))
    }

    @Test
    fun offlineIncidentIsQueuedThenSent() {
        signIn()
        // Built here, not by start(), so that the list's screen can stop while the new incident's is on top.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (main, list) = openList(screen.get(), 5)
        val manager = main.getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        // Null active network info makes a connectivity check that reads activeNetworkInfo see no
        // network.
        shadowOf(manager).setActiveNetworkInfo(null)
        list.requireView().findViewById<View>(R.id.AddNewIncidentBtn).performClick()
        val add = next(main, AddNewIncidentActivity::class.java)
        screen.pause().stop()
        add.fill()
        add.click(R.id.add_new_incidentBtn)
        assertEquals("Are you sure?", alertMessage())
        // The queued row has no code yet, so codes reports null for it, ahead of INC-0005.
        assertEquals(listOf(null, "INC-0005"), codes(list).take(2))
        assertTrue(list.recyclerView().getChildAt(0).findViewById<View>(R.id.offlineIcon).isShown)
        // Opened again offline: the queued incident, then the last list cached in Firebase.
        val (again, cached) = openList(start(MainActivity::class.java), 6)
        assertEquals(listOf(null, "INC-0005"), codes(cached).take(2))
        shadowOf(manager).setActiveNetworkInfo(online)
        // Online with a sign-in the backend refuses: the upload fails and the incident stays queued.
        val token = PrefManager.prefManager.token
        // Repository's interceptor reads the token on every request, so this change reaches the
        // next call without rebuilding anything.
        PrefManager.prefManager.token = "expired"
        again.click(R.id.assessmentsLay)
        waitUntil { alertMessage()?.contains("Authorization has been denied") == true }
        PrefManager.prefManager.token = token
        again.click(R.id.assessmentsLay)
        val sent = again.listFragment()
        // Once sent, the queued incident gets INC-0006, and the list reads INC-0006 down to
        // INC-0001.
        waitUntil { codes(sent) == (6 downTo 1).map { "INC-000$it" } }
        // The first row, the incident just sent, no longer shows the offline mark.
        assertEquals(View.GONE, sent.recyclerView().getChildAt(0).findViewById<View>(R.id.offlineIcon).visibility)
    }

    @Test
    fun copiedIncidentIsSavedAsNewOne() {
        signIn()
        val details = details("3")
        details.click(R.id.copyBtn)
        val copy = next(details, AddNewIncidentActivity::class.java)
        assertEquals("Main water line broken near the market", copy.text(R.id.incident_descriptionTV))
        // The copy keeps the description but starts with an empty comment.
        assertEquals("", copy.text(R.id.CommentTV))
        copy.type(R.id.affected_quantityET, "120") // the one required field the copy leaves empty
        copy.click(R.id.add_new_incidentBtn)
        assertEquals("Incident added successfully.", waitForAlert())
        waitUntil { copy.isFinishing }
        // The copy is saved as incident 6, a new one, not over incident 3.
        val saved = details("6")
        assertEquals("Main water line broken near the market", saved.text(R.id.incident_description))
        assertEquals("Beit Lahia", saved.text(R.id.municipal))
    }

    @Test
    fun commentIsAddedAndEmptyOneIgnored() {
        signIn()
        val details = details("3")
        details.click(R.id.add_commentBtn)
        val sheet = details.supportFragmentManager.fragments.last() as AddCommentSheetFragment
        // Clicking with an empty comment must leave the sheet open.
        sheet.add_commentBtn!!.performClick()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.commentET!!.setText("Valve replaced")
        sheet.add_commentBtn!!.performClick()
        waitUntil { "Valve replaced" in texts(details.findViewById(R.id.recyclerView)) }
        // A single row shows that the empty click added nothing.
        assertEquals(1, details.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun actionAssigningOrganizationsIsSaved() {
        signIn()
        val details = details("3")
        details.click(R.id.add_responseBtn)
        val add = next(details, AddResponseActivity::class.java)
        // Waits until the screen's assessment data has loaded, before the pickers are used.
        waitUntil { add.assessmentData != null }
        // Opens the multi-choice sheet, lays out its rows so they exist, ticks rows 1 and 2, and
        // approves.
        val chooseOrganizations = {
            add.click(R.id.organizationLayTV)
            val sheet = add.supportFragmentManager.fragments.last() as SelectItemsBottomSheetFragment
            sheet.recyclerView!!.laidOut()
            for (pos in listOf(1, 2)) sheet.recyclerView!!.getChildAt(pos).findViewById<View>(R.id.checkBox).performClick()
            sheet.ApproveBtn!!.performClick()
        }
        add.pick(R.id.response_statusTV, 1)
        chooseOrganizations()
        // The action picked again drops the organizations, on the screen too.
        add.pick(R.id.response_statusTV, 1)
        assertEquals("", add.text(R.id.organizationLayTV))
        chooseOrganizations()
        add.type(R.id.response_description, "Truck water to the block")
        add.click(R.id.saveBtn)
        assertEquals("Action saved successfully.", waitForAlert())
        waitUntil { add.isFinishing }
        val again = details("3")
        assertTrue(texts(again.findViewById(R.id.recyclerView)).containsAll(listOf("Assign to organizations", "Truck water to the block")))
        val organizations = backend("Assessment/GetDetails/3")
        // The backend's details name both chosen organizations, so they were saved with the
        // action.
        assertTrue("Coastal Water Relief" in organizations && "Clean Springs Partners" in organizations)
    }

    /** Opens the incidents list from [main]'s drawer and waits for its [count] rows. */
    private fun openList(main: MainActivity, count: Int): Pair<MainActivity, AssessmentsFragment> {
        main.click(R.id.assessmentsLay)
        val list = main.listFragment()
        // Rows arrive from the network, so the count is awaited rather than read once.
        waitUntil { codes(list).size == count }
        return main to list
    }

    /**
     * The nav host's primary navigation fragment is the destination on show, here the incidents
     * list.
     */
    private fun MainActivity.listFragment() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.primaryNavigationFragment as AssessmentsFragment

    private fun details(id: String): AssessmentDetailsActivity {
        val app = RuntimeEnvironment.getApplication()
        val details = start(AssessmentDetailsActivity::class.java, Intent(app, AssessmentDetailsActivity::class.java).putExtra("Id", id))
        // rootLay shows once the incident's data is on the screen.
        waitUntil { details.findViewById<View>(R.id.rootLay).isShown }
        return details
    }

    private fun AddNewIncidentActivity.fill() {
        pick(R.id.GovernateTV, 0)
        pick(R.id.MunicipalTV, 0)
        // Picks row 2 of the infrastructure types; the other pickers take their first row, and no
        // facility is picked.
        pick(R.id.InfrastructureTypeTV, 2)
        type(R.id.incident_descriptionTV, "Pipe burst")
        type(R.id.affected_quantityET, "30")
        type(R.id.affected_populationET, "800")
        type(R.id.est_budgetTV, "4000")
        pick(R.id.ResponsestatusTV, 0)
    }

    /** Opens the picker behind [id] and chooses row [pos] as a user does. */
    private fun AppCompatActivity.pick(id: Int, pos: Int) {
        click(id)
        // The sheet just shown is the last fragment added.
        val sheet = supportFragmentManager.fragments.last() as SelectItemBottomSheetFragment
        sheet.recyclerView!!.laidOut().getChildAt(pos).findViewById<View>(R.id.checkBox).performClick()
        sheet.ApproveBtn!!.performClick()
        // Waiting for the sheet to go makes sure the next pick finds its own sheet as the last
        // fragment.
        waitUntil { !sheet.isAdded }
    }

    private fun AssessmentsFragment.recyclerView() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The incident code of each shown row of the list, null for none. */
    private fun codes(list: AssessmentsFragment): List<String?> = list.recyclerView().laidOut().let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.assessmentId).text.toString().ifEmpty { null } }
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        // An unspecified height lets the list grow with its items, so their rows are created and
        // childCount can be read as the row count.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
        return this
    }

    /**
     * RecyclerView comes before ViewGroup so that lists are laid out before reading; TextView also
     * covers EditText and buttons.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> view.laidOut().let { rv -> (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) } }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the backend answers the signed-in user on [path]. */
    private fun backend(path: String): String {
        // Uses the same base_url and bearer header as the Repository's client, so the answer
        // matches what the app receives.
        val url = RuntimeEnvironment.getApplication().getString(R.string.base_url) + path
        val request = Request.Builder().url(url).header("Authorization", "Bearer " + PrefManager.prefManager.token).build()
        // use closes the response once its body has been read.
        return OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
    }
}
