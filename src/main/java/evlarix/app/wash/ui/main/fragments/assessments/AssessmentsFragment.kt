/*
 * Shows a list of assessments that merges ones queued under the user's node in the Firebase
 * Realtime Database with ones loaded through AssessmentViewModel, with the queued ones first.
 * getData drives every refresh. It reattaches a listener on the queue. Then, when online, it asks
 * the view model for the filtered list, caches that list in a second node and sends queued items
 * to be saved; when offline, it reads the cached list back instead. firebaseList and apiList hold
 * the two sources, and assessmentList is rebuilt from them for the adapter. EventBus events change
 * the filter, add to the queue or trigger a reload.
 */
package evlarix.app.wash.ui.main.fragments.assessments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.renralor.Snackat.eventBus.EventFilterData
import com.renralor.Snackat.eventBus.EventFragmentSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import evlarix.app.wash.App
import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventAddAssessmentToFirebase
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.ui.base.BaseFragment
import evlarix.app.wash.ui.main.fragments.assessments.activities.AddNewIncidentActivity
import evlarix.app.wash.ui.main.fragments.assessments.activities.FilterAssessmentActivity
import evlarix.app.wash.ui.main.fragments.assessments.adapters.AssessmentAdapter
import evlarix.app.wash.utility.MyFirebaseContoller

class AssessmentsFragment : BaseFragment() {

