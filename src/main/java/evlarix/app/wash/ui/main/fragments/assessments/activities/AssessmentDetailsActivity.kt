/*
 * Shows one assessment in detail. The id and an Assessment parcel come from the intent extras, and
 * the content stays hidden until data is bound. On each resume, when isOnline(this) is true it
 * fetches the full timeline data through the view model, which replaces the assessment and fills
 * the detail fields, the requested-items list and the history list. Otherwise it binds the parcel
 * directly. Binding ends by asking the map fragment for its map, and onMapReady places one marker.
 * EventBus handlers on the main thread show progress, save comments, re-fetch after a saved
 * comment, and close the screen 1500 ms after a success or error alert.
 */
package evlarix.app.wash.ui.main.fragments.assessments.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventAddComment
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.eventBus.EventSuccessSaveComment
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.models.CommentModelToAdd
import evlarix.app.wash.models.assessmentTimeLine.AssessmentTimeLineData
import evlarix.app.wash.models.assessmentTimeLine.ResponseTimelineData
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentViewModel
import evlarix.app.wash.ui.main.fragments.assessments.adapters.AssessmentHistoryAdapter
import evlarix.app.wash.ui.main.fragments.assessments.adapters.RequestedItemsAdapterViewOnly
import evlarix.app.wash.ui.selectSettings.AddCommentSheetFragment

/**
 * Receives map callbacks itself, so the map fragment hands the GoogleMap back to onMapReady.
 */
class AssessmentDetailsActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * Injected lazily by Koin, so it is resolved on first use in a click handler or getData.
     */
    val viewModel: AssessmentViewModel by inject()
    /**
     * Starts as the parcel from the intent, then each successful fetch replaces it with the first
     * fetched record; every binding, button and map step reads it.
     */
    var assessment : Assessment?=null
    private var assessmentFullData: AssessmentTimeLineData? = null
    private var mMap: GoogleMap? = null
    /**
     * The "" default is overwritten with getString("Id") whenever extras exist, so it can become
     * null; getData needs it non-null.
     */
    var assessmentID : String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assessment_details)
        // Without extras both fields keep their defaults, and setData then finishes the activity
        // because assessment is null.
        if (intent.extras!=null){
            assessmentID = intent?.extras?.getString("Id")
            assessment = intent?.extras?.getParcelable<Assessment>("assessment")
        }
        initUI()
    }
    private fun initUI() {
        findViewById<ImageView>(R.id.copyBtn).setOnClickListener{
            val intent = Intent(this,AddNewIncidentActivity::class.java)
            intent.putExtra("assessment",assessment)
            startActivity(intent)
        }
        // Both layouts stay hidden until setData binds an assessment, so a failed or empty load
        // never shows blank fields.
        findViewById<LinearLayoutCompat>(R.id.rootLay).visibility=View.GONE
        findViewById<LinearLayoutCompat>(R.id.actionsLay).visibility=View.GONE
        findViewById<TextView>(R.id.backBtn).setOnClickListener{
            onBackPressed()
        }

        // The sheet is shown with an empty tag; the EventAddComment handler below turns the
        // submitted text into a save request.
        findViewById<AppCompatButton>(R.id.add_commentBtn).setOnClickListener{
            AddCommentSheetFragment().show(supportFragmentManager,"")
        }

        findViewById<AppCompatButton>(R.id.add_responseBtn).setOnClickListener{
            val intent = Intent(this,AddResponseActivity::class.java)
            // Sends the assessment id, or null when no assessment is loaded, under the key
            // "incident_id".
            intent.putExtra("incident_id",assessment?.id)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.deleteBtn).setOnClickListener{
            // A tap before any assessment is loaded does nothing, which keeps the !! on the next
            // line from failing.
            if (assessment==null)return@setOnClickListener
            viewModel.deleteAssessment(assessment?.id!!)
        }
    }

    private fun getData() {
            // Registered against this activity's lifecycle, so results only arrive while it is
            // active; each call registers a new observer.
            viewModel.getAssessmentData(assessmentID!!).observe(this) { it ->
                  if (it.assessmentData?.isEmpty()!!) {
                      showErrorAlert("Error , Data not found Error")
                      runOnUiThread {
                          // The non-daemon Timer runs its task on its own thread after 1500 ms, so
                          // the alert is visible before the screen finishes. Cancelling inside run
                          // ends that thread.
                          val timer = Timer("onBackPressed", false)
                          timer.schedule(object : TimerTask() {
                              override fun run() {
                                  finish()
                                  timer.cancel()
                              }
                          }, 1500)
                      }
                    return@observe  }

                assessmentFullData =it
                // Only the first record is used, even if the response holds several.
                assessment =assessmentFullData?.assessmentData?.get(0)
                setData()
                // Copies the timeline list, so the adapter holds its own ArrayList apart from the
                // fetched data.
                val mList: ArrayList<ResponseTimelineData> =
                    ArrayList(assessmentFullData?.responseTimelineData!!)
                val adapter = AssessmentHistoryAdapter(mList)
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }

    }

    /**
     * Called both after a fetch and directly when offline, when only the intent parcel is
     * available.
     */
    private fun setData() {
        if (assessment ==null) {
            finish()
            return
        }
        findViewById<LinearLayoutCompat>(R.id.rootLay).visibility=View.VISIBLE
        findViewById<LinearLayoutCompat>(R.id.actionsLay).visibility=View.VISIBLE

        // Needs canResponse == 1 and a non-empty responseData list. Offline, assessmentFullData is
        // null, isNullOrEmpty is true, and the button stays hidden even when canResponse is 1.
        findViewById<AppCompatButton>(R.id.add_responseBtn).visibility=
            if (assessment?.canResponse == 1&&!assessmentFullData?.responseData.isNullOrEmpty()) View.VISIBLE else View.GONE


        findViewById<ImageView>(R.id.deleteBtn).visibility= if (assessment?.canDelete ==1) View.VISIBLE else View.GONE


        // Status 24 gets the no-response drawable, 25 planned, 26 ongoing and 27 completed. Any
        // other id leaves the layout's default background and colour. A null status fails the !!.
        if (assessment?.responseStatusID!! == 24){
            findViewById<TextView>(R.id.statusTv).background = ContextCompat.getDrawable(this,R.drawable.assessment_no_response)
            findViewById<TextView>(R.id.statusTv).setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
        }
        if (assessment?.responseStatusID!! == 25){
            findViewById<TextView>(R.id.statusTv).background = ContextCompat.getDrawable(this,R.drawable.assessment_planned)
            findViewById<TextView>(R.id.statusTv).setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
        }
        if (assessment?.responseStatusID!! == 26){
            findViewById<TextView>(R.id.statusTv).background = ContextCompat.getDrawable(this,R.drawable.assessment_ongoing)
            findViewById<TextView>(R.id.statusTv).setTextColor(ContextCompat.getColor(this,R.color.white))
        }
        if (assessment?.responseStatusID!! == 27){
            findViewById<TextView>(R.id.statusTv).background = ContextCompat.getDrawable(this,R.drawable.assessment_completed)
            findViewById<TextView>(R.id.statusTv).setTextColor(ContextCompat.getColor(this,R.color.white))
        }

        findViewById<TextView>(R.id.statusTv).text = assessment?.responseStatusName
        findViewById<TextView>(R.id.createdDateTV).text = assessment?.createdAtNew
        findViewById<TextView>(R.id.incident_code).text = assessment?.incidentCode
        findViewById<TextView>(R.id.reporter).text = assessment?.userFullName
        findViewById<TextView>(R.id.governorate).text = assessment?.governorateName
        findViewById<TextView>(R.id.municipal).text = assessment?.muniName
        findViewById<TextView>(R.id.infrastructure_type).text = assessment?.infrastructureTypeName
        findViewById<TextView>(R.id.facility).text = assessment?.facilityName
        findViewById<TextView>(R.id.incident_description).text = assessment?.incidentDescription
        // For a null number, toString on the nullable value shows the text "null" instead of
        // leaving the field empty.
        findViewById<TextView>(R.id.affected_quantity).text = assessment?.affectedQuantity.toString()
        findViewById<TextView>(R.id.unit).text = assessment?.affectedUnit
        findViewById<TextView>(R.id.affected_population).text = assessment?.affectedPopulation.toString()
        findViewById<TextView>(R.id.est_budget).text = assessment?.estimatedBudget.toString()
        findViewById<TextView>(R.id.response_description).text = assessment?.responseDescription
        findViewById<TextView>(R.id.response_budget).text = assessment?.estimatedBudget.toString()
        // A missing incidentCode marks the record as offline. It shows the offline icon and hides
        // the map, action list and copy button; a present code does the reverse.
        findViewById<TextView>(R.id.offlineIcon).visibility = if (assessment?.incidentCode ==null ) View.VISIBLE else View.GONE
        findViewById<LinearLayoutCompat>(R.id.mapLay).visibility = if (assessment?.incidentCode !=null ) View.VISIBLE else View.GONE
        findViewById<LinearLayoutCompat>(R.id.actionListLay).visibility = if (assessment?.incidentCode !=null ) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.copyBtn).visibility = if (assessment?.incidentCode ==null ) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.comment).text = assessment?.comment

            // A fresh adapter is built on every bind, so a re-fetch replaces the previous list.
            val adapter = RequestedItemsAdapterViewOnly(assessment?.requestedItems!!)
            findViewById<RecyclerView>(R.id.requested_itemsRecyclerView).adapter = adapter

        // Runs on every bind, so each fetch or resume re-requests the map and redraws the marker.
        initMap()
    }

    private fun initMap() {
        // The cast accepts null, but the !! that follows requires the R.id.map fragment to exist
        // in the layout.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }
    /**
     * The callback can arrive after later binds, so it reads whatever assessment holds at that
     * moment.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        var marker:Marker ?= null
        if (assessment!=null){
            try {
                if (googleMap!=null){
                  // A reload replaces the marker of the previous load.
                  googleMap.clear()
                  marker = googleMap.addMarker(MarkerOptions().flat(true).
                          icon(BitmapDescriptorFactory.fromResource(R.drawable.black_marker))
                         .anchor(0.5f, 0.5f)
                         .position(LatLng(assessment?.lat!!.toDouble(), assessment?.long!!.toDouble())))
                }

                // If addMarker returned null or any step above threw, the catch below swallows it,
                // and the map keeps its previous camera and no marker.
                marker!!.isVisible = true
                marker.tag = assessment
                // Zoom 12.0 centres on the marker at roughly city scale.
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        marker.position, 12.0f
                    )
                )

            }catch (e:Exception){

            }
        }
    }
    /**
     * After any success, such as a delete, the screen shows the message and closes 1500 ms later
     * through the same timer pattern as in getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventSuccessMessage(event: EventSuccessMessage) {
        showSuccessAlert(event.msg)
        runOnUiThread {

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
     * Reloading on each resume refreshes the screen after returning from the add-response or
     * add-incident screens.
     */
    override fun onResume() {
        super.onResume()
        if (isOnline(this)){
            getData()
        }else{
            setData()
        }
    }

    /**
     * Visibility follows the event's status flag: true shows the progress bar and false hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide){
        findViewById<ProgressBar>(R.id.pb).visibility = if (event.status) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventAddComment(event: EventAddComment){
        // Builds the comment with Id 0, the current assessment's id and the sheet's text; a null
        // assessment sends a null IncidentId.
        val save =CommentModelToAdd().apply {
            Id=0
            IncidentId=assessment?.id
            CommentDescription=event.comment
        }
        viewModel.SaveComment(save)
    }

    /**
     * Every error, including failed saves or deletes, shows the alert and closes the screen after
     * 1500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventErrorMessage(event: EventErrorMessage) {
        showErrorAlert(event.msg)
        runOnUiThread {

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
     * Re-fetches after a saved comment, so the history list includes the new entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessSaveComment(event: EventSuccessSaveComment){
        getData()
   }
}
