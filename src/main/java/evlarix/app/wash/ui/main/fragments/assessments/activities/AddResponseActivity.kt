/*
 * Lets the user add an action response to an incident whose id arrives in the intent extras. The
 * action and the organizations are chosen in bottom sheets, and the choices come back as EventBus
 * events. Those events fill three shared fields: `action_id`, `isRequieredOrganization` and
 * `Organization_List`. The save button reads these fields and passes a `ResponseModelToAdd` to the
 * view model. A success event then closes the screen after 1.5 seconds.
 */
package evlarix.app.wash.ui.main.fragments.assessments.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat

import com.renralor.Snackat.eventBus.EventOnItemSelected
import com.renralor.Snackat.eventBus.EventOnItemsSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.eventBus.EventSuccessAddResponse

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.models.ResponseModelToAdd
import evlarix.app.wash.models.assessmentTimeLine.AssessmentTimeLineData
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentViewModel
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment
import evlarix.app.wash.ui.selectSettings.SelectItemsBottomSheetFragment

class AddResponseActivity : BaseActivity() {
    val viewModel by inject<AssessmentViewModel>()
    var assessmentData: AssessmentTimeLineData? = null
    /**
     * The value -1 means no action has been picked yet, and the save handler ignores taps while it
     * holds.
     */
    var incident_id = -1
    var action_id = -1
    /**
     * Copied from the chosen action's `hasOrganizations`. When it is true, saving needs at least
     * one organization.
     */
    var isRequieredOrganization = false
    /**
     * Holds organization ids in the order of the positions reported by the multi-select sheet.
     */
    var Organization_List = ArrayList<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_response)
        // `!!` throws if the activity was started without extras. A missing key inside the extras
        // yields `getInt`'s default of 0.
        incident_id = intent.extras?.getInt("incident_id")!!
        initUI()
    }

    private fun initUI() {
        this.findViewById<TextView>(R.id.titletv).text = "Add Action"
        this.findViewById<TextView>(R.id.titleInput).text = "Action"
        this.findViewById<TextView>(R.id.descriptionLabel).text = "Action Description"
        this.findViewById<TextView>(R.id.backBtn).setOnClickListener { onBackPressed() }
        this.findViewById<TextView>(R.id.organizationLayTV).setOnClickListener {
            val selectItem = SelectItemsBottomSheetFragment()
            val data = ArrayList<String>()
            // The list is built in `userData.Organizations` order, so a picked position indexes
            // straight back into that list in `EventOnItemsSelected`.
            for (org in userData.Organizations!!)
                data.add(org.OrganizationName!!)
            selectItem.setData(
                data,
                "Select Organization",
                "Organizations"
            )
            selectItem.show(supportFragmentManager, "")
        }
        this.findViewById<AppCompatButton>(R.id.saveBtn).setOnClickListener {
            // Both checks return silently, so the user gets no message when a required choice is
            // missing.
            if (action_id==-1) return@setOnClickListener
            if (Organization_List.isEmpty()&&isRequieredOrganization) return@setOnClickListener
            viewModel.SaveAssessmentResponse(
                ResponseModelToAdd().apply {
                    // An `id` of 0 is sent together with the incident, action, organizations and
                    // the description typed so far.
                    this.id = 0
                    this.incidentId = incident_id
                    this.OrganizationList = Organization_List
                    this.actionId = action_id
                    this.actionDescription = this@AddResponseActivity.findViewById<AppCompatEditText>(R.id.response_description).text.toString()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // `onResume` runs on every return to the screen, and registering an already registered
        // subscriber makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // The action picker is wired only after the assessment data arrives. Until then,
        // `assessmentData` is null and the `!!` in the click handler would throw.
        viewModel.getAssessmentData(incident_id.toString()).observe(
            this
        ) {
            assessmentData = it
            this.findViewById<TextView>(R.id.response_statusTV).setOnClickListener {
                val selectItem = SelectItemBottomSheetFragment()
                val data = ArrayList<String>()
                // Entries follow `responseData` order, so the selected position is used as an
                // index into `responseData` when the event returns.
                for (r in this.assessmentData!!.responseData!!)
                    data.add(r.actionName!!)
                selectItem.setData(
                    data,
                    "Action",
                    "ResponseStatus"
                )
                selectItem.show(supportFragmentManager, "")
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(state: EventProgressBarShowHide) {
        if (state.status)
            this.findViewById<ProgressBar>(R.id.pb).visibility = View.VISIBLE
        else
            this.findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessAddResponse(event: EventSuccessAddResponse) {
        // `Timer` fires on its own background thread. `finish` is called from there after 1500 ms,
        // and `cancel` then stops the non-daemon timer thread.
        runOnUiThread {
            // Close the screen shortly after the response has been saved
            val timer = Timer("onBackPressed", false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    this@AddResponseActivity.finish()
                    timer.cancel()
                }
            }, 1500)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemsSelected(state: EventOnItemsSelected) {
        // Each name is prepended to the current text. For example, positions [0, 2] with names A
        // and C give "A , " and then "C , A , ".
        this@AddResponseActivity.findViewById<TextView>(R.id.organizationLayTV).text = ""
        Organization_List.clear()
        for (pos in state.pos) {
            Organization_List.add(userData.Organizations!!.get(pos)!!.OrganizationId!!)
            this@AddResponseActivity.findViewById<TextView>(R.id.organizationLayTV).text =
                "${userData.Organizations!!.get(pos)!!.OrganizationName} , ${
                    this@AddResponseActivity.findViewById<TextView>(
                        R.id.organizationLayTV
                    ).text
                }"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(state: EventOnItemSelected) {
        when (state.type) {
            "ResponseStatus" -> {
                this.findViewById<TextView>(R.id.response_statusTV).text = state.item
                // Picking a new action clears any earlier organization choice, because whether
                // organizations are needed depends on the action.
                this@AddResponseActivity.action_id = assessmentData?.responseData?.get(state.pos)?.id!!
                Organization_List.clear()
                this@AddResponseActivity.findViewById<TextView>(R.id.organizationLayTV).text = ""
                this.isRequieredOrganization = assessmentData?.responseData?.get(state.pos)?.hasOrganizations!!
                // The organization section is shown only for actions that have organizations,
                // matching the save check on `isRequieredOrganization`.
                this@AddResponseActivity.findViewById<LinearLayoutCompat>(R.id.OrganizationLay).visibility =
                    if (assessmentData?.responseData?.get(state.pos)?.hasOrganizations!!) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }
}
