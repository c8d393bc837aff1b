/*
 * Runs a form that creates a new incident assessment, either blank or prefilled from an Assessment
 * passed in the "assessment" extra. Each list field opens a SelectItemBottomSheetFragment tagged
 * with a type string, and the choice comes back as an EventOnItemSelected whose type and position
 * are mapped back into the same list the picker was built from. Choices are kept in the ID and
 * name fields, where -1 (and -2 for infrastructure type) means nothing chosen yet. The submit
 * button validates these fields and the form, copies them into the assessment, and either saves it
 * through the view model or posts it for offline storage. EventBus results then show a message,
 * toggle the progress bar, or move on to the response screen.
 */
package evlarix.app.wash.ui.main.fragments.assessments.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.schibstedspain.leku.LocationPickerActivity
import com.renralor.Snackat.eventBus.EventOnItemSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.Serializable
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventAddAssessmentToFirebase
import evlarix.app.wash.eventBus.EventSuccessAddAssessment
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.models.InfrastructureType
import evlarix.app.wash.models.userData.Facility
import evlarix.app.wash.models.userData.Municipal
import evlarix.app.wash.models.userData.Organization
import evlarix.app.wash.models.userData.RequestedItem
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentViewModel
import evlarix.app.wash.ui.main.fragments.assessments.adapters.RequestedItemsAdapter
import evlarix.app.wash.ui.main.fragments.organization_response.activities.AddResponseDataActivity
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment

/**
 * Implements OnDateSetListener so the date dialog created in initUI reports the chosen date back
 * to onDateSet.
 */
class AddNewIncidentActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private val TAG = "AddNewIncidentActivity"
    /**
     * Resolved by Koin on first use; the submit button only touches it when the device is online.
     */
    val viewModel: AssessmentViewModel by inject()
    /**
     * Starts empty and is replaced in onCreate by any passed extra. The same object is filled and
     * sent on submit, so prefilled values the form never sets stay as they were.
     */
    var assessment = Assessment()
    var requestedItems = ArrayList<RequestedItem>()
    /**
     * -1 means no governorate chosen, and the municipality picker refuses to open while it holds
     * that value.
     */
    var GovernorateId = -1
    var GovernorateName_ = ""
    /**
     * -1 blocks both the facility picker and submission.
     */
    var MunicipalId_ = -1
    var MunicipalNAME_ = ""
    /**
     * Uses -2 rather than -1 for "no type chosen", and both the facility click and submit compare
     * against -2. A null copied from a prefilled assessment is not -2, so it counts as chosen.
     */
    var InfrastructureTypeId_: Int? = -2
    var InfrastructureTypeName_ = ""
    /**
     * -1 means no facility; submit turns that into a null facilityId.
     */
    var FacilityId_: Int? = -1
    /**
     * Set to today by initUI and replaced by onDateSet or setData. It is built as year-month-day
     * with no zero padding, so single-digit months and days stay one digit.
     */
    var IncidentDate_: String? = null
    var StatusId_ = -1
    /**
     * -1 until a status is picked or prefilled; submit rejects -1 whatever the page components
     * say.
     */
    var ResponseStatusId_ = -1
    var ResponseStatusName_ = ""
    /**
     * Set once in initUI and sent as createdAtNew; picking another incident date does not change
     * it.
     */
    var todayDate: String? = null
    /**
     * Filled by each facility click and indexed by the "facility" event, so it must hold the same
     * entries in the same order as the picker that was shown.
     */
    var facilitiesList = ArrayList<Facility>()
    /**
     * Rebuilt on each municipality click for the chosen governorate; the "Municipal" event indexes
     * into it.
     */
    var MunicipalList = ArrayList<Municipal>()
    /**
     * Filled on each organization click; the "Organizations" event indexes into it.
     */
    var organizations = ArrayList<Organization>()
    /**
     * -1 means none chosen. It is required only while the organization layout is visible, but it
     * is sent as it is either way.
     */
    var selectedOrganization = -1
    /**
     * -1.0 marks "no location", and submit sends it as an empty string, so a real coordinate of
     * exactly -1.0 is sent the same way.
     */
    var selectedLat: Double? = -1.0
    var selectedLng: Double? = -1.0
    var requestedItemsAdapter: RequestedItemsAdapter? = null
    /**
     * Built on first use by showDialog and reused afterwards.
     */
    private var mAlertDialog: AlertDialog? = null
    var mAlertDialogClose: AlertDialog? = null
    /**
     * Null until a type is picked in this session, and setData never sets it. While it is null,
     * the facility click skips the has-facilities check.
     */
    var selectedInfrastructureType: InfrastructureType? = null
    /**
     * Only set by the "Municipal" event. Its coordinates are used when an infrastructure type
     * without facilities is picked; if it is null, the location falls back to -1.0.
     */
    var selectedMunicipal: Municipal? = null
    /**
     * When set, the location field opens navigation to the facility instead of the picker, and
     * submit compares the affected population with the facility's population.
     */
    var selectedFacility: Facility? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. Results other than RESULT_OK leave the location
     * unchanged.
     */
    private val getResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {

            Activity.RESULT_OK -> {
                // A result without a "latitude" extra yields 0.0 rather than the -1.0 "no
                // location" value, so 0.0 is sent as a real coordinate.
                val latitude = it.data?.getDoubleExtra(
                    "latitude",
                    0.0
                )
                val longitude = it.data?.getDoubleExtra(
                    "longitude",
                    0.0
                )

                selectedLat = latitude!!
                selectedLng = longitude!!

                // Overwrites any coordinates shown earlier from a facility or municipality.
                findViewById<TextView>(R.id.latituteTV).text = selectedLat.toString()
                findViewById<TextView>(R.id.longituteTV).text = selectedLng.toString()
            }

        }
    }

    /**
     * The order of steps matters: the extra is read first, initUI builds the views and defaults,
     * then setData overwrites those defaults with the prefilled values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_incident_activity)
        // Any extras at all lead to reading "assessment". The copy gets id 0 so that it is stored
        // as a new record; submit sets 0 again before saving.
        if (intent.extras != null) {
            assessment = intent.extras?.getParcelable<Assessment>("assessment")!!
            assessment.id = 0
        }

        // Must come before setData, because initUI creates the requested-items adapter that
        // setData notifies and sets today's date, which setData then replaces with the stored
        // date.
        initUI()
        // A non-null incidentCode is what marks the passed assessment as one whose values should
        // fill the form.
        if (assessment.incidentCode != null) {
            setData()
        }
    }

    /**
     * Fills the views from the prefilled assessment and copies its IDs into the selection fields,
     * so submit treats municipality, status and type as already chosen. It does not set
     * selectedFacility, selectedMunicipal or selectedInfrastructureType, so the population check
     * and the has-facilities check stay inactive until the user picks again.
     */
    private fun setData() {


        findViewById<TextView>(R.id.GovernateTV).text = assessment.governorateName
        findViewById<TextView>(R.id.MunicipalTV).text = assessment.muniName
        findViewById<TextView>(R.id.InfrastructureTypeTV).text =
            assessment.infrastructureTypeName
        findViewById<TextView>(R.id.facilityTV).text =
            assessment.facilityName

        findViewById<TextView>(R.id.latituteTV).text = assessment.lat
        findViewById<TextView>(R.id.longituteTV).text = assessment.long
        findViewById<TextView>(R.id.date_fromTV).text = assessment.incidentDate
        findViewById<EditText>(R.id.incident_descriptionTV).setText(assessment.incidentDescription)
        findViewById<EditText>(R.id.UnitTV).setText(assessment.affectedUnit)
        findViewById<AppCompatEditText>(R.id.affected_populationET).setText(assessment.affectedPopulation?.toString())
        // A null budget is shown as 0 rather than left empty.
        findViewById<AppCompatEditText>(R.id.est_budgetTV).setText((assessment.estimatedBudget ?: 0).toString())
        findViewById<AppCompatEditText>(R.id.response_descriptionTV).setText(assessment.responseDescription)
        findViewById<AppCompatEditText>(R.id.response_descriptionTV).setText(assessment.responseDescription)
        findViewById<TextView>(R.id.ResponsestatusTV).text = assessment.responseStatusName.toString()
        findViewById<TextView>(R.id.ResponsestatusTV).text =
            assessment.responseStatusName.toString()
        findViewById<AppCompatEditText>(R.id.CommentTV).setText(assessment.comment)
        // Items are added to the list the adapter already wraps, so notifying the adapter is
        // enough to show them.
        if (assessment.requestedItems != null)
            requestedItems.addAll(assessment.requestedItems!!)
        requestedItemsAdapter?.notifyDataSetChanged()
        // A prefilled assessment must carry municipalId, muniName, governorateName, incidentDate,
        // responseStatusID and responseStatusName, because each one is read with !!.
        MunicipalId_ = assessment.municipalId!!
        // Works out the governorate from the user's municipality list. For example, if
        // MunicipalId_ is 7 and the municipality with id 7 has governorate 3, the result is 3. If
        // no municipality matches, the result is -1, and the municipality picker then asks for a
        // governorate first.
        GovernorateId = getUserData().Municipals?.firstOrNull { it.MunicipalId == MunicipalId_ }?.GovernorateID ?: -1
        // Coordinates are stored as text. Null or unparsable text becomes -1.0, which submit sends
        // back as an empty string.
        selectedLat = assessment.lat?.toDoubleOrNull() ?: -1.0
        selectedLng = assessment.long?.toDoubleOrNull() ?: -1.0
        MunicipalNAME_ = assessment.muniName!!
        GovernorateName_ = assessment.governorateName!!
        IncidentDate_ = assessment.incidentDate!!
        FacilityId_ = assessment.facilityId
        InfrastructureTypeId_ = assessment.infrastructureTypeId
        ResponseStatusId_ = assessment.responseStatusID!!
        ResponseStatusName_ = assessment.responseStatusName!!
        // An incident with no organization assigned keeps -1, the "none selected" value.
        selectedOrganization = assessment.responseOrganizationId ?: -1


    }

    /**
     * Registration happens on every resume, and the isRegistered check stops EventBus from
     * rejecting a second registration of the same subscriber.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Builds the static parts of the form: required-field markers, the requested-items list, the
     * date dialog, the pickers for each selection field and the submit handler.
     */
    private fun initUI() {


        // Maps each component name to its status; if a name appears twice, the later entry wins. A
        // marker is shown only for the exact status "Required", and a missing name hides it.
        val componentsStatus = HashMap<String, String>()

        for (x in getUserData().PageComponents!!) {
            componentsStatus[x.componentName!!] = x.status!!
        }

        findViewById<TextView>(R.id.affected_populationRequired).visibility =
            if (componentsStatus["AffectedPopulation"] == "Required")
                VISIBLE
            else
                GONE

        findViewById<TextView>(R.id.est_budgetRequired).visibility =
            if (componentsStatus["EstimatedBudget"] == "Required")
                VISIBLE
            else
                GONE
        findViewById<TextView>(R.id.affected_quantityRequired).visibility =
            if (componentsStatus["AffectedQuantity"] == "Required")
                VISIBLE
            else
                GONE
        findViewById<TextView>(R.id.UnitRequired).visibility =
            if (componentsStatus["AffectedUnit"] == "Required")
                VISIBLE
            else
                GONE
        findViewById<TextView>(R.id.incident_dateRequired).visibility =
            if (componentsStatus["IncidentDate"] == "Required")
                VISIBLE
            else
                GONE


        findViewById<TextView>(R.id.incident_descriptionRequired).visibility =
            if (componentsStatus["IncidentDescription"] == "Required")
                VISIBLE
            else
                GONE
        findViewById<TextView>(R.id.infrastructure_typeRequired).visibility =
            if (componentsStatus["InfrastructureTypeId"] == "Required")
                VISIBLE
            else
                GONE


        findViewById<TextView>(R.id.ResponsestatusTVRequired).visibility =
            if (componentsStatus["ResponseStatusId"] == "Required")
                VISIBLE
            else
                GONE

        // The adapter wraps the activity's own requestedItems list, which is why setData can add
        // to that list and only needs to notify the adapter.
        requestedItemsAdapter = RequestedItemsAdapter(requestedItems)
        findViewById<RecyclerView>(R.id.requested_itemsRecyclerView).adapter = requestedItemsAdapter
        findViewById<AppCompatButton>(R.id.Add_requested_items).setOnClickListener {
            // Rows added here are read back through get_RequestedItems on submit.
            requestedItemsAdapter?.addItem()
        }



        val now = Calendar.getInstance()

        // Created once with today preselected and shown again on every tap, so it reopens on the
        // last date chosen.
        val dpd = DatePickerDialog.newInstance(
            this,
            now[Calendar.YEAR], // Initial year selection
            now[Calendar.MONTH], // Initial month selection
            now[Calendar.DAY_OF_MONTH] // Inital day selection
        )


        // selectedDay holds the dialog's initial selection. Its month is zero-based, hence the +1:
        // month index 0 is written as 1.
        IncidentDate_ =
            "${dpd.selectedDay.year}-${dpd.selectedDay.month + 1}-${dpd.selectedDay.day}"
        todayDate = "${dpd.selectedDay.year}-${dpd.selectedDay.month + 1}-${dpd.selectedDay.day}"
        findViewById<TextView>(R.id.date_fromTV).text =
            IncidentDate_

        findViewById<TextView>(R.id.date_fromTV).setOnClickListener {
            dpd.show(supportFragmentManager, "Datepickerdialog")
        }






        // Items are added in governorate order, and the "Governorates" event relies on that order
        // to turn its position back into a governorate.
        findViewById<TextView>(R.id.GovernateTV).setOnClickListener {
            val fragment = SelectItemBottomSheetFragment()
            val items = ArrayList<String>()
            for (x in getUserData().Governorates!!) {
                items.add(x.GovernorateName!!)
            }
            fragment.setData(
                items,
                "Select " + getString(R.string.governorate),
                "Governorates"
            )
            fragment.show(supportFragmentManager, "")
        }


        findViewById<TextView>(R.id.MunicipalTV).setOnClickListener {

            // The municipality list depends on the chosen governorate, so the picker stays closed
            // until one is set.
            if (GovernorateId == -1) {
                showErrorAlert("Select " + getString(R.string.governorate))
                return@setOnClickListener
            }

            val fragment = SelectItemBottomSheetFragment()
            val items = ArrayList<String>()
            MunicipalList.clear()
            // Rebuilt on every open so that the event's position refers to the list for the
            // current governorate.
            MunicipalList.addAll(getUserData().Municipals!!.filter { it.GovernorateID!! == GovernorateId })

            for (x in MunicipalList) {
                items.add(x.MunicipalName!!)
            }

            fragment.setData(items, "Select " + getString(R.string.municipal), "Municipal")
            fragment.show(supportFragmentManager, "")
        }

        // Lists every infrastructure type in stored order; the "Infrastructure" event indexes the
        // same list by position.
        findViewById<TextView>(R.id.InfrastructureTypeTV).setOnClickListener {

            val fragment = SelectItemBottomSheetFragment()

            val items = ArrayList<String>()
            for (x in getUserData().InfrastructureTypes!!) {
                items.add(x.InfrastructureTypeName!!)
            }

            fragment.setData(items, "Infrastructure Type", "Infrastructure")
            fragment.show(supportFragmentManager, "")
        }



        // The list is cleared before any check, so an early return leaves it empty.
        findViewById<TextView>(R.id.facilityTV).setOnClickListener {

            facilitiesList.clear()
            if (selectedInfrastructureType != null) {
                // A type without facilities makes a tap on this field do nothing, with no message
                // shown.
                if (selectedInfrastructureType!!.HasFacilities != 1)
                    return@setOnClickListener
            }


            // The infrastructure type is checked before the municipality, so with neither chosen
            // the type message appears.
            if (InfrastructureTypeId_ != -2) {

                if (MunicipalId_ == -1) {
                    showErrorAlert("Select " + getString(R.string.municipal))
                    return@setOnClickListener
                }

                // A facility must match the type, governorate and municipality all at once; if
                // none match, an empty picker is shown.
                facilitiesList.addAll(
                    getUserData().Facilities!!.filter {
                        it.InfrastructureTypeID!! == InfrastructureTypeId_
                            && it.GovernorateID!! == GovernorateId
                            && it.MunicipalBoundarieID!! == MunicipalId_
                    }
                )

                val fragment = SelectItemBottomSheetFragment()
                val items = ArrayList<String>()
                for (x in facilitiesList) {
                    items.add(x.FacilityName!!)
                }

                fragment.setData(items, "Select " + getString(R.string.facility), "facility")
                fragment.show(supportFragmentManager, "")
            } else {
                showErrorAlert("Select Infrastructure")
            }
        }




        // With a facility chosen, this starts turn-by-turn navigation to the facility's
        // coordinates in the maps app. Without one, it opens the location picker.
        findViewById<TextView>(R.id.locationTV).setOnClickListener {

            if (selectedFacility != null) {
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=${selectedFacility!!.Latitude},${selectedFacility!!.Longitude}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            } else
                showLocationPicker()
        }

        // Users whose OrganizationId is 2 are offered only organization 2; all other users see
        // every organization.
        findViewById<TextView>(R.id.organizationLayTV).setOnClickListener {

            organizations.clear()
            if (getUserData().OrganizationId != 2) {
                organizations.addAll(getUserData().Organizations!!)
            } else {
                organizations.addAll(getUserData().Organizations!!.filter { it.OrganizationId == 2 })
            }
            val fragment = SelectItemBottomSheetFragment()
            val items = ArrayList<String>()
            for (x in organizations) {
                items.add(x.OrganizationName!!)
            }

            fragment.setData(items, "Select Organization", "Organizations")
            fragment.show(supportFragmentManager, "")
        }

        // Only statuses with NewIncident == 1 are offered, and the "ResponseStatus" event repeats
        // this filter so that its positions line up.
        findViewById<TextView>(R.id.ResponsestatusTV).setOnClickListener {

            val fragment = SelectItemBottomSheetFragment()
            val items = ArrayList<String>()
            for (x in getUserData().IncidentResponseStatuses!!.filter { it.NewIncident!! == 1 }) {
                items.add(x.ResponseStatusName!!)
            }

            fragment.setData(items, "Incident Status", "ResponseStatus")
            fragment.show(supportFragmentManager, "")
        }



        // Goes through the overridden onBackPressed, so the close confirmation is shown instead of
        // leaving at once.
        findViewById<TextView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }


        // Checks the form in a fixed order and stops at the first failure with an alert: facility
        // population, municipality, infrastructure type, description, quantity, population,
        // budget, response status, then organization. Only when every check passes does it fill
        // the assessment and send it.
        findViewById<AppCompatButton>(R.id.add_new_incidentBtn).setOnClickListener {

            // Rebuilt at click time from the current user data rather than reused from the start
            // of initUI.
            val componentsStatus = HashMap<String, String>()

            for (x in getUserData().PageComponents!!) {
                componentsStatus[x.componentName!!] = x.status!!
            }

            // This check runs before every other validation. When the chosen facility has a
            // population, the affected population must be strictly below it: with a population of
            // 500, an entry of 500 is rejected and 499 passes. Empty or non-integer text counts as
            // 0 here and is left to the checks below.
            selectedFacility?.let { facility ->
                if (facility.Population != null && facility.Population!! <= (findViewById<AppCompatEditText>(
                        R.id.affected_populationET
                    ).text.toString().toIntOrNull() ?: 0)
                ) {

                    showErrorAlert(getString(R.string.affected_population) + " must be less than ${facility.Population}")
                    (findViewById<AppCompatEditText>(R.id.affected_populationET)).error =
                        getString(R.string.affected_population) + " must be less than ${facility.Population}"

                    findViewById<AppCompatEditText>(R.id.affected_populationET).requestFocus()
                    return@setOnClickListener
                }
            }




            // Checked for every incident, before the infrastructure type branch below.
            if (MunicipalId_ == -1) {
                showErrorAlert(getString(R.string.municipality) + " " + getString(R.string.required))
                return@setOnClickListener
            }


            // All remaining checks and the save sit inside this branch, so a missing type falls
            // through to the alert at its end.
            if (InfrastructureTypeId_ != -2) {

                if (findViewById<EditText>(R.id.incident_descriptionTV).text.toString().isEmpty()
                    && componentsStatus["IncidentDescription"] == "Required"
                ) {
                    showErrorAlert(getString(R.string.incident_description) + " " + getString(R.string.required))
                    return@setOnClickListener
                }


                if (findViewById<AppCompatEditText>(R.id.affected_quantityET).text.toString()
                        .isEmpty()
                    &&
                    componentsStatus["AffectedQuantity"] == "Required"
                ) {
                    showErrorAlert(getString(R.string.affected_quantity) + " " + getString(R.string.required))
                    return@setOnClickListener
                }

                if (findViewById<AppCompatEditText>(R.id.affected_populationET).text.toString()
                        .isEmpty()
                    && componentsStatus["AffectedPopulation"] == "Required"
                ) {
                    showErrorAlert(getString(R.string.affected_population) + " " + getString(R.string.required))
                    return@setOnClickListener
                }

                if (findViewById<AppCompatEditText>(R.id.est_budgetTV).text.toString().isEmpty()
                    &&
                    componentsStatus["EstimatedBudget"] == "Required"
                ) {
                    showErrorAlert(getString(R.string.est_budget) + " " + getString(R.string.required))
                    return@setOnClickListener
                }



                // Always required, unlike the fields above, which depend on page components.
                if (ResponseStatusId_ == -1) {
                    showErrorAlert(getString(R.string.incident_status) + " " + getString(R.string.required))
                    return@setOnClickListener
                }

                // The organization layout is visible only when the chosen status has IsDefault ==
                // 1, which the "ResponseStatus" event sets.
                if (findViewById<LinearLayoutCompat>(R.id.OrganizationLay).visibility == View.VISIBLE) {
                    if (selectedOrganization == -1) {
                        showErrorAlert(getString(R.string.Organization) + " " + getString(R.string.required))
                        return@setOnClickListener
                    }
                }
                assessment.id = 0
                assessment.municipalId = MunicipalId_
                assessment.muniName = MunicipalNAME_
                assessment.governorateName = GovernorateName_
                assessment.incidentDescription =
                    findViewById<EditText>(R.id.incident_descriptionTV).text.toString()
                assessment.responseDescription =
                    findViewById<AppCompatEditText>(R.id.response_descriptionTV).text.toString()
                assessment.comment =
                    findViewById<AppCompatEditText>(R.id.CommentTV).text.toString()
                assessment.affectedUnit = findViewById<EditText>(R.id.UnitTV).text.toString()
                assessment.incidentDate = IncidentDate_
                assessment.userFullName = getUserData().FullName
                assessment.infrastructureTypeId = InfrastructureTypeId_
                assessment.createdAtNew = todayDate
                assessment.infrastructureTypeName = InfrastructureTypeName_
                // The -1 "none" value is sent as null.
                assessment.facilityId = if (FacilityId_ != -1) FacilityId_ else null
                // A chosen facility gives its name; otherwise the typed structure name is used.
                assessment.facilityName = if (assessment.facilityId != null)
                    findViewById<TextView>(R.id.facilityTV).text.toString()
                else
                    findViewById<EditText>(R.id.structure_nameTV).text.toString()
                // Turns the -1.0 sentinel into an empty string; any other value is sent as its
                // decimal text.
                assessment.lat = if (selectedLat == -1.0) "" else selectedLat.toString()
                assessment.long = if (selectedLng == -1.0) "" else selectedLng.toString()
                // An optional number left empty is sent as null.
                assessment.affectedQuantity =
                    findViewById<AppCompatEditText>(R.id.affected_quantityET).text.toString()
                        .toDoubleOrNull()
                assessment.affectedPopulation =
                    findViewById<AppCompatEditText>(R.id.affected_populationET).text.toString()
                        .toIntOrNull()
                assessment.estimatedBudget =
                    findViewById<AppCompatEditText>(R.id.est_budgetTV).text.toString().toIntOrNull()
                assessment.responseStatusID = ResponseStatusId_
                assessment.responseStatusName = ResponseStatusName_
                // Sent as -1 when no organization was chosen.
                assessment.responseOrganizationId = selectedOrganization
                // Takes the rows from the adapter rather than from requestedItems, so edits made
                // in the rows are included.
                assessment.requestedItems = requestedItemsAdapter?.get_RequestedItems()

                // When online, the result arrives later as EventSuccessAddAssessment and
                // EventSuccessMessage. When offline, the assessment is posted for other code to
                // store, and onBackPressed shows the close confirmation rather than leaving
                // directly.
                if (isOnline(this))
                    viewModel.saveAssessment(assessment)
                else {
                    EventBus.getDefault().post(EventAddAssessmentToFirebase(assessment))
                    onBackPressed()
                }
            } else
                showErrorAlert(getString(R.string.infrastructure_type) + " " + getString(R.string.required))
        }


    }

    /**
     * Runs on the main thread and dispatches on the type string given to each picker's setData.
     * event.pos is the index of the chosen row in the items list that picker was built from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(event: EventOnItemSelected) {
        when (event.type) {
            "Governorates" -> {

                findViewById<TextView>(R.id.GovernateTV).text = event.item
                // The picker items were built from governorates in this same order, so event.pos
                // selects the matching entry.
                GovernorateId = getUserData().Governorates!![event.pos].GovernorateID!!
                GovernorateName_ = getUserData().Governorates!![event.pos].GovernorateName!!
                // A new governorate invalidates the municipality and facility, so both are reset
                // to their "none" values and their text is cleared.
                MunicipalId_ = -1
                findViewById<TextView>(R.id.MunicipalTV).text = ""
                FacilityId_ = -1
                selectedFacility = null
                findViewById<TextView>(R.id.facilityTV).text = ""
            }
            "Municipal" -> {
                findViewById<TextView>(R.id.MunicipalTV).text = event.item
                // event.pos indexes MunicipalList as it was filled when the picker opened. The list
                // is rebuilt only by the MunicipalTV click, so its order matches the items shown.
                selectedMunicipal = MunicipalList[event.pos]
                MunicipalId_ = selectedMunicipal!!.MunicipalId!!
                MunicipalNAME_ = selectedMunicipal!!.MunicipalName!!
                // Facilities belong to a municipality, so a new one drops the chosen facility.
                FacilityId_ = -1
                selectedFacility = null
                findViewById<TextView>(R.id.facilityTV).text = ""
            }

            "Infrastructure" -> {
                findViewById<TextView>(R.id.InfrastructureTypeTV).text = event.item
                // event.pos lines up with infrastructureTypes because the picker items were built
                // from that list in order.
                selectedInfrastructureType = getUserData().InfrastructureTypes?.get(event.pos)
                // Fills the unit from the type; types with facilities also lock this field below.
                findViewById<EditText>(R.id.UnitTV).setText("")
                findViewById<EditText>(R.id.UnitTV).setText(selectedInfrastructureType?.InfrastructureUnit)
                InfrastructureTypeId_ = selectedInfrastructureType!!.InfrastructureTypeId!!
                InfrastructureTypeName_ = selectedInfrastructureType!!.InfrastructureTypeName!!

                // When a type has facilities, the facility field looks active and the unit field
                // looks greyed out. Types without facilities get the reverse styling and the
                // structure name field instead.
                findViewById<TextView>(R.id.facilityTV).background = if (selectedInfrastructureType!!.HasFacilities == 1)
                    ContextCompat.getDrawable(this, R.drawable.border_gray_16)
                else
                    ContextCompat.getDrawable(this, R.drawable.gray_background)

                findViewById<EditText>(R.id.UnitTV).background = if (selectedInfrastructureType!!.HasFacilities == 1)
                    ContextCompat.getDrawable(this, R.drawable.gray_background)
                else
                    ContextCompat.getDrawable(this, R.drawable.border_gray_16)

                findViewById<EditText>(R.id.UnitTV).isEnabled = selectedInfrastructureType!!.HasFacilities != 1

                findViewById<LinearLayoutCompat>(R.id.structure_nameLay).visibility =
                    if (selectedInfrastructureType!!.HasFacilities == 1)
                        View.GONE
                    else
                        View.VISIBLE

                // Types without facilities take the municipality's coordinates. If no municipality
                // was picked in this session, the location becomes -1.0 and is sent as empty.
                if (selectedInfrastructureType!!.HasFacilities != 1) {
                    findViewById<TextView>(R.id.latituteTV).text = selectedMunicipal?.Latitude
                    findViewById<TextView>(R.id.longituteTV).text = selectedMunicipal?.Longitude
                    selectedLat = selectedMunicipal?.Latitude?.toDoubleOrNull() ?: -1.0
                    selectedLng = selectedMunicipal?.Longitude?.toDoubleOrNull() ?: -1.0
                }
                // A new type invalidates the chosen facility, and the affected population is reset
                // to 0.
                FacilityId_ = -1
                selectedFacility = null
                findViewById<TextView>(R.id.facilityTV).text = ""
                findViewById<AppCompatEditText>(R.id.affected_populationET).setText("0")

            }

            "facility" -> {
                findViewById<TextView>(R.id.facilityTV).text = event.item
                // event.pos indexes facilitiesList as filtered by the facilityTV click, so the list
                // must not be rebuilt between showing the picker and this event.
                selectedFacility = facilitiesList[event.pos]
                FacilityId_ = selectedFacility!!.FacilityID!!
                // A facility with no population fills in 0.
                findViewById<AppCompatEditText>(R.id.affected_populationET).setText((selectedFacility?.Population ?: 0).toString())
                findViewById<TextView>(R.id.latituteTV).text = selectedFacility?.Latitude
                findViewById<TextView>(R.id.longituteTV).text = selectedFacility?.Longitude
                // Replaces any coordinates picked earlier; unparsable text becomes -1.0.
                selectedLat = selectedFacility?.Latitude?.toDoubleOrNull() ?: -1.0
                selectedLng = selectedFacility?.Longitude?.toDoubleOrNull() ?: -1.0

            }

            "ResponseStatus" -> {
                findViewById<TextView>(R.id.ResponsestatusTV).text = event.item
                // This must use the same newIncident == 1 filter as the ResponseStatus picker.
                // event.pos is an index into that filtered list, not into incidentResponseStatuses.
                val incidentResponseStatuses =
                    getUserData().IncidentResponseStatuses!!.filter { it.NewIncident!! == 1 }
                ResponseStatusId_ = incidentResponseStatuses[event.pos].ResponseStatusId!!
                ResponseStatusName_ = incidentResponseStatuses[event.pos].ResponseStatusName!!
                // Any other status hides the organization layout but keeps selectedOrganization,
                // which is still sent on submit.
                findViewById<LinearLayoutCompat>(R.id.OrganizationLay).visibility =
                    if (incidentResponseStatuses[event.pos].IsDefault == 1) View.VISIBLE else View.GONE

            }
            "Organizations" -> {
                findViewById<TextView>(R.id.organizationLayTV).text = event.item
                // The position indexes organizations as it was filtered by the last organization
                // click.
                selectedOrganization = organizations[event.pos].OrganizationId!!

            }
        }
    }

    /**
     * Only the incident date changes here; todayDate keeps the creation date. monthOfYear is
     * zero-based, so 11 is written as 12.
     */
    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        IncidentDate_ = "$year-${monthOfYear + 1}-$dayOfMonth"
        findViewById<TextView>(R.id.date_fromTV).text =
            IncidentDate_
    }

    /**
     * Builds the confirmation once and reuses it. Its yes button calls onBackPressed, which in
     * this activity opens the close confirmation.
     */
    private fun showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.are_you_sure))
                .setNegativeButton(
                    getString(R.string.no_cancel)
                ) { _, _ -> mAlertDialog?.dismiss() }
                .setPositiveButton(
                    getString(R.string.yes)
                ) { _, _ ->
                    mAlertDialog?.dismiss()
                    onBackPressed()
                }
                .create()
        }

        mAlertDialog?.show()
    }


    /**
     * Returns true only when coarse location permission is already granted. Otherwise it requests
     * that permission with code 1234 and returns false, so the caller stops and the picker can
     * open on a later tap once permission has been granted.
     */
    fun checkPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    1234
                );
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    1234
                );
            }
            false
        } else
            true
    }

    /**
     * Needs location permission first. The picker reports back through getResult, which fills the
     * coordinates, and returns OK when closed with back.
     */
    fun showLocationPicker() {
        if (!checkPermission()) return
        val locationPickerIntent = LocationPickerActivity.Builder()
            .withDefaultLocaleSearchZone()
            .withGeolocApiKey("YOUR_GOOGLE_API_KEY")
            .withSearchZone("ar_SA")
            .shouldReturnOkOnBackPressed()
            .withGooglePlacesEnabled()
            .withGoogleTimeZoneEnabled()
            .build(this)
        getResult.launch(locationPickerIntent)
    }

    /**
     * Shows the message that arrives when the view model reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventSuccessMessage(event: EventSuccessMessage) {
        showSuccessAlert(event.msg)
    }

    /**
     * If the saved assessment has an incidentOrganizationId other than null or -1, opens
     * AddResponseDataActivity with that id and closes this screen. Otherwise the screen closes
     * after a 1500 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessAddAssessment(event: EventSuccessAddAssessment) {
        if (event.assessment.incidentOrganizationId != null && event.assessment.incidentOrganizationId != -1) {
            val intent = Intent(this, AddResponseDataActivity::class.java)
            intent.putExtra(
                "organization_response_id",
                event.assessment.incidentOrganizationId as Serializable
            )
            startActivity(intent)
            finish()
        } else {
            runOnUiThread {
                // A single-run timer that is not a daemon; cancelling it after finish ends its
                // thread.
                val timer = Timer("onBackPressed", false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        finish()
                        timer.cancel()
                    }
                }, 1500)
            }
        }
    }

    /**
     * Built once and reused. Its yes button calls finish directly rather than onBackPressed, which
     * is what lets this confirmation actually close the activity.
     */
    private fun showCloseDialog() {
        if (mAlertDialogClose == null) {
            mAlertDialogClose = AlertDialog.Builder(this)
                .setMessage(getString(R.string.are_you_sure))
                .setNegativeButton(
                    getString(R.string.no_cancel)
                ) { _, _ -> mAlertDialogClose?.dismiss() }
                .setPositiveButton(
                    getString(R.string.yes)
                ) { _, _ ->
                    mAlertDialogClose?.dismiss()
                    finish()
                }
                .create()
        }
        mAlertDialogClose!!.show()
    }

    /**
     * Shows or hides the progress bar as requested by the event, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        findViewById<ProgressBar>(R.id.pb).visibility =
            if (event.status) View.VISIBLE else View.GONE
    }

    /**
     * Every back action, including the back button, the offline submit and showDialog's yes, goes
     * through this confirmation; only its yes button finishes the activity.
     */
    override fun onBackPressed() {
        showCloseDialog()
    }
}
