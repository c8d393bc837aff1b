/*
 * Robolectric tests for the assessments list and its filter screen, driven through the real
 * activities against a backend on the local machine. The helpers at the top are extensions that
 * MapTest uses too: shown finds the fragment the navigation host displays, rows forces a layout so
 * RecyclerView children exist, and openList signs in and waits for the seeded rows. Adapters fill
 * asynchronously, so each test calls waitUntil after any step that triggers a load. Filter tests
 * check either the fragment's filterData map or the maps posted as EventFilterData on the
 * EventBus.
 */
package evlarix.app.wash.assessments

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renralor.Snackat.eventBus.EventFilterData
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentsFragment
import evlarix.app.wash.ui.main.fragments.assessments.activities.FilterAssessmentActivity
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment
import evlarix.app.wash.utility.PrefManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The fragment MainActivity's NavHostFragment shows. */
internal fun MainActivity.shown(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments[0]

/** The rows of this list, laid out as on a phone screen. */
internal fun RecyclerView.rows(): List<View> {
    // A RecyclerView makes no children in a test until it is measured and laid out. The width is
    // exact at 1080 and the height is AT_MOST 20000, so every row of a short list gets bound, for
    // example all five incidents.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    // Layout uses the measured height, so childCount equals the number of rows that fit, which for
    // these lists is all of them.
    layout(0, 0, 1080, measuredHeight)
    // Children come back in screen order, which matches adapter order because the list is laid out
    // from the top and not scrolled.
    return (0 until childCount).map { getChildAt(it) }
}

internal fun View.texts(vararg ids: Int): String = ids.joinToString(" ") { findViewById<TextView>(it).text }

/** An assessments row as "code status severity". */
internal fun View.incident(): String = texts(R.id.assessmentId, R.id.statusTv, R.id.priorityTV)

/** Signs in, opens Assessments from the drawer and waits for the five seeded incidents. */
internal fun AppTest.openList(): Pair<MainActivity, RecyclerView> {
    signIn()
    val main = start(MainActivity::class.java)
    main.click(R.id.assessmentsLay)
    val list = (main.shown() as AssessmentsFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
    // The adapter fills only after the backend answers, so the test waits for the five seeded
    // incidents instead of reading at once.
    waitUntil { list.adapter!!.itemCount == 5 }
    return main to list
}

class ListTest : AppTest() {
    /** Opens the picker behind [view] and chooses [row] in its sheet; gives the rows it offered. */
    private fun FragmentActivity.pick(view: Int, row: String): List<String> {
        click(view)
        // The sheet is taken as the last fragment added to the activity, which holds because the
        // click has just opened it.
        val sheet = supportFragmentManager.fragments.last() as SelectItemBottomSheetFragment
        // The sheet's rows live in its dialog, not in the activity, so they are found through
        // requireDialog and laid out with rows before their check boxes can be read.
        val boxes = sheet.requireDialog().findViewById<RecyclerView>(R.id.recyclerView).rows().map { it.findViewById<CheckBox>(R.id.checkBox) }
        // first throws NoSuchElementException when no offered row has that text, so a wrong option
        // fails loudly.
        boxes.first { it.text == row }.performClick()
        sheet.requireDialog().findViewById<View>(R.id.ApproveBtn).performClick()
        // Draining the main looper lets the dismissal and the screen's selection callback run
        // before the next pick.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the labels read before approving, for example All, Khan Younis, Bani Suheila for
        // the municipality picker.
        return boxes.map { it.text.toString() }
    }

    @Test
    fun listShowsIncidentsAndSwipeReloads() {
        val (main, list) = openList()
        // Rows come newest first, with codes falling from INC-0005 down to INC-0001.
        assertEquals(listOf("INC-0005 Ongoing Medium", "INC-0004 Planned Very Dangerous", "INC-0003 No Response Normal",
            "INC-0002 Ongoing Dangerous", "INC-0001 Completed Medium"), list.rows().map { it.incident() })
        // Incident 5 goes away on the backend; a swipe down brings the list up to date.
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8765/Assessment/DeleteAssessment/5").delete()
            .header("Authorization", "Bearer " + PrefManager.prefManager.token).build()).execute().close()
        // A pull ends in the layout's refresh listener (its spinner animation does not run here).
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh the deleted incident is gone, so four rows remain and INC-0004 moves
        // to the top.
        waitUntil { list.adapter!!.itemCount == 4 }
        assertEquals("INC-0004 Planned Very Dangerous", list.rows()[0].incident())
    }

    @Test
    fun filterSendsPickedKeysAndListShowsOnlyMatches() {
        val (main, list) = openList()
        main.click(R.id.filterBtn)
        val filter = next(main, FilterAssessmentActivity::class.java)
        filter.pick(R.id.GovernateTV, "Gaza")
        filter.pick(R.id.ResponsestatusTV, "Ongoing")
        filter.pick(R.id.severityTV, "Dangerous")
        filter.click(R.id.date_fromTV)
        // Months are zero based, as in a date picker callback, so 0 is January and 11 is December;
        // the view is null because no dialog is shown.
        filter.onDateSet(null, 2022, 0, 1)
        filter.click(R.id.date_toTV)
        filter.onDateSet(null, 2022, 11, 31)
        filter.click(R.id.approve_filters)
        // Both conditions are needed: the filter screen closes on approve, and the list reloads
        // with only the matches.
        waitUntil { filter.isFinishing && list.adapter!!.itemCount == 1 }
        // Dates come back without zero padding, for example 2022-1-1; each pick appears as its id,
        // and RowCount 200 is added beside the picked keys.
        assertEquals(mapOf("GovernorateId" to "2", "ResponseStatusId" to "26", "SeverityId" to "22", "DateFrom" to "2022-1-1",
            "DateTo" to "2022-12-31", "RowCount" to "200"), (main.shown() as AssessmentsFragment).filterData)
        // Only INC-0002 matches every pick.
        assertEquals("INC-0002 Ongoing Dangerous", list.rows()[0].incident())
    }

    /**
     * Collects each filter map posted on the EventBus, so a test can check what the filter screen
     * sends without any list fragment.
     */
    class Filters {
        val posted = ArrayList<Map<String, String>>()
        /**
         * Each event's data is copied into a new HashMap, so later changes to the event's map do
         * not alter what was recorded.
         */
        @Subscribe fun on(event: EventFilterData) { posted.add(HashMap(event.data)) }
    }

    @Test
    fun filterPickersNarrowEachOtherAndAllDropsTheKey() {
        signIn()
        // Registered before the filter screen starts, so the post made on approve is caught.
        val filters = Filters().also { EventBus.getDefault().register(it) }
        val filter = start(FilterAssessmentActivity::class.java)
        filter.pick(R.id.GovernateTV, "Khan Younis")
        // The municipality picker offers All plus only the municipalities of the picked
        // governorate.
        assertEquals(listOf("All", "Khan Younis", "Bani Suheila"), filter.pick(R.id.MunicipalTV, "Bani Suheila"))
        filter.pick(R.id.InfrastructureTypeTV, "Desalination Plant")
        assertEquals(listOf("All", "Khan Younis Desalination Plant"), filter.pick(R.id.facilityTV, "Khan Younis Desalination Plant"))
        // Another governorate drops the municipality and facility picked under the old one.
        filter.pick(R.id.GovernateTV, "Gaza")
        // Both pickers are blank after the governorate changes, so the joined text is just the
        // single space between them.
        assertEquals(" ", filter.text(R.id.MunicipalTV) + " " + filter.text(R.id.facilityTV))
        assertEquals(listOf("All", "Gaza City"), filter.pick(R.id.MunicipalTV, "Gaza City"))
        // A type without facilities hides the facility picker.
        filter.pick(R.id.InfrastructureTypeTV, "Water Network")
        assertEquals(View.GONE, filter.findViewById<View>(R.id.facilityLay).visibility)
        filter.pick(R.id.severityTV, "Medium")
        // Choosing All after Medium removes SeverityId, so the posted map keeps only the location
        // and type ids.
        filter.pick(R.id.severityTV, "All")
        filter.click(R.id.approve_filters)
        // Exactly one map is posted. It has no facility key because Water Network hid that picker,
        // and it has no dates or RowCount.
        assertEquals(listOf(mapOf("GovernorateId" to "2", "MunicipalId" to "3", "InfrastructureTypeId" to "3")), filters.posted)
    }
}
