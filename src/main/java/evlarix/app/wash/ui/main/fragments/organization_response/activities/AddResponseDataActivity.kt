/*
 * Shows one organization response for viewing or editing, and sends the edited values back through
 * OrganizationResponseViewModel. onCreate reads the response id and wires every listener. Each
 * onResume then fetches the timeline data, and setData fills the fields and decides from
 * canResponseDetails whether they can be edited. Sector and activity choices go to a bottom sheet
 * and come back as EventOnItemSelected, whose position indexes the same list the sheet was filled
 * from; picked dates come back through onDateSet. Save checks the required components in a fixed
 * order, builds a ResponseDataToAddModel from the views and hands it to the view model, and a
 * success event then closes the screen after a delay.
 */
package evlarix.app.wash.ui.main.fragments.organization_response.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventOnItemSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventSuccessSaveComment
import evlarix.app.wash.models.ResponseDataToAddModel
import evlarix.app.wash.models.assessmentTimeLine.OrganizationResponseTimeLineData
import evlarix.app.wash.models.organizationResponse.OrganizationResponse
import evlarix.app.wash.models.userData.OrganizationResponseActivity
import evlarix.app.wash.models.userData.OrganizationResponseSectors
import evlarix.app.wash.models.userData.PageComponent
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.organization_response.OrganizationResponseViewModel
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment

/**
 * Implements OnDateSetListener so that both date fields share one callback, told apart by
 * isStartDateSelected.
 */
