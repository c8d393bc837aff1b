/*
 * Shows assessments as markers on a Google map, plus a horizontal list holding the one the user
 * tapped. onCreateView inflates the binding, wires the back buttons and the list, and asks the
 * child map fragment for its map. Data is requested only in onMapReady, after map is assigned.
 * Each new result from the view model replaces assessmentList and redraws every marker, picking an
 * icon by severity and storing the assessment as the marker's tag. Tapping a marker puts that
 * assessment into selectedAssessments, which the adapter shares, and onResume empties that list
 * again.
 */
package evlarix.app.wash.ui.main.fragments.map

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.android.ext.android.inject
import evlarix.app.wash.R
import evlarix.app.wash.databinding.FragmentMapBinding
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentViewModel
import evlarix.app.wash.ui.main.fragments.assessments.adapters.AssessmentAdapter

class MapFragment : Fragment(), OnMapReadyCallback {


    /**
     * Created in onCreateView; later code uses it with !! and relies on that having run first.
     */
    var binding : FragmentMapBinding? = null

    val viewModel: AssessmentViewModel by inject()

    var assessmentList = ArrayList<Assessment>()

    var selectedAssessments = ArrayList<Assessment>()


    var assessmentAdapter: AssessmentAdapter? = null

    protected var map: GoogleMap? = null

    /**
     * Extra request filters. getData creates the map if it is null and always adds a row limit
     * before sending it.
     */
    var filterData: HashMap<String, String>? = null

    /**
     * Markers keyed by assessment id, kept so drawMarkers can remove all of them before drawing
     * new ones.
     */
    var markers: MutableMap<Int, Marker> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMapBinding.inflate(inflater, container, false)


        initUI()

        return binding!!.root
    }


    private fun initUI() {

        binding?.backBtn?.setOnClickListener {

            activity?.onBackPressed()
        }

        binding?.showHomeFragment?.setOnClickListener {

            activity?.onBackPressed()
        }

        initMap()



        // The adapter holds selectedAssessments itself. That list is changed in place and followed
        // by notifyDataSetChanged, never reassigned.
        assessmentAdapter = AssessmentAdapter(selectedAssessments)

        binding!!.recyclerView.apply {
            adapter = assessmentAdapter
            layoutManager = LinearLayoutManager(this@MapFragment.context, LinearLayoutManager.HORIZONTAL, false)
        }



    }


    private fun getData() {

        if (filterData == null)
            filterData = HashMap()

        // Sets the limit to 200 rows, replacing any RowCount value already in filterData.
        filterData?.put("RowCount", "200")

        // The fragment is the lifecycle owner, so every emitted list rebuilds assessmentList and
        // redraws the markers.
        viewModel.getAssessmentData(filterData!!).observe(this, Observer {

            // Clearing and refilling keeps the same list object instead of assigning a new one.
            assessmentList.clear()
            assessmentList.addAll(it)

            drawMarkers()

        })
    }






    private fun initMap() {
        // The cast throws if no SupportMapFragment with this id is among the child fragments.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Runs after map is set, so drawMarkers finds the map when the data arrives.
        getData()







        // Logs the camera centre when the camera stops moving. A latitude of exactly 0.0 is
        // skipped, and any exception is ignored.
        googleMap.setOnCameraIdleListener {

            try {

                val target = map!!.cameraPosition.target

                if (target.latitude == 0.0)
                    return@setOnCameraIdleListener

                Log.d("mapCenter", target.toString())
            } catch (e: Exception) {
            }
        }

        // The tag is the Assessment that drawMarkers set. Returning false lets the map also run
        // its default marker handling.
        map!!.setOnMarkerClickListener { marker ->
            val item: Assessment = marker.getTag() as Assessment

            selectedAssessments.clear()
            selectedAssessments.add(item)

            assessmentAdapter!!.notifyDataSetChanged()

            false
        }


        // From Android M on, location permission is granted at runtime, so the my-location layer
        // is enabled only if fine location is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                map!!.isMyLocationEnabled = true
            }

        } else {
            map!!.isMyLocationEnabled = true
        }

        try {

            // Finds views inside the map view by numeric id and takes the parent. A missing view
            // or another layout-params type throws, and the catch leaves the button where it was.
            val locationButton =
                (binding!!.root.findViewById<View>(R.id.map).findViewById<View>(
                    "1".toInt()
                )
                    .parent) as View

            val rlp = locationButton.findViewById<View>(
                "2".toInt()
            ).layoutParams as RelativeLayout.LayoutParams
            // move the my-location button towards the top
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            // Margins are in pixels: 480 from the top and 180 from the right.
            rlp.setMargins(0, 480, 180, 0)

        } catch (e: Exception) {
        }


        // Starting camera target, animated to zoom 11 by zoomMapToLatLng.
        val latlng = LatLng(31.507231, 34.448481)

        zoomMapToLatLng(latlng)
    }


    override fun onResume() {
        super.onResume()

        // If the map hasn't arrived yet, map!! throws and the catch skips the logging.
        try {
            val target = map!!.cameraPosition.target

            if (target.latitude == 0.0)
                return

            Log.d("mapCenter", target.toString())
        } catch (e: Exception) {
        }

        // Empties the selection so the list shows nothing after the user returns to this screen.
        selectedAssessments.clear()
        assessmentAdapter!!.notifyDataSetChanged()
    }



    private fun zoomMapToLatLng(latLng: LatLng) {


        map!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(

                latLng, 11.0f

            )
        )
    }

    private fun drawMarkers() {

        if(map == null)
            return

        // Removes every earlier marker so that repeated results don't stack markers on the map.
        for (marker in markers) {
            marker.value.isVisible = false
            marker.value.remove()
        }

        markers.clear()

        // An unknown severity gets the normal icon
        var marker_image = R.drawable.marker_normal

        for (i in assessmentList.indices) {

            val item: Assessment = assessmentList.get(i)

            // Picks the icon by severity. For example, 22 gives marker_dangerous and 99 falls
            // through to marker_normal.
            when (item.severityId) {

                20 -> {
                    marker_image = R.drawable.marker_normal
                }

                21 -> {
                    marker_image = R.drawable.marker_medium
                }

                22 -> {
                    marker_image = R.drawable.marker_dangerous
                }

                23 -> {
                    marker_image = R.drawable.marker_very_dangerous
                }

                else -> {
                    marker_image = R.drawable.marker_normal
                }
            }

            // Items without coordinates get no marker.
            if (item.lat == null || item.long == null)
                continue


            val marker: Marker = map!!.addMarker(
                MarkerOptions()
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(marker_image))
                    .anchor(0.5f, 0.5f)
                    .position(
                        LatLng(
                            item.lat!!.toDouble(),
                            item.long!!.toDouble()
                        )
                    )
            )!!

            marker.isVisible = true
            marker.tag = item

            // item.id!! throws if an assessment that has coordinates has no id.
            markers[item.id!!] = marker


        }
    }


}