    val viewModel: AssessmentViewModel by inject()
    /**
     * Built when the fragment object is constructed, so both references use the UserId that
     * getUserData returns at that moment. This node holds the last list received from the API and
     * is read back when offline.
     */
    var lastAssessmentDataReference: DatabaseReference =
        MyFirebaseContoller.getDBRef("lastAssessmentData  ").child("${getUserData().UserId}")
    /**
     * Queue of assessments waiting to be sent, one child per push() key; getFirebaseData displays
     * them and pushOfflineAssessmentFirebaseToAPI drains them.
     */
    var databaseReference: DatabaseReference =
        MyFirebaseContoller.getDBRef("Users").child("${getUserData().UserId}")
    var assessmentAdapter: AssessmentAdapter? = null
    /**
     * What the adapter shows, rebuilt in each callback as firebaseList followed by apiList.
     */
    private val assessmentList: ArrayList<Assessment> = arrayListOf()
    private val firebaseList: ArrayList<Assessment> = arrayListOf()
    private val apiList: ArrayList<Assessment> = arrayListOf()
    /**
     * Query parameters for the API call; getData creates the map if it is null and sets RowCount
     * on it.
     */
    var filterData: HashMap<String, String>? = null
    // The listeners the last getData attached, and the queued assessments being sent now.
    private var queueListener: ValueEventListener? = null
    private var pushListener: ValueEventListener? = null
    private var cacheListener: ValueEventListener? = null
    /**
     * Keys of queued children whose save is in flight, so a listener that fires again does not
     * send them twice.
     */
    private val sending = HashSet<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The id argument becomes a ResponseStatusId filter only when no filter is set yet. For id
        // 3 the filter is {ResponseStatusId=3}; a missing id reads as -1 and is ignored.
        if (filterData == null) arguments?.getInt("id", -1)?.takeIf { it != -1 }?.let { filterData = hashMapOf("ResponseStatusId" to "$it") }
        // keepSynced keeps both nodes in the local cache, so the cache and queue listeners can
        // still answer while offline.
        lastAssessmentDataReference.keepSynced(true)
        databaseReference.keepSynced(true)
        return inflater.inflate(R.layout.assessments_fragment, container, false)

    }

    private fun initUI() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                getData()
                // isRefreshing is cleared at once, not when the loads finish.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }
        requireView().findViewById<ImageView>(R.id.showMapFragmentBtn).setOnClickListener {
            EventBus.getDefault().post(EventFragmentSelected(R.id.fragment_map, -1))
        }
        requireView().findViewById<ImageView>(R.id.filterBtn).setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    FilterAssessmentActivity::class.java
                )
            )
        }
        // filter yields the user's permissions named NewIncident, and an empty result hides the
        // add button.
        getUserData().Permissions?.filter { permission ->
            permission.PermissionName.equals(
                "NewIncident"
            )
        }
            .let { newIncidentPermissions ->
                requireView().findViewById<ImageView>(R.id.AddNewIncidentBtn).visibility =
                    if (newIncidentPermissions!!.isEmpty()) View.GONE else View.VISIBLE
                requireView().findViewById<ImageView>(R.id.AddNewIncidentBtn).setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            AddNewIncidentActivity::class.java
                        )
                    )
                }
            }
    }


    override fun onResume() {
        super.onResume()
        // The guard keeps repeated onResume calls from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initUI()
        // A new adapter is built on each resume over the same assessmentList, so the rows already
        // loaded survive the swap.
        assessmentAdapter = AssessmentAdapter(assessmentList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            assessmentAdapter

        getData()
    }

    private fun getFirebaseData() {
        // Removing the previous listener first keeps one queue listener on the reference, however
        // often getData runs.
        queueListener?.let { databaseReference.removeEventListener(it) }
        queueListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    // An empty or missing node leaves only the server's assessments.
                    firebaseList.clear()
                    assessmentList.clear()
                    assessmentList.addAll(apiList)
                    assessmentAdapter?.notifyDataSetChanged()
                    return
                }
                firebaseList.clear()
                assessmentList.clear()
                for (child in snapshot.children) {
                    try {
                        // A child that cannot be mapped to Assessment throws, is logged and
                        // skipped, so one bad entry does not drop the rest.
                        val assessment = child.getValue(object : GenericTypeIndicator<Assessment>() {
                        })!!
                        firebaseList.add(assessment)
                    } catch (e: Exception) {
                        Log.e("ListenNewOrders", "" + e.message)
                    }
                }
                // Queued items come first, so they appear above the API results.
                assessmentList.addAll(firebaseList)
                assessmentList.addAll(apiList)
                assessmentAdapter?.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * Each call replaces the ValueEventListeners that the previous call attached to the same
     * references; onDestroy removes the last ones.
     */
    private fun getData() {
        // The queue listener is attached before the online check, so queued items show in both
        // modes.
        getFirebaseData()
        if (filterData == null)
            filterData = HashMap()
        // Set on every call, so RowCount is 200 even in a filter replaced by EventFilterData.
        filterData?.put("RowCount", "200")
        if (requireContext().isOnline()) {
            getDataFromAPI()
            pushOfflineAssessmentFirebaseToAPI()
        } else
            loadDataFromLocalStorage()
    }

    private fun pushOfflineAssessmentFirebaseToAPI() {
        // Each queued child is sent through the view model, and its node is removed once the save
        // is confirmed; the removal fires this listener again with the remaining children, which
        // skips those still being sent.
        pushListener?.let { databaseReference.removeEventListener(it) }
        pushListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // An absent node means an empty queue. The online check skips sending when the
                // connection has dropped since getData ran.
                if (!snapshot.exists()) return
                if (!App.currentActivity!!.isOnline()) return
                for (child in snapshot.children) {
                    try {
                        val assessment = child.getValue(object : GenericTypeIndicator<Assessment>() {
                        })!!
                        val id = child.key
                        // add returns false for a key already in flight. Example: with children a
                        // and b, both are sent. When a is confirmed and removed, the listener
                        // fires with only b, which is still in sending and so is skipped.
                        if (!sending.add(id!!)) continue
                        viewModel.saveAssessment(assessment) { saved ->
                            if (saved) databaseReference.child(id).removeValue()
                            // The key is released whether or not the save worked. A failed item
                            // stays in the node and is sent again on the next change to it.
                            sending.remove(id)
                        }
                    } catch (e: Exception) {
                        Log.e("ListenNewOrders", "" + e.message)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }
        })
    }

    private fun getDataFromAPI() {
        // Each emission replaces apiList, caches it and rebuilds the display list with the queued
        // items first.
        viewModel.getAssessmentData(filterData!!).observe(this) { apiAssessment ->
            run {
                apiList.clear()
                assessmentList.clear()
                apiList.addAll(apiAssessment)
                setLastDataInFirebase()
                assessmentList.addAll(firebaseList)
                assessmentList.addAll(apiList)
                assessmentAdapter?.notifyDataSetChanged()
            }

        }
    }

    private fun setLastDataInFirebase() {
        // Overwrites the cache node with the whole API list, which loadDataFromLocalStorage reads
        // back when offline.
        lastAssessmentDataReference.setValue(apiList)
    }

    private fun loadDataFromLocalStorage() {
        cacheListener?.let { lastAssessmentDataReference.removeEventListener(it) }
        cacheListener = lastAssessmentDataReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Unlike the queue listener, an absent cache leaves the current lists and display
                // untouched.
                if (!snapshot.exists()) return
                apiList.clear()
                assessmentList.clear()
                for (child in snapshot.children) {
                    try {
                        val assessment = child.getValue(object : GenericTypeIndicator<Assessment>() {
                        })!!
                        apiList.add(assessment)
                    } catch (e: java.lang.Exception) {
                        Log.e("ListenNewOrders", "" + e.message)
                    }
                }
                assessmentList.addAll(firebaseList)
                assessmentList.addAll(apiList)
                assessmentAdapter?.notifyDataSetChanged()

            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listeners that getData left attached, so Firebase stops calling back into
        // this fragment.
        listOfNotNull(queueListener, pushListener).forEach { databaseReference.removeEventListener(it) }
        cacheListener?.let { lastAssessmentDataReference.removeEventListener(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventFilterData(event: EventFilterData) {
        // The new map replaces the old filter completely, including any ResponseStatusId taken
        // from the arguments, before reloading.
        filterData = event.data
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        try {
            // requireView throws when the view is gone; the exception is caught and the event
            // ignored.
            requireView().findViewById<ProgressBar>(R.id.pb).visibility =
                if (event.status) View.VISIBLE else View.GONE
        } catch (e: Exception) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessMessage(event: EventSuccessMessage) {
        App.currentActivity?.showSuccessAlert(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventSuccessAddAssessment(event: EventSuccessMessage) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventAddAssessmentToFirebase(event: EventAddAssessmentToFirebase) {
        // push() adds the assessment to the queue under a new unique key. The queue listener then
        // shows it, and when online the push listener sends it.
        databaseReference.push().setValue(event.assessment)
        getData()
    }

    companion object {
        fun newInstance() = AssessmentsFragment()
    }
}