class AddResponseDataActivity: BaseActivity(), DatePickerDialog.OnDateSetListener {
    val viewModel: OrganizationResponseViewModel by inject()
    /**
     * Set once in onCreate from the launching intent, then used both to fetch the data and as the
     * ID of the saved model.
     */
    var organization_response_id:Int=-1
    var action_id:Int=-1
    /**
     * Stays false until setData has run, so every picker listener ignores taps until data has
     * loaded. setData copies its local result into this field at the end.
     */
    var canEdit=false
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Set by whichever date field was tapped just before the picker opens, so that onDateSet knows
     * which field to fill.
     */
    var isStartDateSelected = false
    /**
     * Holds the activities of the current sector in the order the activity sheet shows them, so a
     * selected position maps straight back to an entry here. It is rebuilt each time that sheet
     * opens.
     */
    var OrganizationResponseActivities=ArrayList<OrganizationResponseActivity>()
    /**
     * -1 means no sector has been chosen or loaded. The activity picker refuses to open while it is -1, and
     * save sends it as null.
     */
    var ResponseSectorId_:Int?=-1
    /**
     * The first entry of assessmentData. Every read in setData uses safe calls, so the fields stay
     * empty while this is null.
     */
    var organizationResponse: OrganizationResponse? = null
    /**
     * Uses the same -1 convention as the sector id: save sends -1 as null. It is reset to -1
     * whenever a new sector is picked.
     */
    var ResponseActivitId_:Int?=-1
    /**
     * Its canResponseDetails flag decides editing; only a value of exactly 1 makes the form
     * editable.
     */
    var organizationResponseFullData: OrganizationResponseTimeLineData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_response_data)
        val bundle:Bundle? = intent.extras
        // The intent must carry extras, because a null bundle fails the !! check. A bundle without
        // this key gives 0.
        organization_response_id= bundle?.getInt("organization_response_id")!!
        initUI()
    }

    private fun getData() {
        // The first entry of assessmentData is taken as the response to show, so that list must be
        // non-null and non-empty. Both fields are set before setData runs, because setData reads
        // both of them.
        viewModel.getOrganizationResponseDataTimeLine(organization_response_id).observe(this){
            organizationResponse= it.assessmentData!![0]
            organizationResponseFullData = it
            setData()
        }
    }
    /**
     * Overwrites every field with the loaded values. Edits that were not saved are therefore
     * replaced each time the data arrives, for instance after the screen resumes.
     */
    private fun setData() {

        findViewById<AppCompatEditText>(R.id.response_description)?.setText(organizationResponse?.responseDescription)
        findViewById<AppCompatEditText>(R.id.implementing_partnersTV)?.setText(organizationResponse?.implementingPartners)
        findViewById<AppCompatEditText>(R.id.donor_nameET)?.setText(organizationResponse?.donorName)
        // A null budget, count or comment shows as an empty field.
        findViewById<AppCompatEditText>(R.id.budgetET)?.setText((if (organizationResponse?.budgetSpent == null) "" else organizationResponse?.budgetSpent).toString())
        findViewById<TextView>(R.id.start_dateTV)?.setText(organizationResponse?.startDate)
        findViewById<TextView>(R.id.end_dateTV)?.setText(organizationResponse?.endDate)
        findViewById<TextView>(R.id.response_activity)?.setText(organizationResponse?.responseActivityName)
        // The loaded sector and activity are kept, so a save that does not re-pick them sends them back.
        ResponseSectorId_ = organizationResponse?.responseSectorId ?: -1
        ResponseActivitId_ = organizationResponse?.responseActivityId ?: -1
        findViewById<TextView>(R.id.activity_unit)?.setText(organizationResponse?.activityUnit)
        // Numbers become text here and go back on save as the typed string; they are never
        // converted back to numbers in this screen.
        findViewById<AppCompatEditText>(R.id.activity_qty)?.setText(organizationResponse?.activityQty?.toString())
        findViewById<AppCompatEditText>(R.id.boys)?.setText(organizationResponse?.reachedBoys?.toString())
        findViewById<AppCompatEditText>(R.id.girls)?.setText(organizationResponse?.reachedGirls?.toString())
        findViewById<AppCompatEditText>(R.id.men)?.setText(organizationResponse?.reachedMen?.toString())
        findViewById<AppCompatEditText>(R.id.women)?.setText(organizationResponse?.reachedWomen?.toString())
        findViewById<AppCompatEditText>(R.id.elder_men)?.setText(organizationResponse?.reachedElderlyMen?.toString())
        findViewById<AppCompatEditText>(R.id.elder_women)?.setText(organizationResponse?.reachedElderlyWomen?.toString())
        findViewById<AppCompatEditText>(R.id.disabled)?.setText(organizationResponse?.reachedDisabled?.toString())
        findViewById<AppCompatEditText>(R.id.total_individuals)?.setText(organizationResponse?.reachedIndividuals?.toString())
        findViewById<AppCompatEditText>(R.id.comment)?.setText(organizationResponse?.comment)
        // A local that shadows the field. The field is updated only at the end, after every view
        // has been enabled or disabled.
        var canEdit = organizationResponseFullData?.canResponseDetails == 1

        findViewById<AppCompatEditText>(R.id.response_description).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.implementing_partnersTV).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.donor_nameET).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.budgetET).isEnabled= canEdit
        findViewById<TextView>(R.id.start_dateTV).isEnabled= canEdit
        findViewById<TextView>(R.id.end_dateTV).isEnabled= canEdit
        findViewById<TextView>(R.id.response_activity).isEnabled= canEdit
        findViewById<TextView>(R.id.activity_unit).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.activity_qty).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.boys).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.girls).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.men).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.women).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.elder_men).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.elder_women).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.disabled).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.total_individuals).isEnabled= canEdit
        findViewById<AppCompatEditText>(R.id.comment).isEnabled= canEdit
        // When editing is not allowed, the save button is removed from the layout. The save
        // listener does not check canEdit itself.
        findViewById<AppCompatButton>(R.id.saveBtn).visibility= if (canEdit) View.VISIBLE else View.GONE
        this.canEdit=canEdit
    }

    /**
     * Runs once from onCreate, before any data has loaded.
     */
    private fun initUI() {
        var data= getUserData().PageComponents
        // Maps each component name to its status; if a name appears twice, the later entry wins.
        // Every PageComponent needs a name and a status, or the !! checks throw.
        var component_status=HashMap<String,String>()
        for( item in data!!){
            component_status[item.componentName!!]=item.status!!
        }
         // A marker shows only when the status is exactly Required, and a name missing from the
         // map gives null, which hides it. Comment and the separate reached counts have no marker
         // here, though save still checks them.
         findViewById<TextView>(R.id.activity_qtyRequired).visibility = if (component_status["ActivityQty"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.activity_unitRequired).visibility = if (component_status["ActivityUnit"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.budgetRequired).visibility = if (component_status["BudgetSpent"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.donor_nameRequired).visibility = if (component_status["DonorName"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.end_dateRequired).visibility = if (component_status["EndDate"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.start_dateRequired).visibility = if (component_status["StartDate"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.implementing_partnersRequired).visibility = if (component_status["ImplementingPartners"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.response_activityRequired).visibility = if (component_status["ResponseActivity"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.response_descriptionRequired).visibility = if (component_status["ResponseDescription"]=="Required") View.VISIBLE else View.GONE
         findViewById<TextView>(R.id.total_individualsRequired).visibility = if (component_status["ReachedIndividuals"]=="Required") View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.organization_response_sectors).setOnClickListener{
            if (!canEdit)
                return@setOnClickListener

            // The sheet rows follow the order of OrganizationResponseSectors. EventOnItemSelected
            // relies on that order when it turns the chosen position back into a sector id.
            val fragment= SelectItemBottomSheetFragment()
            var items= java.util.ArrayList<String>()

            for (item in getUserData().OrganizationResponseSectors!!){
                items.add(item.ResponseSectorName!!)
            }
            // The third argument is the type tag that EventOnItemSelected matches on, so the two
            // strings must stay identical.
            fragment.setData(items,"Organization Response Sectors","OrganizationResponseSectors");
            fragment.show(supportFragmentManager, "");

        }
        findViewById<TextView>(R.id.response_activity).setOnClickListener{
            if (!canEdit)
                return@setOnClickListener

            // Activities are filtered by sector, so without a sector there is nothing to list.
            if(ResponseSectorId_==-1){
                showErrorAlert("Select ${getString(R.string.organization_response_sectors)}")
                return@setOnClickListener
            }
            val fragment= SelectItemBottomSheetFragment()
            var items= java.util.ArrayList<String>()
            // The list is cleared first so that sheet positions line up with this list alone. For
            // example, with user activities whose sector ids are 5, 9 and 9 and sector 9 selected,
            // the list holds the second and third of them, and position 0 picks the second.
            OrganizationResponseActivities.clear()
            // Only the activities that belong to the selected sector
            OrganizationResponseActivities.addAll(getUserData().OrganizationResponseActivities?.filter { it.ResponseSectorId!! == ResponseSectorId_ }!!)

            for (item in OrganizationResponseActivities){
                items.add(item.ActivityName!!)
            }
            fragment.setData(items,"Select ${getString(R.string.response_activity)}","OrganizationResponseActivities");
            fragment.show(supportFragmentManager, "");

        }
        findViewById<TextView>(R.id.start_dateTV).setOnClickListener{
            if (!canEdit)
                return@setOnClickListener

            // Must be set before the dialog opens, because onDateSet learns which field to fill
            // only from this flag.
            isStartDateSelected = true
            val now = Calendar.getInstance()
            // The picker always opens on today's date, not on the date already in the field.
            // Calendar months are zero-based, which is the form the picker takes.
            val dpd = DatePickerDialog.newInstance(this,now[Calendar.YEAR],now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
            dpd.show( supportFragmentManager, "Datepickerdialog")
        }
        findViewById<TextView>(R.id.end_dateTV).setOnClickListener {
            if (!canEdit)
                return@setOnClickListener

            // Sends the next picked date to the end field.
            isStartDateSelected = false
            val now = Calendar.getInstance()
            val dpd = DatePickerDialog.newInstance(this,now[Calendar.YEAR],now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
            dpd.show( supportFragmentManager, "Datepickerdialog")
        }
        findViewById<TextView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }
        // The checks run in the fixed order below and stop at the first empty required field, so
        // the user sees one message at a time. Each filter(...).get(0) needs that component to be
        // listed in PageComponents, because get(0) on an empty result throws. A field counts as
        // empty only with zero characters, so spaces pass.
        findViewById<AppCompatButton>(R.id.saveBtn).setOnClickListener{
            var data= getUserData().PageComponents
            if(data?.filter { it.componentName=="ActivityQty" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.activity_qty).text.toString().length==0){
                    showErrorAlert("${getString(R.string.activity_qty)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ActivityUnit" }?.get(0)?.status=="Required"){
                if(findViewById<TextView>(R.id.activity_unit).text.toString().length==0){
                    showErrorAlert("${getString(R.string.activity_unit)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="BudgetSpent" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.budgetET).text.toString().length==0){
                    showErrorAlert("${getString(R.string.budget)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="Comment" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.comment).text.toString().length==0){
                    showErrorAlert("${getString(R.string.comment)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="DonorName" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.donor_nameET).text.toString().length==0){
                    showErrorAlert("${getString(R.string.donor_name)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="EndDate" }?.get(0)?.status=="Required"){
                if(findViewById<TextView>(R.id.end_dateTV).text.toString().length==0){
                    showErrorAlert("${getString(R.string.end_date)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="StartDate" }?.get(0)?.status=="Required"){
                if(findViewById<TextView>(R.id.start_dateTV).text.toString().length==0){
                    showErrorAlert("${getString(R.string.start_date)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ImplementingPartners" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.implementing_partnersTV).text.toString().length==0){
                    showErrorAlert("${getString(R.string.implementing_partners)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedBoys" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.boys).text.toString().length==0){
                    showErrorAlert("${getString(R.string.boys)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedDisabled" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.disabled).text.toString().length==0){
                    showErrorAlert("${getString(R.string.disabled)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedElderlyMen" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.elder_men).text.toString().length==0){
                    showErrorAlert("${getString(R.string.elder_men)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedElderlyWomen" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.elder_women).text.toString().length==0){
                    showErrorAlert("${getString(R.string.elder_women)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedGirls" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.girls).text.toString().length==0){
                    showErrorAlert("${getString(R.string.girls)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedMen" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.men).text.toString().length==0){
                    showErrorAlert("${getString(R.string.men)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ReachedWomen" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.women).text.toString().length==0){
                    showErrorAlert("${getString(R.string.women)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ResponseActivity" }?.get(0)?.status=="Required"){
                if(findViewById<TextView>(R.id.response_activity).text.toString().length==0){
                    showErrorAlert("${getString(R.string.response_activity)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            if(data?.filter { it.componentName=="ResponseDescription" }?.get(0)?.status=="Required"){
                if(findViewById<AppCompatEditText>(R.id.response_description).text.toString().length==0){
                    showErrorAlert("${getString(R.string.response_description)} ${getString(R.string.required)}")
                    return@setOnClickListener
                }
            }
            // Every text field is sent as its raw string, so an empty field goes out as an empty
            // string rather than null. Only the two ids use null.
            var responseDataToAddModel= ResponseDataToAddModel()
            responseDataToAddModel.ID = organization_response_id.toString()
            responseDataToAddModel.ResponseDescription=findViewById<AppCompatEditText>(R.id.response_description).text.toString()
            responseDataToAddModel.DonorName=findViewById<AppCompatEditText>(R.id.donor_nameET).text.toString()
            responseDataToAddModel.BudgetSpent=findViewById<AppCompatEditText>(R.id.budgetET).text.toString()
            responseDataToAddModel.StartDate= findViewById<TextView>(R.id.start_dateTV).text.toString()
            responseDataToAddModel.EndDate=findViewById<TextView>(R.id.end_dateTV).text.toString()
            responseDataToAddModel.ImplementingPartners=findViewById<AppCompatEditText>(R.id.implementing_partnersTV).text.toString()
            // -1 means the activity was never chosen and becomes null; a loaded or picked id is
            // sent as it is.
            responseDataToAddModel.ResponseActivityId=if(ResponseActivitId_==-1) null else ResponseActivitId_
            responseDataToAddModel.ResponseSectorId=if(ResponseSectorId_==-1) null else ResponseSectorId_
            responseDataToAddModel.ActivityUnit=findViewById<TextView>(R.id.activity_unit).text.toString()
            responseDataToAddModel.ActivityQty=findViewById<AppCompatEditText>(R.id.activity_qty).text.toString()
            responseDataToAddModel.ReachedBoys=findViewById<AppCompatEditText>(R.id.boys).text.toString()
            responseDataToAddModel.ReachedGirls=findViewById<AppCompatEditText>(R.id.girls).text.toString()
            responseDataToAddModel.ReachedMen=findViewById<AppCompatEditText>(R.id.men).text.toString()
            responseDataToAddModel.ReachedWomen=findViewById<AppCompatEditText>(R.id.women).text.toString()
            responseDataToAddModel.ReachedElderlyMen=findViewById<AppCompatEditText>(R.id.elder_men).text.toString()
            responseDataToAddModel.ReachedElderlyWomen=findViewById<AppCompatEditText>(R.id.elder_women).text.toString()
            responseDataToAddModel.ReachedDisabled=findViewById<AppCompatEditText>(R.id.disabled).text.toString()
            responseDataToAddModel.ReachedIndividuals=findViewById<AppCompatEditText>(R.id.total_individuals).text.toString()
            responseDataToAddModel.Comment=findViewById<AppCompatEditText>(R.id.comment).text.toString()
            // The result of this call is not used here; the screen closes only when an
            // EventSuccessSaveComment arrives.
            viewModel.SaveResponseDetails(responseDataToAddModel)
        }
    }
    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so the view can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event:EventProgressBarShowHide){
        findViewById<ProgressBar>(R.id.pb).visibility= if(event.status) View.VISIBLE else View.GONE
    }
    /**
     * Data is fetched on every resume rather than once in onCreate, so returning to the screen
     * reloads it and resets the fields.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * The month arrives zero-based, hence the +1, and nothing is zero-padded. For example, month
     * index 0 and day 5 give year-1-5.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        if (isStartDateSelected) {
            startDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            // Save reads only the TextView text; startDate and endDate just keep a copy.
            findViewById<TextView>(R.id.start_dateTV).text = startDate
        } else {
            endDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            findViewById<TextView>(R.id.end_dateTV).text = endDate

        }
    }

    /**
     * Reacts to every EventSuccessSaveComment it receives, without checking which save sent it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessSaveComment(event: EventSuccessSaveComment){
        // The task runs 1500 ms later on the Timer's own thread, not the main thread, and then
        // cancels the Timer so that its thread ends.
        runOnUiThread {
            // Close the screen shortly after a successful save
            val timer = Timer("onBackPressed", false)
            timer.schedule(object : TimerTask() {
                override fun run() {

                    finish()
                    timer.cancel()
                }
            }, 1500)
        }
    }

    /**
     * The tag given to the sheet's setData picks the branch, and any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(event: EventOnItemSelected) {
        if(event.getType()=="OrganizationResponseSectors") {
            findViewById<TextView>(R.id.organization_response_sectors).text = event.getItem()
            // The position indexes the full sector list, in the same order the sheet was filled.
            // For example, with sectors whose ids are 5 and 9, position 1 sets 9.
            ResponseSectorId_=getUserData().OrganizationResponseSectors?.get(event.getPos())?.ResponseSectorId!!
            // A new sector makes the old activity invalid, so its id, name and unit are cleared,
            // and a save at this point sends a null activity id.
            ResponseActivitId_=-1
            findViewById<TextView>(R.id.response_activity).text=""
            findViewById<TextView>(R.id.activity_unit).text=""
        }else if(event.getType()=="OrganizationResponseActivities"){
            findViewById<TextView>(R.id.response_activity).text = event.getItem()
            // The position indexes OrganizationResponseActivities as it was filled when the sheet
            // opened, so that list must not change between opening the sheet and choosing. The
            // unit comes from the chosen activity rather than from typing.
            findViewById<TextView>(R.id.activity_unit).text = OrganizationResponseActivities.get(event.getPos()).ActivityUnit!!
            ResponseActivitId_ = OrganizationResponseActivities.get(event.getPos()).ResponseActivitId!!
        }
    }

    /**
     * Overrides the base handler and shows the message as an error alert on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventErrorMessage(event: EventErrorMessage){
        showErrorAlert(event.getMsg())
    }
}
