/*
 * Creates or edits an organization capacity record. onCreate reads an optional parcelable capacity
 * or a capacity id from the intent extras and wires the controls through initUI. It then fills the
 * form either straight from the parcel or after fetching the record by id through the view model.
 * Organization and capacity-type choices come back from a bottom sheet as EventBus events, matched
 * by a type string, and their ids are stored in selectedOrganization and selectedCapacityType.
 * Save checks the form, builds a Capacity and passes it to the view model, and a success event
 * closes the screen after a short delay.
 */
package evlarix.app.wash.ui.main.fragments.OrganizationCapacities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat

import com.renralor.Snackat.eventBus.EventOnItemSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import java.util.Timer
import java.util.TimerTask

import org.koin.android.ext.android.getKoin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.Capacity
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment

class AddOrganizationCapacityActivity : BaseActivity() {

    /**
     * Resolved from Koin on first access; the NONE mode adds no locking, and every access here
     * happens in main-thread UI callbacks.
     */
    private val viewModel: OrganizationCapacitiesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<OrganizationCapacitiesViewModel>()
    }

    var organizationCapacity: Capacity? = null
    /**
     * -1 means no id was passed, and onCreate then skips the fetch.
     */
    var organization_capacity_id = -1
    /**
     * -1 means nothing is chosen yet, and the save checks test for it; setData or
     * EventOnItemSelected fills in a real id.
     */
    var selectedOrganization = -1
    var selectedCapacityType = -1
    /**
     * Created on the first getData call and reused after that, so its keys are overwritten rather
     * than piling up.
     */
    var filterData: HashMap<String, String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_organization_capacity)
        if (intent.extras != null) {
            organizationCapacity =
                    intent.extras!!.getParcelable("organization_capacity")
            organization_capacity_id = intent.extras!!.getInt("organization_capacity_id", -1)
        }
        initUI()
        // The parcel takes precedence: when both extras are present the id is ignored and nothing
        // is fetched.
        if (organizationCapacity != null) {
            setData()
        } else if (organization_capacity_id != -1) {
            getData()
        }
    }

    private fun getData() {
        if (filterData == null)
            filterData = HashMap()
        // For example, id 42 sends {"CapacityId":"42","RowCount":"20"}.
        filterData!!["CapacityId"] = organization_capacity_id.toString()
        filterData!!["RowCount"] = "20"
        // The observer is bound to this activity's lifecycle, and each emission with at least one
        // row replaces organizationCapacity and refills the form.
        viewModel.getCapacityData(filterData!!).observe(this) {
            // Only the first returned row is used as the capacity being edited; with no row the
            // screen stays a new record.
            organizationCapacity = it.firstOrNull() ?: return@observe
            setData()

        }
    }

    /**
     * Switches the form to edit mode and copies the stored ids into the selections, so save passes
     * its checks without picking again; every field is read with !!, so a null in any of them
     * throws.
     */
    private fun setData() {
        findViewById<TextView>(R.id.titletv).visibility = View.GONE
        findViewById<ImageView>(R.id.deleteBtn).visibility = View.VISIBLE
        selectedOrganization = organizationCapacity!!.OrganizationId!!
        selectedCapacityType = organizationCapacity!!.CapacityTypeId!!
        findViewById<TextView>(R.id.organizationLayTV).text = organizationCapacity!!.OrganizationName!!
        findViewById<TextView>(R.id.capacity_type_nameTV).text = organizationCapacity!!.CapacityTypeName!!
        findViewById<TextView>(R.id.activity_unitTV).text = organizationCapacity!!.ActivityUnit!!
        findViewById<AppCompatEditText>(R.id.response_time_frameTV).setText(organizationCapacity!!.ResponseTimeframe!!.toString())
        findViewById<AppCompatEditText>(R.id.average_costET).setText(organizationCapacity!!.AverageCost!!.toString())
        findViewById<AppCompatEditText>(R.id.stock_capacityET).setText(organizationCapacity!!.StockCapacity!!.toString())
        findViewById<AppCompatEditText>(R.id.target_beneficiariesET).setText(organizationCapacity!!.TargetBeneficiaries!!.toString())
        findViewById<AppCompatEditText>(R.id.operational_capacityET).setText(organizationCapacity!!.OperationalCapacity!!.toString())
    }

    private fun initUI() {
        // Tapping does nothing until a capacity has been passed in or loaded, because only an
        // existing record has an ID to delete.
        findViewById<ImageView>(R.id.deleteBtn).setOnClickListener {
            if (organizationCapacity == null)
                return@setOnClickListener
            viewModel.deleteCapacity(organizationCapacity!!.ID!!)
        }
        // Only top admins may choose the organization
        findViewById<LinearLayoutCompat>(R.id.organizationLay).visibility =
            if (isTopAdmin()) View.VISIBLE else View.GONE
        // The sheet lists names in the same order as userData.Organizations, and
        // EventOnItemSelected relies on that to turn the picked position back into an id; the
        // "Organizations" tag routes the result.
        findViewById<TextView>(R.id.organizationLayTV).setOnClickListener {
            val selectItemBottomSheetFragment = SelectItemBottomSheetFragment()
            val organizationNames: ArrayList<String> = ArrayList()
            userData.Organizations!!.forEach { organizationNames.add(it.OrganizationName!!) }
            selectItemBottomSheetFragment.setData(
                organizationNames,
                "Select Organization",
                "Organizations"
            )
            selectItemBottomSheetFragment.show(supportFragmentManager, "")
        }
        findViewById<TextView>(R.id.capacity_type_nameTV).setOnClickListener {
            val selectItemBottomSheetFragment = SelectItemBottomSheetFragment()
            val capacityTypes: ArrayList<String> = ArrayList()
            // Same as the organization picker, but tagged "CapacityTypes" and indexed against
            // userData.CapacityTypes.
            userData.CapacityTypes!!.forEach { capacityTypes.add(it.CapacityTypeName!!) }
            selectItemBottomSheetFragment.setData(
                capacityTypes,
                "Select Capacity Type Name",
                "CapacityTypes"
            )
            selectItemBottomSheetFragment.show(supportFragmentManager, "")
        }
        findViewById<TextView>(R.id.backBtn).setOnClickListener { onBackPressed() }
        findViewById<AppCompatButton>(R.id.saveBtn).setOnClickListener {
            if (selectedOrganization == -1 && isTopAdmin()) {
                showErrorAlert("Select Organization")
                return@setOnClickListener
            }
            if (selectedCapacityType == -1) {
                showErrorAlert("Select  Capacity Type")
                return@setOnClickListener
            }
            // These checks catch only empty fields; the text is parsed below, so content that is
            // not a number passes here and then throws during parsing.
            if (findViewById<AppCompatEditText>(R.id.response_time_frameTV)?.text?.isEmpty()!!) {
                showErrorAlert(getString(R.string.response_time_frame))
                return@setOnClickListener
            }
            if (findViewById<AppCompatEditText>(R.id.average_costET)?.text?.isEmpty()!!) {
                showErrorAlert(getString(R.string.average_cost))
                return@setOnClickListener
            }
            if (findViewById<AppCompatEditText>(R.id.operational_capacityET)?.text?.isEmpty()!!) {
                showErrorAlert(getString(R.string.operational_capacity))
                return@setOnClickListener
            }
            if (findViewById<AppCompatEditText>(R.id.stock_capacityET)?.text?.isEmpty()!!) {
                showErrorAlert(getString(R.string.stock_capacity))
                return@setOnClickListener
            }
            if (findViewById<AppCompatEditText>(R.id.target_beneficiariesET)?.text?.isEmpty()!!) {
                showErrorAlert(getString(R.string.target_beneficiaries))
                return@setOnClickListener
            }
            val capacity = Capacity()
            // 0 when creating a new record, and the loaded record's ID when editing.
            capacity.ID = if (organizationCapacity == null) 0 else organizationCapacity!!.ID
            capacity.OrganizationId =
                if (isTopAdmin()) selectedOrganization else userData.OrganizationId
            capacity.CapacityTypeId = selectedCapacityType
            // ResponseTimeframe and TargetBeneficiaries are parsed as Int and the others as
            // Double, so "2.5" is accepted for average cost but throws NumberFormatException in
            // response timeframe.
            capacity.ResponseTimeframe = findViewById<AppCompatEditText>(R.id.response_time_frameTV)?.text?.toString()!!.toInt()
            capacity.AverageCost = findViewById<AppCompatEditText>(R.id.average_costET)?.text?.toString()!!.toDouble()
            capacity.OperationalCapacity = findViewById<AppCompatEditText>(R.id.operational_capacityET)?.text?.toString()!!.toDouble()
            capacity.StockCapacity = findViewById<AppCompatEditText>(R.id.stock_capacityET)?.text?.toString()!!.toDouble()
            capacity.TargetBeneficiaries = findViewById<AppCompatEditText>(R.id.target_beneficiariesET)?.text?.toString()!!.toInt()

            viewModel.SaveCapacity(capacity)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, and EventBus throws if the same subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        // The progress bar shows while event.status is true and is removed from the layout
        // otherwise.
        findViewById<ProgressBar>(R.id.pb).visibility = if (event.status) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(event: EventOnItemSelected) {

        // The tag set in initUI decides which field a pick updates, and pos indexes the same list
        // the names came from; for example, picking the third capacity type gives pos 2, so
        // CapacityTypes[2] supplies both the id and the activity unit.
        if (event.type == "CapacityTypes") {
            findViewById<TextView>(R.id.capacity_type_nameTV).text = event.item
            selectedCapacityType =
                    userData.CapacityTypes?.get(event.pos)?.CapacityTypeId!!
            findViewById<TextView>(R.id.activity_unitTV).text = userData.CapacityTypes!![event.pos].ActivityUnit
        } else if (event.type == "Organizations") {
            findViewById<TextView>(R.id.organizationLayTV).text = event.item
            selectedOrganization = userData.Organizations!![event.pos].OrganizationId!!
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventSuccessMessage(event: EventSuccessMessage) {
        // Overrides the handler in BaseActivity so that a success message also closes this screen.
        showSuccessAlert(event.msg)
        // Close the screen shortly after the success message is shown
        runOnUiThread {
            // The Timer runs its task on its own non-daemon thread, so after 1500 ms finish() is
            // called from that thread, and cancel() then lets the thread end; runOnUiThread only
            // covers creating and scheduling the timer.
            val timer = Timer("onBackPressed", false)
            timer.schedule(object :
                TimerTask() {
                override fun run() {
                    finish()
                    timer.cancel()
                }
            }, 1500)
        }
    }
}
