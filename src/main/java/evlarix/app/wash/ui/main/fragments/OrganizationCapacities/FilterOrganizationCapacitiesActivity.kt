/*
 * Builds a filter for the organization capacity list and hands it back over the default EventBus.
 * Clicking the organization or capacity-type text opens a SelectItemBottomSheetFragment filled
 * with names from getUserData(), tagged "Organizations" or "CapacityTypes". The
 * EventOnItemSelected subscriber checks that tag, shows the chosen name and stores the matching
 * id. The approve button collects the set fields into a map, posts it as EventFilterData and
 * closes the screen. Registration happens in onResume, so selections arrive only while the
 * activity is registered.
 */
package evlarix.app.wash.ui.main.fragments.OrganizationCapacities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat

import com.renralor.Snackat.eventBus.EventFilterData
import com.renralor.Snackat.eventBus.EventOnItemSelected

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import evlarix.app.wash.R
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment

class FilterOrganizationCapacitiesActivity : BaseActivity() {
    /**
     * Holds an OrganizationId from the user's organization list, or -1 when none has been picked;
     * -1 keeps the key out of the posted filter.
     */
    var selectedOrganization = -1
    var selectedCapacityType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_organization_capacities)
        initUI()
    }

    private fun initUI() {
        // Only a top admin sees the organization picker, so for everyone else selectedOrganization
        // stays -1.
        findViewById<LinearLayoutCompat>(R.id.organizationLay).visibility =
            if (isTopAdmin()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.organizationLayTV).setOnClickListener {
            val selectOrganizationBSF = SelectItemBottomSheetFragment()
            val tempList =
                ArrayList<String>()
            // Names are added in list order because the selection handler later turns the chosen
            // position back into an id by indexing the same list.
            getUserData().Organizations!!.forEach {
                tempList.add(it.OrganizationName!!)
            }
            // The last argument is the tag that EventOnItemSelected compares against, so it has to
            // match the string checked there exactly.
            selectOrganizationBSF.setData(
                tempList,
                "Select Organization",
                "Organizations"
            )
            selectOrganizationBSF.show(
                supportFragmentManager, ""
            )
        }

        findViewById<TextView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }
        // Builds the filter map from scratch on every click, so only values that are set now are
        // sent.
        findViewById<AppCompatButton>(R.id.approve_filters).setOnClickListener {
            val filterData =
                HashMap<String, String>()
            // A chosen id of 7, for example, becomes the string "7" under "OrganizationId".
            if (selectedOrganization != -1) filterData["OrganizationId"] =
                "" + selectedOrganization
            if (selectedCapacityType != -1) filterData["CapacityTypeId"] =
                "" + selectedCapacityType
            // Empty range fields are left out rather than sent as empty strings; the text is
            // copied as typed, with no number check.
            if (!findViewById<AppCompatEditText>(R.id.response_timeframeFrom).text?.isEmpty()!!) filterData["ResponseTimeFrameFrom"] =
                "" + findViewById<AppCompatEditText>(R.id.response_timeframeFrom).text
            if (!findViewById<AppCompatEditText>(R.id.response_timeframeTo).text?.isEmpty()!!) filterData["ResponseTimeFrameTo"] =
                "" + findViewById<AppCompatEditText>(R.id.response_timeframeTo).text
            if (!findViewById<AppCompatEditText>(R.id.total_capacityTVFrom).text?.isEmpty()!!) filterData["TotalCapacityFrom"] =
                "" + findViewById<AppCompatEditText>(R.id.total_capacityTVFrom).text
            if (!findViewById<AppCompatEditText>(R.id.total_capacityTVTo).text?.isEmpty()!!) filterData["TotalCapacityTo"] =
                "" + findViewById<AppCompatEditText>(R.id.total_capacityTVTo).text
            // Posting comes before onBackPressed so that the list screen's subscriber gets the map
            // before this activity finishes.
            EventBus.getDefault().post(
                EventFilterData(
                    filterData
                )
            )
            onBackPressed()
        }
        findViewById<TextView>(R.id.capacity_type_nameTV).setOnClickListener {
            val selectCapacityTypeBSF = SelectItemBottomSheetFragment()
            val tempList =
                ArrayList<String>()
            getUserData().CapacityTypes!!.forEach {
                tempList.add(it.CapacityTypeName!!)
            }
            selectCapacityTypeBSF.setData(
                tempList,
                "Select Capacity Type Name",
                "CapacityTypes"
            )
            selectCapacityTypeBSF.show(
                supportFragmentManager, ""
            )
        }
    }

    /**
     * The isRegistered check avoids a second registration when the activity resumes more than
     * once.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(
        event: EventOnItemSelected
    ) {
        if (event.type == "CapacityTypes") {
            findViewById<TextView>(R.id.capacity_type_nameTV).text = event.item
            // event.pos indexes CapacityTypes directly, so it depends on the order tempList was
            // built in when the sheet opened.
            selectedCapacityType =
                getUserData().CapacityTypes?.get(
                    event.pos
                )?.CapacityTypeId!!
        } else if (event.type == "Organizations") {
            findViewById<TextView>(R.id.organizationLayTV).text = event.item
            selectedOrganization =
                getUserData()?.Organizations?.get(
                    event.pos
                )?.OrganizationId!!
        }
    }
}
