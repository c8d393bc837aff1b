/*
 * Gives screens the signed-in user from PrefManager, a connectivity check and alert dialogs, and
 * routes success and error events so that one alert appears on the resumed screen. onResume
 * records the screen in App.currentActivity and registers it on EventBus, and onDestroy undoes
 * both.
 */
package evlarix.app.wash.ui.base

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.renralor.Snackat.eventBus.EventErrorMessage
import evlarix.app.wash.App
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.userData.UserData
import evlarix.app.wash.utility.PrefManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of every screen: the cached user, the network check, the alerts (shown by the default
 * handlers only on the screen in front), and an EventBus registration so that subclasses'
 * @Subscribe methods receive events.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * JvmName keeps this getter's JVM name from clashing with the getUserData() function below.
     */
    @get:JvmName("userData")
    val userData: UserData
        get() = getUserData()

    /**
     * Throws if no user has been stored yet, as before sign-in.
     */
    fun getUserData(): UserData = PrefManager.prefManager.userData!!

    fun isTopAdmin(): Boolean = getUserData().RoleName == TOP_ADMIN_ROLE

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which compares as false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showErrorAlert(message: String) {
        showAlert(message)
    }

    fun showSuccessAlert(message: String) {
        showAlert(message)
    }

    private fun showAlert(message: String) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun EventSuccessMessage(event: EventSuccessMessage) {
        if (App.currentActivity == this) showSuccessAlert(event.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun EventErrorMessage(event: EventErrorMessage) {
        if (App.currentActivity == this) showErrorAlert(event.msg)
    }

    override fun onResume() {
        super.onResume()
        App.currentActivity = this
        // onResume runs on every return to the screen, and EventBus throws when the same object is
        // registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if it still holds this screen: a newer screen may already have been resumed
        // and recorded before this one is destroyed.
        if (App.currentActivity == this) App.currentActivity = null
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TOP_ADMIN_ROLE = "TopAdmin"
    }
}
