/*
 * Screen for adding an action to the organization response whose id comes in the intent. Once the
 * response's timeline arrives from the view model, the status field opens a picker of its action
 * names, and the picked position selects the action. Save either sends the action at once or, for
 * an action with data, first shows a dialog whose buttons post events back to this screen. A
 * save-success event closes the screen, but only after this screen has started a save.
 */
package evlarix.app.wash.ui.main.fragments.organization_response.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.renralor.Snackat.eventBus.EventOnItemSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.databinding.ConfirmResponseDataDialogBinding
import evlarix.app.wash.eventBus.EventConfirmReponseData
import evlarix.app.wash.eventBus.EventOpenReponseData
import evlarix.app.wash.eventBus.EventSuccessSaveComment
import evlarix.app.wash.models.OrganizationResponseModelToAdd
import evlarix.app.wash.models.assessmentTimeLine.OrganizationResponseTimeLineData
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.organization_response.OrganizationResponseViewModel
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment

/**
 * Adds an action to an organization response. An action that has response data asks first whether
 * to save it or to open the response data.
 */
class AddResponseActivity : BaseActivity() {
    val viewModel by inject<OrganizationResponseViewModel>()
    var timeLineData: OrganizationResponseTimeLineData? = null
    /**
     * Both ids start at -1. action_id stays -1 until an action is picked, and Save ignores clicks
     * until then.
     */
    var organization_response_id = -1
    var action_id = -1
    var hasData = false
    /**
     * Set when this screen sends its own save, so the success event is acted on only for that
     * save.
     */
    var saved = false
    var confirmDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_response)
        // Bundle.getInt gives 0 for a missing key, and with no extras at all the !! throws.
        organization_response_id = intent.extras?.getInt("organization_response_id")!!
        initUI()
    }

    private fun initUI() {
        this.findViewById<TextView>(R.id.titletv).text = "Add Action"
        this.findViewById<TextView>(R.id.titleInput).text = "Action"
        this.findViewById<TextView>(R.id.descriptionLabel).text = "Action Description"
        this.findViewById<View>(R.id.OrganizationLay).visibility = View.GONE
        this.findViewById<TextView>(R.id.backBtn).setOnClickListener { onBackPressed() }
        this.findViewById<AppCompatButton>(R.id.saveBtn).setOnClickListener {
            if (action_id == -1) return@setOnClickListener
            if (hasData) showConfirmDialog() else save()
        }
    }

    override fun onResume() {
        super.onResume()
        // The click listener is set only when timeline data arrives, so tapping the field earlier
        // opens nothing.
        viewModel.getOrganizationResponseDataTimeLine(organization_response_id).observe(
            this
        ) {
            timeLineData = it
            this.findViewById<TextView>(R.id.response_statusTV).setOnClickListener {
                val selectItem = SelectItemBottomSheetFragment()
                val data = ArrayList<String>()
                // Names are added in responseData order, so the position the picker reports
                // indexes responseData directly in EventOnItemSelected below.
                for (r in this.timeLineData!!.responseData!!)
                    data.add(r.ActionName!!)
                // The third argument is the tag that EventOnItemSelected below matches on.
                selectItem.setData(
                    data,
                    "Action",
                    "ResponseStatus"
                )
                selectItem.show(supportFragmentManager, "")
            }
        }
    }

    private fun showConfirmDialog() {
        val binding = ConfirmResponseDataDialogBinding.inflate(layoutInflater)
        // The buttons post events instead of calling save directly; this screen's handlers below,
        // registered in BaseActivity.onResume, close the dialog and act.
        binding.confirmButton.setOnClickListener { EventBus.getDefault().post(EventConfirmReponseData()) }
        binding.responseDataBtn.setOnClickListener { EventBus.getDefault().post(EventOpenReponseData()) }
        binding.closeBtn.setOnClickListener { confirmDialog?.dismiss() }
        confirmDialog = Dialog(this).apply {
            setContentView(binding.root)
            show()
        }
    }

    private fun save() {
        saved = true
        viewModel.SaveOrganizationResponse(
            OrganizationResponseModelToAdd().apply {
                id = 0
                // The incident id comes from the first assessment entry, or is null when the
                // timeline has none.
                incidentId = timeLineData?.assessmentData?.get(0)?.IncidentId
                incidentOrganizationId = organization_response_id
                actionId = action_id
                actionDescription = this@AddResponseActivity.findViewById<AppCompatEditText>(R.id.response_description).text.toString()
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventConfirmReponseData(event: EventConfirmReponseData) {
        confirmDialog?.dismiss()
        save()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOpenReponseData(event: EventOpenReponseData) {
        confirmDialog?.dismiss()
        startActivity(
            Intent(this, AddResponseDataActivity::class.java)
                .putExtra("organization_response_id", organization_response_id)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(state: EventProgressBarShowHide) {
        this.findViewById<ProgressBar>(R.id.pb).visibility =
            if (state.status) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessSaveComment(event: EventSuccessSaveComment) {
        // Close the screen shortly after the action has been saved; a response-data save made
        // from here posts the same event but leaves this screen open.
        if (!saved) return
        val timer = Timer("onBackPressed", false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                // finish runs on the timer's own thread 1500 ms later, and cancelling afterwards
                // ends that thread.
                this@AddResponseActivity.finish()
                timer.cancel()
            }
        }, 1500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(state: EventOnItemSelected) {
        when (state.type) {
            "ResponseStatus" -> {
                this.findViewById<TextView>(R.id.response_statusTV).text = state.item
                // pos is the row in the picker, which follows responseData order; the !! throws if
                // no action sits there.
                val action = timeLineData?.responseData?.get(state.pos)
                action_id = action?.ActionId!!
                // Only an explicit true counts, so a null HasData means no data.
                hasData = action.HasData == true
            }
        }
    }
}
