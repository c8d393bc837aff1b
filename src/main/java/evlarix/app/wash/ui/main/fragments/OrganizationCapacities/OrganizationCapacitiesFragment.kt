/*
 * Shows organization capacities in a RecyclerView, loaded from OrganizationCapacitiesViewModel
 * using a map of filter values. Each onResume resets the list and adapter, wires the filter and
 * add buttons and loads data again. The filter activity posts its choices as EventFilterData,
 * which replaces the stored map and triggers a reload. A second subscriber shows or hides the
 * progress bar in response to EventProgressBarShowHide events.
 */
package evlarix.app.wash.ui.main.fragments.OrganizationCapacities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renralor.Snackat.eventBus.EventFilterData
import com.renralor.Snackat.eventBus.EventProgressBarShowHide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

import evlarix.app.wash.R
import evlarix.app.wash.models.Capacity
import evlarix.app.wash.ui.base.BaseFragment
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.adapters.OrganizationCapacitiesAdapter

class OrganizationCapacitiesFragment : BaseFragment() {
    private val viewModel: OrganizationCapacitiesViewModel by inject()

    /**
     * The adapter holds this same list object, so it is changed in place and then notified rather
     * than replaced.
     */
    private val capacityList: ArrayList<Capacity> = arrayListOf()
    var organizationCapacitiesAdapter: OrganizationCapacitiesAdapter? = null
    /**
     * Stays set across resumes, so a filter applied once also governs every later reload until a
     * new EventFilterData arrives.
     */
    var filterData: HashMap<String, String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_organization_capacities, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Staying registered after leaving for the filter screen is what lets its EventFilterData
        // post reach this fragment; BaseFragment unregisters in onDestroyView.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
        // The adapter is rebuilt here on every resume and bound to the same cleared list.
        capacityList.clear()
        organizationCapacitiesAdapter =
            OrganizationCapacitiesAdapter(
                capacityList
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            organizationCapacitiesAdapter
        getData()
        requireView().findViewById<ImageView>(R.id.filterBtn).setOnClickListener {
            startActivity(Intent(requireContext(), FilterOrganizationCapacitiesActivity::class.java))
        }
        requireView().findViewById<FloatingActionButton>(R.id.addOrganizationCapacityBtn)
            .setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        AddOrganizationCapacityActivity::class.java
                    )
                )
            }
    }

    private fun getData() {
        // A null map means no filter has been received yet; only the row count is sent then.
        if (filterData == null) filterData = HashMap()
        // "RowCount" is added every time, including to a map that came from the filter screen,
        // where it overwrites nothing because that screen never sets it.
        filterData?.put("RowCount", "20")
        viewModel.getCapacityData(filterData!!)
            .observe(this) {
                capacityList.clear()
                capacityList.addAll(it)
                organizationCapacitiesAdapter?.notifyDataSetChanged()
            }
    }

    /**
     * Driven by events from elsewhere, so the view must exist when one arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        requireView().findViewById<ProgressBar>(R.id.pb).visibility =
            if (event.status) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventFilterData(event: EventFilterData) {
        // Takes the filter screen's map as is, then reloads; getData adds "RowCount" to it.
        filterData = event.data
        getData()
    }


}
