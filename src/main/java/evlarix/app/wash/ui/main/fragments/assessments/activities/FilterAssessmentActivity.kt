/*
 * Collects assessment filters (governorate, municipality, infrastructure type, facility, incident
 * status, response status, severity and a date range), posts them on EventBus as a map of strings
 * and then closes the screen. Tapping a field opens a SelectItemBottomSheetFragment listing "All"
 * and then names taken from getUserData(). The chosen row comes back as an EventOnItemSelected
 * event whose type string matches the third setData argument, and EventOnItemSelected turns the
 * row position into an id. Each id holds -1 while no filter is set. Both date fields use this
 * activity as their picker listener, and isStartDateSelected tells onDateSet which end of the
 * range is being set.
 */
package evlarix.app.wash.ui.main.fragments.assessments.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.renralor.Snackat.eventBus.EventFilterData
import com.renralor.Snackat.eventBus.EventOnItemSelected
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import evlarix.app.wash.R
import evlarix.app.wash.models.userData.Facility
import evlarix.app.wash.models.userData.Municipal
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.selectSettings.SelectItemBottomSheetFragment

class FilterAssessmentActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {


    /**
     * Rebuilt each time the municipality sheet opens, in the order of the names shown. The
     * "Municipal" branch of EventOnItemSelected reads it at position minus one, so it must still
     * match what the sheet listed.
     */
    var MunicipalsList = ArrayList<Municipal>()
    /**
     * Filled the same way by the facility sheet and read the same way by the "facility" branch of
     * EventOnItemSelected.
     */
    var FacilityList = ArrayList<Facility>()

    /**
     * Every id field keeps -1 as "no filter", and approve_filters leaves a key out of the map when
     * its id is -1. A reset to -1 always goes together with clearing the matching text field.
     */
    var GovernorateId: Int = -1
    var MunicipalId: Int = -1
    var InfrastructureTypeId: Int = -1
    var StatusId: Int = -1
    var SeverityId: Int = -1
    var ResponseStatusId: Int = -1
    var FacilityId: Int = -1

    /**
     * Both stay null until a date is picked. onDateSet writes them as year-month-day without zero
     * padding, so a single-digit month or day gives a single digit.
     */
    var startDate: String? = null
    var endDate: String? = null

    /**
     * Set by the date field that was tapped just before its picker opens. Both pickers report to
     * the same onDateSet, which reads this flag to decide whether startDate or endDate gets the
     * value.
     */
    var isStartDateSelected: Boolean = false

    // The layout's views, looked up on first use, after setContentView.
    private val date_fromTV by lazy { findViewById<TextView>(R.id.date_fromTV) }
    private val date_toTV by lazy { findViewById<TextView>(R.id.date_toTV) }
    private val backBtn by lazy { findViewById<View>(R.id.backBtn) }
    private val GovernateTV by lazy { findViewById<TextView>(R.id.GovernateTV) }
    private val MunicipalTV by lazy { findViewById<TextView>(R.id.MunicipalTV) }
    private val InfrastructureTypeTV by lazy { findViewById<TextView>(R.id.InfrastructureTypeTV) }
    private val facilityTV by lazy { findViewById<TextView>(R.id.facilityTV) }
    private val statusTV by lazy { findViewById<TextView>(R.id.statusTV) }
    private val ResponsestatusTV by lazy { findViewById<TextView>(R.id.ResponsestatusTV) }
    private val severityTV by lazy { findViewById<TextView>(R.id.severityTV) }
    private val approve_filters by lazy { findViewById<View>(R.id.approve_filters) }
    private val facilityLay by lazy { findViewById<View>(R.id.facilityLay) }

