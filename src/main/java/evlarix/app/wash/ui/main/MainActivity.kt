/*
 * MainActivity hosts the navigation graph and a side drawer whose entries each set selectedMenu,
 * restyle the drawer through updateMenuSelection and navigate to one destination. On creation it
 * registers the device with the backend once an FCM token arrives, wires every menu click and
 * hides entries the user lacks permission for. Fragments can also drive navigation by posting
 * EventFragmentSelected on EventBus, and the handler keeps the highlight in step. The shared state
 * is the selectedMenu string, which must equal one of the literal keys that updateMenuSelection
 * compares against. Logout starts the backend device removal, clears the stored login and returns
 * to the splash screen.
 */
package evlarix.app.wash.ui.main

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.renralor.Snackat.eventBus.EventFragmentSelected
import com.renralor.Snackat.repository.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import evlarix.app.wash.R
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.utility.PrefManager
import evlarix.app.wash.utility.Utils
import java.util.HashMap

class MainActivity : BaseActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    var navController: NavController? = null
    /**
     * Keys are compared exactly and case matters, so "Notifications" is the only capitalised one.
     * A value that matches no key leaves every indicator hidden and every entry drawn unselected.
     */
    var selectedMenu = "home"
    /**
     * Coroutines started in this scope run on the main thread. Network calls inside them rely on
     * the repository's suspend functions to avoid blocking it.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // addDevices only starts an asynchronous token fetch and returns at once, so running it
        // before the NavController lookup does not delay navigation setup.
        addDevices()

        // This lookup needs the layout from setContentView to be inflated first, because the nav
        // host fragment lives in that layout. Click handlers use ?. so that a missing controller
        // skips navigation instead of crashing.
        navController = findNavController(R.id.nav_host_fragment_content_main)
        Log.d("getDeviceName", getDeviceName())

        findViewById<ImageView>(R.id.menuBtn).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        }

        // The toolbar bell and the drawer's Notifications entry do the same three steps, so both
        // highlight the same entry.
        findViewById<ImageView>(R.id.notificationBtn).setOnClickListener {
            selectedMenu = "Notifications"
            updateMenuSelection()
            navController?.navigate(R.id.notifications_fragment)
        }

        findViewById<LinearLayoutCompat>(R.id.homeLay).setOnClickListener {
            selectedMenu = "home"
            updateMenuSelection()
            navController?.navigate(R.id.fragment_home)
        }

        findViewById<LinearLayoutCompat>(R.id.organization_capacitiesLay).setOnClickListener {
            selectedMenu = "organization_capacities"
            updateMenuSelection()
            navController?.navigate(R.id.fragment_organization_capacities)
        }

        findViewById<LinearLayoutCompat>(R.id.assessmentsLay).setOnClickListener {
            selectedMenu = "assessments"
            updateMenuSelection()
            navController?.navigate(R.id.assessments_fragment)
        }

        findViewById<LinearLayoutCompat>(R.id.organization_responseLay).setOnClickListener {
            selectedMenu = "organization_response"
            updateMenuSelection()
            navController?.navigate(R.id.organization_response_fragment)
        }

        findViewById<LinearLayoutCompat>(R.id.reportsLay).setOnClickListener {
            selectedMenu = "reports"
            updateMenuSelection()
            navController?.navigate(R.id.reports_fragment)
        }

        findViewById<LinearLayoutCompat>(R.id.profileLay).setOnClickListener {
            selectedMenu = "profile"
            updateMenuSelection()
            navController?.navigate(R.id.profile_fragment)
        }

        findViewById<LinearLayoutCompat>(R.id.NotificationsLay).setOnClickListener {
            selectedMenu = "Notifications"
            updateMenuSelection()
            navController?.navigate(R.id.notifications_fragment)

        }

        findViewById<TextView>(R.id.logout).setOnClickListener {

            // DeleteDevice only launches a coroutine. The preferences are cleared and the splash
            // screen opens without waiting for the backend to answer.
            DeleteDevice()
            PrefManager.prefManager.isLogin = false
            PrefManager.prefManager.userData = null
            Utils.goToSplashActivity(this)
        }

        // Show each menu entry only when the user holds the matching permission
        // Each filter keeps the entries whose permissionName equals the key exactly, and case
        // matters. An empty result hides the entry. A null permissions list makes the !! throw,
        // which stops onCreate.
        val results =
            getUserData().Permissions?.filter { it.PermissionName.equals("OrganizationCapacity") }
        findViewById<LinearLayoutCompat>(R.id.organization_capacitiesLay).visibility =
            if (results!!.isEmpty()) View.GONE else View.VISIBLE


        val results_Assessment =
            getUserData().Permissions?.filter { it.PermissionName.equals("Assessment") }
        findViewById<LinearLayoutCompat>(R.id.assessmentsLay).visibility =
            if (results_Assessment!!.isEmpty()) View.GONE else View.VISIBLE


        val results_OrganizationResponse =
            getUserData().Permissions?.filter { it.PermissionName.equals("OrganizationResponse") }
        findViewById<LinearLayoutCompat>(R.id.organization_responseLay).visibility =
            if (results_OrganizationResponse!!.isEmpty()) View.GONE else View.VISIBLE

        val results_Reports =
            getUserData().Permissions?.filter { it.PermissionName.equals("Reports") }
        findViewById<LinearLayoutCompat>(R.id.reportsLay).visibility =
            if (results_Reports!!.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Tints each of the four compound drawables (start, top, end, bottom) with SRC_IN and skips
     * empty slots. The color argument is a resource id, which ContextCompat resolves for the
     * view's context.
     */
    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(ContextCompat.getColor(textView.context, color), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * For each of the seven entries, a match with selectedMenu shows its indicator, gives its text
     * the selected background and tints its icon colorPrimary. A non-match hides the indicator,
     * uses the white background and applies textColor. For example, with "reports" only
     * reportsIndicator is visible and only reportsTv is tinted primary.
     */
    private fun updateMenuSelection() {
        findViewById<View>(R.id.homeIndicator).visibility = if (selectedMenu == "home") View.VISIBLE else View.GONE
        findViewById<View>(R.id.organization_capacitiesIndicator).visibility = if (selectedMenu == "organization_capacities") View.VISIBLE else View.GONE
        findViewById<View>(R.id.assessmentsIndicator).visibility = if (selectedMenu == "assessments") View.VISIBLE else View.GONE
        findViewById<View>(R.id.organization_responseIndicator).visibility = if (selectedMenu == "organization_response") View.VISIBLE else View.GONE
        findViewById<View>(R.id.reportsIndicator).visibility = if (selectedMenu == "reports") View.VISIBLE else View.GONE
        findViewById<View>(R.id.profileIndicator).visibility = if (selectedMenu == "profile") View.VISIBLE else View.GONE
        findViewById<View>(R.id.NotificationsIndicator).visibility = if (selectedMenu == "Notifications") View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.homeTv).background =
            if (selectedMenu == "home") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)
        findViewById<TextView>(R.id.organization_capacitiesTv).background =
            if (selectedMenu == "organization_capacities") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)
        findViewById<TextView>(R.id.assessmentsTv).background =
            if (selectedMenu == "assessments") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)
        findViewById<TextView>(R.id.organization_responseTv).background =
            if (selectedMenu == "organization_response") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)
        findViewById<TextView>(R.id.reportsTv).background =
            if (selectedMenu == "reports") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)
        findViewById<TextView>(R.id.profileTv).background =
            if (selectedMenu == "profile") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)
        findViewById<TextView>(R.id.NotificationsTv).background =
            if (selectedMenu == "Notifications") ContextCompat.getDrawable(this, R.drawable.menu_selected_item_background)
            else ContextCompat.getDrawable(this, R.drawable.white_background)

        setTextViewDrawableColor(findViewById(R.id.homeTv), if (selectedMenu == "home") R.color.colorPrimary else R.color.textColor)
        setTextViewDrawableColor(findViewById(R.id.organization_capacitiesTv), if (selectedMenu == "organization_capacities") R.color.colorPrimary else R.color.textColor)
        setTextViewDrawableColor(findViewById(R.id.assessmentsTv), if (selectedMenu == "assessments") R.color.colorPrimary else R.color.textColor)
        setTextViewDrawableColor(findViewById(R.id.organization_responseTv), if (selectedMenu == "organization_response") R.color.colorPrimary else R.color.textColor)
        setTextViewDrawableColor(findViewById(R.id.reportsTv), if (selectedMenu == "reports") R.color.colorPrimary else R.color.textColor)
        setTextViewDrawableColor(findViewById(R.id.profileTv), if (selectedMenu == "profile") R.color.colorPrimary else R.color.textColor)
        setTextViewDrawableColor(findViewById(R.id.NotificationsTv), if (selectedMenu == "Notifications") R.color.colorPrimary else R.color.textColor)

        // The drawer closes on every call, including the call from onResume, so the drawer is
        // always shut when the activity comes back.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }


    /**
     * Avoids repeating the brand when the model already begins with it, and startsWith is
     * case-sensitive. For example, manufacturer "samsung" with model "SM-G991B" gives "Samsung
     * SM-G991B". Model "Pixel 7" from "Google" gives "Google Pixel 7". Here the name is only
     * logged.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Null or empty input gives "". Only the first character changes and the rest is kept as is,
     * so "lge" becomes "Lge" and "HTC" is returned unchanged.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    override fun onResume() {
        super.onResume()

        // EventBus throws if an already registered subscriber registers again, so the guard lets
        // onResume run many times safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Reapplies the highlight for the current selectedMenu, which also covers the first
        // display after onCreate.
        updateMenuSelection()
    }


    /**
     * EventBus delivers this on the main thread, so navigation and view changes are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentSelected(event: EventFragmentSelected) {

        val bundle = Bundle()
        // An id of -1 means the event carries no argument, and navigation then gets an empty
        // bundle.
        if (event.id != -1) {
            bundle.putInt("id", event.id)
        }
        navController?.navigate(event.layout_id, bundle)

        // The header is hidden only for the map destination and shown again for any other.
        findViewById<LinearLayoutCompat>(R.id.headerLay).visibility = if (event.layout_id != R.id.fragment_map) LinearLayoutCompat.VISIBLE else LinearLayoutCompat.GONE

        // The map counts as part of assessments. Destinations not listed here, such as home,
        // profile or notifications, leave selectedMenu unchanged, so the previous highlight stays.
        if (event.layout_id == R.id.assessments_fragment || event.layout_id == R.id.fragment_map)
            selectedMenu = "assessments"
        else if (event.layout_id == R.id.fragment_organization_capacities)
            selectedMenu = "organization_capacities"
        else if (event.layout_id == R.id.organization_response_fragment)
            selectedMenu = "organization_response"
        else if (event.layout_id == R.id.reports_fragment) selectedMenu = "reports"

        updateMenuSelection()
    }

    // Registers this device and its FCM token with the backend
    private fun addDevices() {
        // The map is filled only inside the token callback, so nothing is sent until a token
        // exists.
        var devices: HashMap<String, String> = HashMap()
        val android_id = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Task listeners added without an executor run on the main thread. When the fetch fails,
        // the method logs and sends no registration.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(OnCompleteListener<String> { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "FirebaseMessaging",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }
                val token: String = task.result
                // In string concatenation a null ANDROID_ID becomes the text "null" rather than an
                // error.
                devices["DeviceId"] = "" + android_id
                devices["FCMToken"] = "" + token
                devices["DeviceType"] = "1"

                // This runs on the main dispatcher. An exception from the call is only logged, and a
                // failed registration is never retried.
                activityScope.launch {
                    try {
                        val response = Repository.getRepository().addDevices(devices)
                        if (response.isSuccessful) {
                            val baseResponse = response.body()

                        }
                    } catch (e: Exception) {
                        Log.d("#### error catch", e.message.toString())
                    }
                }
            })
    }

    /**
     * The device is identified by the same ANDROID_ID that addDevices sent, so the backend can
     * match the earlier registration. Any exception is caught and dropped, and the response is
     * never checked, so logout goes ahead whatever the outcome.
     */
    private fun DeleteDevice() {
        val android_id = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        activityScope.launch {
            try {
                val response = Repository.getRepository().DeleteDevice(android_id)
                if (response.isSuccessful) {
                    val baseResponse = response.body()
                }
            } catch (e: Exception) {
            }
        }
    }
}
