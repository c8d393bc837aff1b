package evlarix.app.wash.ui.base

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import evlarix.app.wash.models.userData.UserData
import evlarix.app.wash.utility.PrefManager
import org.greenrobot.eventbus.EventBus

/**
 * Base of the fragments that read the cached user or the network state; registers on EventBus so
 * that subclasses' @Subscribe methods receive events.
 */
open class BaseFragment : Fragment() {

    /**
     * The JvmName keeps the property's getter from clashing with getUserData() on the JVM.
     */
    @get:JvmName("userData")
    val userData: UserData
        get() = getUserData()

    fun getUserData(): UserData = PrefManager.prefManager.userData!!

    /**
     * An extension on Context, called as context.isOnline(); null network info counts as offline.
     */
    fun Context.isOnline(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The registration ends with the view and is made again on the next resume.
        EventBus.getDefault().unregister(this)
    }
}