    /**
     * setContentView has to run before initUI, because the lazy view properties call findViewById
     * the first time they are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_assessment)
        initUI()
    }

    /**
     * onResume runs every time the screen returns to the foreground. The isRegistered check stops
     * the same subscriber from being registered again.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initUI() {

        // The picker opens on today's date. Both date fields create a new dialog with the same tag
        // each time they are tapped.
        date_fromTV.setOnClickListener {
            isStartDateSelected = true
            val now = Calendar.getInstance()
            val dpd = DatePickerDialog.newInstance(
                this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            )


            dpd.show(supportFragmentManager, "Datepickerdialog")
        }
        date_toTV.setOnClickListener {
            isStartDateSelected = false
            val now = Calendar.getInstance()
            val dpd = DatePickerDialog.newInstance(
                this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            )

            dpd.show(supportFragmentManager, "Datepickerdialog")
        }

        backBtn.setOnClickListener {
            onBackPressed()
        }
        // Row 0 is "All", and row n holds the name of Governorates[n-1] in list order. The
        // "Governorates" branch of EventOnItemSelected relies on that order. Each !! throws if the
        // list or any name is null.
        GovernateTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()
            val GovernoratesList = ArrayList<String>()
            GovernoratesList.add("All")
            getUserData().Governorates!!.map {
                GovernoratesList.add(it.GovernorateName!!)
            }
            selectItemBottomSheet.setData(GovernoratesList, "Select Governorate", "Governorates")
            selectItemBottomSheet.show(supportFragmentManager, "")
        }

        MunicipalTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()

            val MunicipalsNames = ArrayList<String>()

            MunicipalsList.clear()

            MunicipalsNames.add("All")

            // When a governorate is chosen, only municipalities whose GovernorateID equals
            // GovernorateId are listed. Otherwise every municipality is listed.
            if (GovernorateId != -1) {
                MunicipalsList.addAll(getUserData().Municipals?.filter {
                    return@filter it.GovernorateID!! == GovernorateId
                }!!)
            } else {
                MunicipalsList.addAll(getUserData().Municipals!!)
            }

            MunicipalsList.map {
                MunicipalsNames.add(it.MunicipalName!!)
            }
            selectItemBottomSheet.setData(MunicipalsNames, "Select Municipality", "Municipal")
            selectItemBottomSheet.show(supportFragmentManager, "")

        }

        InfrastructureTypeTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()
            val InfrastructureTypesList = ArrayList<String>()
            InfrastructureTypesList.add("All")

            getUserData().InfrastructureTypes!!.map {
                InfrastructureTypesList.add(it.InfrastructureTypeName!!)
            }

            selectItemBottomSheet.setData(
                InfrastructureTypesList,
                "Infrastructure Type",
                "Infrastructure"
            )
            selectItemBottomSheet.show(supportFragmentManager, "")
        }


        // Which facilities are listed depends on which of the two ids is set. For example,
        // GovernorateId 3 with InfrastructureTypeId -1 lists only facilities whose GovernorateID
        // is 3. With both ids set, both fields must match. With neither set, every facility is
        // listed.
        facilityTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()
            val FacilityNames = ArrayList<String>()
            FacilityList.clear()

            if (GovernorateId != -1 && InfrastructureTypeId == -1) {
                FacilityList.addAll(getUserData().Facilities?.filter {
                    return@filter it.GovernorateID!! == GovernorateId
                }!!)

            } else if (GovernorateId == -1 && InfrastructureTypeId != -1) {
                FacilityList.addAll(getUserData().Facilities?.filter {
                    return@filter it.InfrastructureTypeID!! == InfrastructureTypeId
                }!!)
            } else if (GovernorateId != -1 && InfrastructureTypeId != -1) {
                FacilityList.addAll(getUserData().Facilities?.filter {
                    return@filter it.GovernorateID!! == GovernorateId && it.InfrastructureTypeID!! == InfrastructureTypeId
                }!!)
            } else {
                FacilityList.addAll(getUserData().Facilities!!)
            }

            // "All" is added after filtering but before any name, which keeps the offset of one
            // that the "facility" branch of EventOnItemSelected subtracts.
            FacilityNames.add("All")

            FacilityList.map {
                FacilityNames.add(it.FacilityName!!)
            }

            selectItemBottomSheet.setData(
                FacilityNames,
                "Select " + getString(R.string.facility),
                "facility"
            )
            selectItemBottomSheet.show(supportFragmentManager, "")
        }

        // Lists IncidentStatuses in order after "All". Events for this sheet carry the type
        // "status".
        statusTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()
            val statusTVList = ArrayList<String>()
            statusTVList.add("All")

            getUserData().IncidentStatuses!!.map {
                statusTVList.add(it.StatusName!!)
            }

            selectItemBottomSheet.setData(statusTVList, "Incident Actions Progress", "status")
            selectItemBottomSheet.show(supportFragmentManager, "")
        }

        // Lists IncidentResponseStatuses in order after "All". Events for this sheet carry the
        // type "ResponseStatus".
        ResponsestatusTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()
            val responsestatusList = ArrayList<String>()
            responsestatusList.add("All")

            getUserData().IncidentResponseStatuses!!.map {
                responsestatusList.add(it.ResponseStatusName!!)
            }

            selectItemBottomSheet.setData(
                responsestatusList,
                "Incident Status",
                "ResponseStatus"
            )
            selectItemBottomSheet.show(supportFragmentManager, "")
        }

        // Lists Severities in order after "All". Events for this sheet carry the type "Severity".
        severityTV.setOnClickListener {
            val selectItemBottomSheet = SelectItemBottomSheetFragment()
            val SeverityList = ArrayList<String>()
            SeverityList.add("All")
            getUserData().Severities!!.map {
                SeverityList.add(it.SeverityName!!)
            }

            selectItemBottomSheet.setData(SeverityList, "Severity", "Severity")
            selectItemBottomSheet.show(supportFragmentManager, "")
        }

        // Only the filters that are set go into the map, with ids written as decimal strings and
        // dates under DateFrom and DateTo. For example, GovernorateId 5 with only a start date
        // gives two entries: GovernorateId "5" and DateFrom holding that date. An empty map means
        // that no filter was chosen.
        approve_filters.setOnClickListener {
            val filters = HashMap<String, String>()
            if (GovernorateId != -1) {
                filters.put("GovernorateId", "" + GovernorateId)
            }
            if (MunicipalId != -1) {
                filters.put("MunicipalId", "" + MunicipalId)
            }
            if (InfrastructureTypeId != -1) {
                filters.put("InfrastructureTypeId", "" + InfrastructureTypeId)
            }
            if (StatusId != -1) {
                filters.put("StatusId", "" + StatusId)
            }
            if (SeverityId != -1) {
                filters.put("SeverityId", "" + SeverityId)
            }
            if (ResponseStatusId != -1) {
                filters.put("ResponseStatusId", "" + ResponseStatusId)
            }
            if (FacilityId != -1) {
                filters.put("FacilityId", "" + FacilityId)
            }
            if (startDate != null) {
                filters.put("DateFrom", "" + startDate)
            }
            if (endDate != null) {
                filters.put("DateTo", "" + endDate)
            }
            // The map is posted before the screen closes, so subscribers receive it while this
            // activity is still running.
            EventBus.getDefault().post(EventFilterData(filters))

            onBackPressed()


        }

    }


    // Position 0 in every selection list is the "All" entry, so items are offset by one.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnItemSelected(event: EventOnItemSelected) {
        // Municipalities and facilities are both narrowed by governorate, so a new governorate
        // clears any municipality or facility picked earlier. A stale id might not belong to the
        // new governorate.
        if (event.getType() == "Governorates") {
            GovernateTV.setText(event.getItem())
            if (event.getPos() == 0) {
                GovernorateId = -1
            } else {
                // Position minus one indexes the full Governorates list, which is the same list
                // and order the sheet was built from.
                GovernorateId = getUserData().Governorates?.get(event.getPos() - 1)?.GovernorateID!!
            }

            MunicipalId = -1
            MunicipalTV.setText("")

            FacilityId = -1
            facilityTV.setText("")

        } else if (event.getType() == "Municipal") {
            MunicipalTV.setText(event.getItem())
            if (event.getPos() == 0) {
                MunicipalId = -1
            } else {
                // Reads MunicipalsList, the filtered list the sheet showed, rather than the full
                // Municipals list, so the position points to the same entry.
                MunicipalId = MunicipalsList.get(event.getPos() - 1)?.MunicipalId!!
            }
        } else if (event.getType() == "Infrastructure") {
            InfrastructureTypeTV.setText(event.getItem())

            // Facilities are filtered by infrastructure type, so a new type clears any facility
            // picked earlier.
            FacilityId = -1
            facilityTV.setText("")

            if (event.getPos() == 0) {
                InfrastructureTypeId = -1
            } else {
                InfrastructureTypeId = getUserData()?.InfrastructureTypes?.get(event.getPos() - 1)?.InfrastructureTypeId!!
            }
            // The facility row is shown by default. It is hidden only when a specific type has
            // HasFacilities other than 1. Choosing "All" shows the row again.
            facilityLay.visibility = View.VISIBLE
            if(InfrastructureTypeId!=-1) {
                // Looks up the same InfrastructureTypes entry that produced InfrastructureTypeId.
                // This runs only when the position is above zero, so the index is never -1 here.
                val has_facilities  = getUserData()?.InfrastructureTypes?.get(event.getPos() - 1)?.HasFacilities
                if(has_facilities != 1){
                    facilityLay.visibility = View.GONE
                }

            }

        } else if (event.getType() == "status") {
            statusTV.setText(event.getItem())
            if (event.getPos() == 0) {
                StatusId = -1
            } else {
                StatusId = getUserData()?.IncidentStatuses?.get(event.getPos() - 1)?.StatusId!!
            }
        } else if (event.getType() == "facility") {
            facilityTV.setText(event.getItem())
            if (event.getPos() == 0) {
                FacilityId = -1
            } else {
                // Indexes FacilityList, the filtered list the facility sheet was built from, so
                // this position matches the name the user picked.
                FacilityId = FacilityList?.get(event.getPos() - 1)?.FacilityID!!
            }
        } else if (event.getType() == "Severity") {
            severityTV.setText(event.getItem())
            if (event.getPos() == 0) {
                SeverityId = -1
            } else {
                SeverityId = getUserData()?.Severities?.get(event.getPos() - 1)?.SeverityId!!
            }
        } else if (event.getType() == "ResponseStatus") {
            ResponsestatusTV.setText(event.getItem())
            if (event.getPos() == 0) {
                ResponseStatusId = -1
            } else {
                ResponseStatusId = getUserData()?.IncidentResponseStatuses?.get(event.getPos() - 1)?.ResponseStatusId!!
            }
        }
    }

    /**
     * monthOfYear counts from zero, so 1 is added to it. A monthOfYear of 0 is written as month
     * "1". The same string is stored and shown in the tapped field.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (isStartDateSelected) {
            startDate = year.toString() + "-" + (monthOfYear + 1).toString() + "-" + dayOfMonth.toString()
            date_fromTV.text = startDate
        } else {
            endDate = year.toString() + "-" + (monthOfYear + 1).toString() + "-" + dayOfMonth.toString()
            date_toTV.text = endDate
        }
    }
}
