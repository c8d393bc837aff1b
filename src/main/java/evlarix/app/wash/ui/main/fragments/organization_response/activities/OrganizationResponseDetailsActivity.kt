/*
 * Shows one organization response, picked by an id from the launching intent, with its fields, a
 * status badge, a history list and a map marker. On each onResume, and on each saved-comment
 * event, it asks the injected view model for timeline data. The observer stores the first
 * assessment entry and the whole payload, then fills the views, sets which action buttons show,
 * builds the history adapter and requests the map. The map callback places a marker from the
 * stored coordinates. Delete goes through the view model, and any success or error event on the
 * event bus shows an alert and closes the screen 1.5 seconds later.
 */
package evlarix.app.wash.ui.main.fragments.organization_response.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import java.util.Timer
import java.util.TimerTask

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.eventBus.EventSuccessSaveComment
import evlarix.app.wash.models.assessmentTimeLine.OrganizationResponseTimeLineData
import evlarix.app.wash.models.assessmentTimeLine.ResponseTimelineData
import evlarix.app.wash.models.organizationResponse.OrganizationResponse
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.assessments.adapters.AssessmentHistoryAdapter
import evlarix.app.wash.ui.main.fragments.organization_response.OrganizationResponseViewModel

/**
 * The activity passes itself to getMapAsync, so onMapReady below receives the map.
 */
class OrganizationResponseDetailsActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * Set only in onMapReady, so it stays null until the first map callback has run.
     */
    private var mMap: GoogleMap? = null
    val viewModel: OrganizationResponseViewModel by inject()
    /**
     * Kept as a String but converted with toInt() for every view model call and intent extra, so
     * it must hold a numeric string.
     */
    var organization_response_id = "0"
    /**
     * The first element of assessmentData from the latest load; while it is null, the delete click
     * does nothing.
     */
    var organizationResponse: OrganizationResponse? = null
    /**
     * The whole latest payload, which supplies the canResponse, responseData, canResponseDetails
     * and showResponseDetails flags used in setData.
     */
    var organizationResponseFullData: OrganizationResponseTimeLineData? = null
    /**
     * Each view is a getter, so findViewById runs on every access and works only after
     * setContentView in onCreate.
     */
    private val rootLay: View get() = findViewById(R.id.rootLay)
    private val backBtn: View get() = findViewById(R.id.backBtn)
    private val deleteBtn: View get() = findViewById(R.id.deleteBtn)
    private val recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val historyLay: View get() = findViewById(R.id.historyLay)
    private val historyLabel: View get() = findViewById(R.id.historyLabel)
    private val addResponse: View get() = findViewById(R.id.addResponse)
    private val response_dataBtn: View get() = findViewById(R.id.response_dataBtn)
    private val statusTv: TextView get() = findViewById(R.id.statusTv)
    private val createdDateTV: TextView get() = findViewById(R.id.createdDateTV)
    private val incident_code: TextView get() = findViewById(R.id.incident_code)
    private val reporter: TextView get() = findViewById(R.id.reporter)
    private val governorate: TextView get() = findViewById(R.id.governorate)
    private val municipal: TextView get() = findViewById(R.id.municipal)
    private val infrastructure_type: TextView get() = findViewById(R.id.infrastructure_type)
    private val facility: TextView get() = findViewById(R.id.facility)
    private val incident_description: TextView get() = findViewById(R.id.incident_description)
    private val affected_quantity: TextView get() = findViewById(R.id.affected_quantity)
    private val unit: TextView get() = findViewById(R.id.unit)
    private val affected_population: TextView get() = findViewById(R.id.affected_population)
    private val response_description: TextView get() = findViewById(R.id.response_description)
    private val comment: TextView get() = findViewById(R.id.comment)
    private val pb: View get() = findViewById(R.id.pb)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization_response_details)
        // If extras exist, they must contain a String "Id"; a missing key makes the non-null
        // assertion throw.
        if (intent.extras != null) {
            val bundle = intent.extras
            organization_response_id = bundle?.getString("Id")!!
        }
        initUI()

    }

    private fun initUI() {
        // The content stays hidden until setData runs after a non-empty load.
        rootLay.visibility = View.GONE
        backBtn.setOnClickListener {
            onBackPressed()
        }
        deleteBtn.setOnClickListener {
            // Clicks before the first successful load are ignored.
            if (organizationResponse == null) return@setOnClickListener
            viewModel.DeleteOrgResponse(organization_response_id.toInt())
        }

    }


    private fun getData() {
        // Runs on every onResume and every saved-comment event, and each call attaches an
        // observer, owned by this activity, to the LiveData returned.
        viewModel.getOrganizationResponseDataTimeLine(organization_response_id.toInt())
            .observe(this) {
                // A null or empty list closes the screen instead of showing blank fields.
                if (it.assessmentData.isNullOrEmpty()) {
                    onBackPressed()
                    return@observe
                }
                // Only the first entry is shown; any further entries are ignored.
                organizationResponse = it.assessmentData!![0]
                organizationResponseFullData = it
                setData()
                // The adapter is rebuilt on each load from a copy of the timeline list, which must
                // be non-null.
                recyclerView.adapter =
                    AssessmentHistoryAdapter(ArrayList<ResponseTimelineData>(it.responseTimelineData!!))
                // The history block and its label hide together when there are no timeline
                // entries.
                historyLay.visibility =
                    if (it.responseTimelineData!!.isEmpty()) View.GONE else View.VISIBLE
                historyLabel.visibility =
                    if (it.responseTimelineData!!.isEmpty()) View.GONE else View.VISIBLE


            }
    }

    private fun setData() {
        rootLay.visibility = View.VISIBLE
        // Both conditions are needed: canDelete must be 1 and the status ID must be 26; a null
        // response gives GONE.
        deleteBtn.visibility =
            if (organizationResponse?.canDelete == 1 && organizationResponse?.responseStatusID == 26) View.VISIBLE else View.GONE
        // The add button needs canResponse equal to 1 and a non-empty responseData; a null payload
        // fails the first check.
        addResponse.visibility =
            if (organizationResponseFullData?.canResponse == 1 && !organizationResponseFullData?.responseData.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Either flag being 1 is enough to show the response data button.
        response_dataBtn.visibility =
            if (organizationResponseFullData?.canResponseDetails == 1 || organizationResponseFullData?.showResponseDetails == 1) View.VISIBLE else View.GONE

        // Listeners are reassigned on each load; both target activities receive the id as an Int
        // under "organization_response_id".
        addResponse.setOnClickListener {
            val intent = Intent(this, AddResponseActivity::class.java)
            intent.putExtra(
                "organization_response_id", organization_response_id.toInt()
            )
            startActivity(intent)

        }
        response_dataBtn.setOnClickListener {
            val intent = Intent(this, AddResponseDataActivity::class.java)
            intent.putExtra(
                "organization_response_id", organization_response_id.toInt()
            )
            startActivity(intent)

        }


        // Status IDs 24 to 27 each pick a background and a text colour; any other ID leaves the
        // badge as it was. A null status ID makes the assertion throw.
        if (organizationResponse?.responseStatusID!! == 24) {
            statusTv.background =
                ContextCompat.getDrawable(this, R.drawable.assessment_no_response)
            statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        if (organizationResponse?.responseStatusID!! == 25) {
            statusTv.background =
                ContextCompat.getDrawable(this, R.drawable.assessment_planned)

            statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        if (organizationResponse?.responseStatusID!! == 26) {
            statusTv.background =
                ContextCompat.getDrawable(this, R.drawable.assessment_ongoing)

            statusTv.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        if (organizationResponse?.responseStatusID!! == 27) {
            statusTv.background =
                ContextCompat.getDrawable(this, R.drawable.assessment_completed)

            statusTv.setTextColor(ContextCompat.getColor(this, R.color.white))

        }


        statusTv.text = organizationResponse?.responseStatusName
        createdDateTV.text = organizationResponse?.createdAtNew
        incident_code.text = organizationResponse?.incidentCode
        reporter.text = organizationResponse?.userFullName
        governorate.text = organizationResponse?.governorateName
        municipal.text = organizationResponse?.muniName
        infrastructure_type.text = organizationResponse?.infrastructureTypeName
        facility.text = organizationResponse?.facilityName
        incident_description.text = organizationResponse?.incidentDescription
        // toString on a nullable value gives the text "null" when the value is absent, unlike the
        // String fields nearby.
        affected_quantity.text = organizationResponse?.affectedQuantity.toString()
        unit.text = organizationResponse?.affectedUnit
        affected_population.text = organizationResponse?.affectedPopulation.toString()
        response_description.text = organizationResponse?.responseDescription
        comment.text = organizationResponse?.comment


        // The map is requested after each load, so onMapReady runs again and redraws the marker
        // for the newest data.
        initMap()
    }

    private fun initMap() {
        // The layout must hold a SupportMapFragment with id map, or the cast throws.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this@OrganizationResponseDetailsActivity)

    }


    override fun onMapReady(googleMap: GoogleMap) {
        // The map is kept even when no response is loaded yet, so a later load can reuse it.
        mMap = googleMap
        if (organizationResponse == null) return
        // Missing or malformed coordinates simply leave the map without a marker. A reload
        // replaces the marker of the previous load.
        try {
            mMap!!.clear()
            val marker =
                mMap!!.addMarker(
                    MarkerOptions()
                        .flat(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.black_marker))
                        .anchor(0.5f, (0.5f))
                        .position(
                            LatLng(
                                organizationResponse?.lat?.toDouble()!!,
                                organizationResponse?.long?.toDouble()!!
                            )
                        )
                )!!

            marker.isVisible = true
            // The marker carries the response object as its tag.
            marker.tag = organizationResponse
            // The camera moves to the marker at zoom level 12.
            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 12f))

        } catch (ex: Exception) {

        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventSuccessMessage(event: EventSuccessMessage) {
        showSuccessAlert(event.msg)
        // Close the screen shortly after the alert is shown
        runOnUiThread {
            // The timer is not a daemon; its task runs on the timer's own thread, calls finish()
            // and then cancels the timer so that thread ends. runOnUiThread only wraps the
            // scheduling.
            val timer = Timer("onBackPressed", false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    this@OrganizationResponseDetailsActivity.finish()
                    timer.cancel()
                }
            }, 1500)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventErrorMessage(event: EventErrorMessage) {
        // An error event closes the screen the same way a success event does, after the same 1.5
        // second delay.
        showErrorAlert(event.msg)
        runOnUiThread {
            val timer = Timer("onBackPressed", false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    this@OrganizationResponseDetailsActivity.finish()
                    timer.cancel()
                }
            }, 1500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume refreshes the screen after returning from AddResponseActivity or
        // AddResponseDataActivity.
        getData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        // The progress indicator follows the status flag in the event.
        pb.visibility = if (event.status) View.VISIBLE else View.GONE
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessSaveComment(event: EventSuccessSaveComment) {
        // A saved comment triggers a full reload, which refreshes the fields, buttons, history and
        // marker.
        getData()
    }


}
