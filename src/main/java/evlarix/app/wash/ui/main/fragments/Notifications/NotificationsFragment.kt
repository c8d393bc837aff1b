/*
 * Shows the notification list in a RecyclerView and switches a progress bar from EventBus events.
 * Each time the fragment resumes it asks the ViewModel for notifications. Every list the LiveData
 * delivers replaces the adapter with a new one built from that list.
 */
package evlarix.app.wash.ui.main.fragments.Notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import evlarix.app.wash.R
import evlarix.app.wash.ui.base.BaseFragment
import evlarix.app.wash.ui.main.fragments.assessments.adapters.NotificationAdapter

class NotificationsFragment : BaseFragment() {
    /**
     * Resolved from the Koin container on first access. NONE skips locking, since it is read only
     * in lifecycle callbacks, which run on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<NotificationsViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.notifications_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so each return to the screen starts a fresh request. Observing
        // with the view lifecycle ties delivery to the view's existence.
        viewModel.GetNotification()
            .observe(viewLifecycleOwner, Observer { list ->
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = NotificationAdapter(list)
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        when (event.status) {
            true -> { requireView().findViewById<ProgressBar>(R.id.pb).visibility = View.VISIBLE }
            false -> { requireView().findViewById<ProgressBar>(R.id.pb).visibility = View.GONE }
        }
    }
}
