/*
 * Shows organization responses in a RecyclerView and reloads them from the injected view model
 * whenever the screen resumes or a filter event arrives over EventBus. getData sends the shared
 * filterData map, with RowCount set, to the view model and copies each result into
 * organizationResponseList in place. The adapter built in onResume wraps that same list, so it
 * only needs notifying. A button opens FilterAssessmentActivity, and bus events replace the filter
 * or toggle the progress bar.
 */
package evlarix.app.wash.ui.main.fragments.organization_response

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renralor.Snackat.eventBus.EventFilterData
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.models.organizationResponse.OrganizationResponse
import evlarix.app.wash.ui.base.BaseFragment
import evlarix.app.wash.ui.main.fragments.assessments.activities.FilterAssessmentActivity
import evlarix.app.wash.ui.main.fragments.assessments.adapters.OrganizationResponseAdapter

class OrganizationResponseFragment : BaseFragment() {
    private val viewModel: OrganizationResponseViewModel by inject()
    /**
     * The adapter holds this instance, so results are copied into it rather than assigned as a new
     * list.
     */
    private var organizationResponseList = ArrayList<OrganizationResponse>()
    var organizationResponseAdapter: OrganizationResponseAdapter? = null
    /**
     * Null until the first load or filter event; getData writes RowCount 200 into whatever map is
     * stored here, including one taken from an event.
     */
    var filterData: HashMap<String, String>? = null
    /**
     * Each access runs findViewById on the given view; nothing is cached.
     */
    private val View.filterBtn: View get() = findViewById(R.id.filterBtn)
    private val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
    private val View.pb: View get() = findViewById(R.id.pb)

    companion object {
        fun newInstance() = OrganizationResponseFragment()
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.organization_response_fragment, container, false)
    }



    override fun onResume() {
        super.onResume()
        getData()
        requireView().filterBtn.setOnClickListener {
            startActivity(Intent(requireContext(), FilterAssessmentActivity::class.java))
        }
        // onResume runs on every return to the screen, so this check stops the fragment being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        requireView().filterBtn.setOnClickListener {
            startActivity(Intent(requireContext(), FilterAssessmentActivity::class.java))
        }

        // A new adapter is made on each resume, but it wraps the same list, so rows already loaded
        // stay visible.
        organizationResponseAdapter = OrganizationResponseAdapter(organizationResponseList)
        requireView().recyclerView.adapter = organizationResponseAdapter

    }



    private fun getData() {
        if (filterData == null) {
            filterData = HashMap()
        }
        filterData?.put("RowCount", "200")
        // The fragment is the lifecycle owner, and each delivered result replaces the list's whole
        // contents.
        viewModel.getOrganizationResponseData(filterData!!).observe(this) {
            organizationResponseList.clear()
            organizationResponseList.addAll(it)
            // The adapter may not exist yet when data arrives before onResume finishes
            organizationResponseAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventFilterData(event: EventFilterData) {
        // The event's map replaces the whole filter, and getData then adds RowCount and reloads.
        filterData = event.data
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        try {
            // GONE hides the bar without leaving space for it. requireView throws when there is no
            // view, and the catch swallows that.
            requireView().pb.visibility = if (event.status) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }
}
