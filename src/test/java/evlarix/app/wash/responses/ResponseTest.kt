/*
 * Drives the organization-response screens under Robolectric: the filtered list on the main
 * screen, the details of own, foreign, completed and ongoing responses, the response-data form,
 * adding timeline actions, and deletion. Each test signs in, with or without the organization
 * account's credentials. It then opens a screen by Intent or by clicking, and polls with waitUntil
 * until the loaded data shows before it asserts. The private helpers build the launch Intents,
 * work the shared picker bottom sheet and fill the data form's required fields, so several tests
 * share one path through the screens.
 */
package evlarix.app.wash.responses

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.assessments.activities.FilterAssessmentActivity
import evlarix.app.wash.ui.main.fragments.organization_response.activities.AddResponseActivity
import evlarix.app.wash.ui.main.fragments.organization_response.activities.AddResponseDataActivity
import evlarix.app.wash.ui.main.fragments.organization_response.activities.OrganizationResponseDetailsActivity
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class ResponseTest : AppTest() {
    /**
     * A getter, so it is read on each use and follows the application Robolectric sets up for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Gives -1 while no adapter is attached, which never equals an expected count, so waits keep
     * polling until data is bound.
     */
    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: -1

    /**
     * The details screen gets the id as a String extra under "Id".
     */
    private fun details(id: String) =
        start(OrganizationResponseDetailsActivity::class.java, Intent(app, OrganizationResponseDetailsActivity::class.java).putExtra("Id", id))

    /**
     * Unlike details(), this passes the id as an Int, under "organization_response_id".
     */
    private fun responseData(id: Int) =
        start(AddResponseDataActivity::class.java, Intent(app, AddResponseDataActivity::class.java).putExtra("organization_response_id", id))

    /** Chooses [item] in the picker sheet the screen has open and approves it, as the user does. */
    private fun AppCompatActivity.pick(item: String) {
        // last() takes the most recently added sheet and throws if none is open, so the click
        // before pick must have opened one.
        val sheet = supportFragmentManager.fragments.filterIsInstance<SelectItemBottomSheetFragment>().last()
        // indexOf gives -1 for a label the sheet does not list, so a misspelt item leaves no valid
        // selection instead of failing here.
        sheet.adapter!!.selectedPos = sheet.items.indexOf(item)
        // The !! makes the helper fail at once if the sheet has no adapter or approve button yet.
        sheet.ApproveBtn!!.performClick()
        waitUntil { true }
    }

    /** Fills the seed's required response-data fields that a response without data leaves empty. */
    private fun fillRequired(data: AddResponseDataActivity) {
        // The date is set through onDateSet directly, not through the dialog.
        data.click(R.id.start_dateTV)
        // The month argument is zero-based as in Android's OnDateSetListener, so 3 means April and
        // the save test reads the date back as "2023-4-7".
        data.onDateSet(null, 2023, 3, 7)
        // The sector is picked before the activity because responseDataActivityNeedsASectorFirst
        // shows the activity picker only alerts while no sector is chosen.
        data.click(R.id.organization_response_sectors)
        data.pick("Water")
        data.click(R.id.response_activity)
        data.pick("Water trucking")
        data.type(R.id.response_description, "Trucks deployed")
        // Typed as 40, read back later as "40.0".
        data.type(R.id.activity_qty, "40")
    }

    @Test
    fun listNarrowedByTheAssessmentFilterAndRowOpensDetails() {
        signIn()
        val main = start(MainActivity::class.java)
        main.click(R.id.organization_responseLay)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the full count of 3 first, so the later count of 1 comes from the filter and
        // not from a partial load.
        waitUntil { rows(list) == 3 }
        main.findViewById<View>(R.id.filterBtn).performClick()
        val filter = next(main, FilterAssessmentActivity::class.java)
        filter.click(R.id.ResponsestatusTV)
        // The response status Completed keeps one of the three rows.
        filter.pick("Completed")
        filter.click(R.id.approve_filters)
        waitUntil { rows(list) == 1 }
        // The view holder exists only once the row is laid out, which the wait for 1 row makes
        // sure of.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = next(main, OrganizationResponseDetailsActivity::class.java)
        // rootLay turning visible marks loaded details; reading incident_code before then could
        // see an empty field.
        waitUntil { details.findViewById<View>(R.id.rootLay).visibility == View.VISIBLE }
        assertEquals("INC-0001", details.text(R.id.incident_code))
    }

    @Test
    fun detailsShowTheResponseWithItsTimelineAndButtons() {
        signIn("org@wash.test", "org123")
        val details = details("1")
        waitUntil { details.findViewById<View>(R.id.rootLay).visibility == View.VISIBLE }
        assertEquals("INC-0002", details.text(R.id.incident_code))
        assertEquals("Ongoing", details.text(R.id.statusTv))
        // One timeline row before any action; actionAddedToAResponseShowsInTheTimeline expects 2
        // after adding one.
        assertEquals(1, rows(details.findViewById(R.id.recyclerView)))
        // All four buttons show for an ongoing response of the signed-in organization; for
        // completed response 3, delete and add are GONE.
        for (id in listOf(R.id.historyLay, R.id.deleteBtn, R.id.addResponse, R.id.response_dataBtn))
            assertEquals(View.VISIBLE, details.findViewById<View>(id).visibility)
    }

    @Test
    fun detailsOfAnotherOrganizationsResponseAlertAndClose() {
        signIn("org@wash.test", "org123")
        // Response 2 belongs to another organization, so the screen shows the not-found alert and
        // finishes instead of showing it.
        val details = details("2")
        assertEquals("Organization response not found.", waitForAlert())
        waitUntil { details.isFinishing }
    }

    @Test
    fun completedResponseDataIsViewOnly() {
        signIn("org@wash.test", "org123")
        val details = details("3")
        waitUntil { details.findViewById<View>(R.id.rootLay).visibility == View.VISIBLE }
        assertEquals(View.GONE, details.findViewById<View>(R.id.deleteBtn).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.addResponse).visibility)
        details.click(R.id.response_dataBtn)
        val data = next(details, AddResponseDataActivity::class.java)
        // Waits for the known saved description, which shows the stored data is bound before the
        // other fields are read.
        waitUntil { data.text(R.id.response_description) == "Pump replaced and tested" }
        assertEquals("2920", data.text(R.id.total_individuals))
        assertEquals(View.GONE, data.findViewById<View>(R.id.saveBtn).visibility)
        assertFalse(data.findViewById<View>(R.id.donor_nameET).isEnabled)
        data.click(R.id.organization_response_sectors)
        // On a view-only screen, clicking the sector field must open no picker sheet.
        assertEquals(0, data.supportFragmentManager.fragments.filterIsInstance<SelectItemBottomSheetFragment>().size)
    }

    @Test
    fun responseDataSavedOnceTheRequiredFieldsAreFilled() {
        signIn("org@wash.test", "org123")
        val data = responseData(1)
        // Waits until the screen allows editing before the first save.
        waitUntil { data.canEdit }
        data.click(R.id.saveBtn)
        // A save with the required fields empty is refused with the quantity message.
        assertEquals("Activity quantity is required", waitForAlert())
        fillRequired(data)
        // The unit m3 is never typed; it comes with the chosen activity.
        assertEquals("m3", data.text(R.id.activity_unit))
        data.click(R.id.saveBtn)
        waitUntil { data.isFinishing }
        // A fresh screen checks what was stored, not what the closed one still held.
        val again = responseData(1)
        waitUntil { again.text(R.id.response_activity) == "Water trucking" }
        assertEquals("Trucks deployed", again.text(R.id.response_description))
        assertEquals("2023-4-7", again.text(R.id.start_dateTV))
        // The quantity comes back as a decimal: 40 becomes "40.0".
        assertEquals("40.0", again.text(R.id.activity_qty))
        // A count that was never typed comes back empty, not as 0.
        assertEquals("", again.text(R.id.boys))
        // A second save over existing data must replace the description and keep the activity.
        again.type(R.id.response_description, "Trucks back")
        again.click(R.id.saveBtn)
        waitUntil { again.isFinishing }
        val third = responseData(1)
        waitUntil { third.text(R.id.response_description) == "Trucks back" }
        assertEquals("Water trucking", third.text(R.id.response_activity))
    }

    @Test
    fun responseDataActivityNeedsASectorFirst() {
        signIn("org@wash.test", "org123")
        val data = responseData(1)
        waitUntil { data.canEdit }
        data.click(R.id.response_activity)
        assertEquals("Select Organization response sectors", waitForAlert())
    }

    /** Opens response 1's details as its organization, then its add-action screen, and picks [action]. */
    private fun addAction(action: String): Pair<OrganizationResponseDetailsActivity, AddResponseActivity> {
        signIn("org@wash.test", "org123")
        val details = details("1")
        waitUntil { details.findViewById<View>(R.id.rootLay).visibility == View.VISIBLE }
        details.click(R.id.addResponse)
        val add = next(details, AddResponseActivity::class.java)
        // Waits for timeLineData before opening the status picker, whose items pick looks up by
        // label.
        waitUntil { add.timeLineData != null }
        add.click(R.id.response_statusTV)
        add.pick(action)
        return details to add
    }

    @Test
    fun actionAddedToAResponseShowsInTheTimeline() {
        val (details, add) = addAction("Start implementation")
        add.type(R.id.response_description, "Second crew on site")
        add.click(R.id.saveBtn)
        waitUntil { add.isFinishing }
        // The timeline grows from 1 to 2 on the details screen still open behind the add screen,
        // so that screen must refresh by itself.
        waitUntil { rows(details.findViewById(R.id.recyclerView)) == 2 }
    }

    @Test
    fun actionWithDataAsksToConfirmAndCanOpenTheResponseData() {
        val (details, add) = addAction("Progress update")
        // For this action, save does not finish the screen but opens a dialog whose
        // response_dataBtn leads to the data form.
        add.click(R.id.saveBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.response_dataBtn).performClick()
        waitUntil { true }
        // The data form is started from the add screen, not from details.
        val data = next(add, AddResponseDataActivity::class.java)
        waitUntil { data.canEdit }
        fillRequired(data)
        data.click(R.id.saveBtn)
        waitUntil { data.isFinishing }
        // After a fixed real-time pause, the add screen must still be open: returning from the
        // data form neither saves the action nor closes the screen.
        Thread.sleep(1700)
        assertFalse(add.isFinishing)
        // Saving again shows the confirm dialog, and only confirming it stores the action.
        add.click(R.id.saveBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        waitUntil { add.isFinishing }
        waitUntil { rows(details.findViewById(R.id.recyclerView)) == 2 }
    }

    @Test
    fun ongoingResponseDeleted() {
        signIn()
        val details = details("1")
        waitUntil { details.findViewById<View>(R.id.rootLay).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.deleteBtn).visibility)
        details.click(R.id.deleteBtn)
        assertEquals("Organization response deleted successfully.", waitForAlert())
        waitUntil { details.isFinishing }
        // Dismissed so the next waitForAlert is not answered by the alert already on screen.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        details("1")
        // Once deleted, the same id opens as not found.
        assertEquals("Organization response not found.", waitForAlert())
    }
}
