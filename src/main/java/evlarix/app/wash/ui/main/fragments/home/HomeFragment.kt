/*
 * Builds the home screen as a menu of four entries: assessments, organization capacities,
 * organization responses and reports. An entry is shown only when the user's Permissions hold a
 * permission with the matching name. A click posts EventFragmentSelected on the default EventBus
 * with that destination id and -1, and whichever subscriber handles the event does the navigation.
 * The fragment also registers on EventBus in onResume, so EventProgressBarShowHide events toggle
 * its progress bar.
 */
package evlarix.app.wash.ui.main.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.renralor.Snackat.eventBus.EventFragmentSelected
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import evlarix.app.wash.R
import evlarix.app.wash.databinding.FragmentHomeBinding
import evlarix.app.wash.ui.base.BaseFragment

class HomeFragment : BaseFragment()
{
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // The binding must be set before initUI runs, because initUI reaches the views through
        // binding, which throws while _binding is still null.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: LinearLayoutCompat = binding.root

        initUI()
        return root
    }

    override fun onResume()
    {
        super.onResume()

        // The check stops a second registration when the fragment resumes again, which EventBus
        // would reject. BaseFragment unregisters in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }
    }

    private fun initUI()
    {
        val assessmentsLayout = binding.assessmentsTV

        // Names are matched exactly and case-sensitively. If Permissions is null, the filter
        // yields null and the !! on the next line throws, so every section below needs a non-null
        // list. For example, with only permissions named Assessment and Reports, this entry and
        // reports are shown and the two organization entries are hidden.
        val filteredAssessment = userData.Permissions?.filter { permission -> permission.PermissionName.equals("Assessment") }
        if (filteredAssessment!!.isEmpty())
        {
            assessmentsLayout.visibility = View.GONE
        }
        else
        {
            assessmentsLayout.visibility = View.VISIBLE
        }


        // The listener is attached even when the entry is hidden. A GONE view cannot be clicked,
        // so it only fires while the permission is present.
        assessmentsLayout.setOnClickListener()
        {
            EventBus.getDefault().post(EventFragmentSelected(R.id.assessments_fragment, -1 ))
        }

        val organizationCapacitiesLayout = binding.organizationCapacitiesTV
        val filteredOrganizationCap = userData.Permissions?.filter { permission -> permission.PermissionName.equals("OrganizationCapacity") }
        if (filteredOrganizationCap!!.isEmpty())
        {
            organizationCapacitiesLayout.visibility = View.GONE
        }
        else
        {
            organizationCapacitiesLayout.visibility = View.VISIBLE

        }

        organizationCapacitiesLayout.setOnClickListener()
        {
            EventBus.getDefault().post(EventFragmentSelected(R.id.fragment_organization_capacities, -1 ))
        }

        val organizationResponseLayout = binding.organizationResponseTV
        val filteredOrganizationRes = userData.Permissions?.filter { permission -> permission.PermissionName.equals("OrganizationResponse") }
        if (filteredOrganizationRes!!.isEmpty())
        {
            organizationResponseLayout.visibility = View.GONE
        }
        else
        {
            organizationResponseLayout.visibility = View.VISIBLE
        }

        organizationResponseLayout.setOnClickListener()
        {
            EventBus.getDefault().post(EventFragmentSelected(R.id.organization_response_fragment, -1 ))
        }


        val reportsLayout = binding.reportsTV
        val filteredReports = userData.Permissions?.filter { permission -> permission.PermissionName.equals("Reports") }
        if (filteredReports!!.isEmpty())
        {
            reportsLayout.visibility = View.GONE
        }
        else
        {
            reportsLayout.visibility = View.VISIBLE
        }

        reportsLayout.setOnClickListener()
        {
            EventBus.getDefault().post(EventFragmentSelected(R.id.reports_fragment, -1 ))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide)
    {
        // The progress bar is looked up again on each event. When the fragment has no view, the
        // safe calls turn the event into a no-op.
        val progressBar: ProgressBar? = view?.findViewById(R.id.pb)
        progressBar?.visibility = if(event.status) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }
}
