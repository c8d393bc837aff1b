/*
 * Tests the main screen: device registration on the backend and its removal at logout, which
 * drawer and home entries an account sees, where each entry navigates, and profile editing.
 * Robolectric leaves ANDROID_ID unset, so @Before writes a fixed id first. call() reaches the
 * backend directly over HTTP with the token the app stored, so the tests can check effects on the
 * server that the screens do not show.
 */
package evlarix.app.wash.ui

import android.app.AlertDialog
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.login.LoginActivity
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.ui.main.fragments.profile.EditProfileActivity
import evlarix.app.wash.utility.PrefManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainTest : AppTest() {
    /**
     * The same value is written as ANDROID_ID and sent as DeviceId, so these calls refer to the
     * device the app registers.
     */
    private val deviceId = "9774d56d682e549c"

    /** A real device always has an ANDROID_ID; Robolectric leaves it unset. */
    @Before
    fun giveTheDeviceAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    /** Calls the backend as the stored token's user; answers the HTTP code and the body. */
    private fun call(method: String, path: String, form: FormBody? = null): Pair<Int, String> {
        // The Authorization header carries the token saved at sign-in, so each call acts as the
        // signed-in user.
        val request = Request.Builder().url("http://localhost:8765/$path").method(method, form)
            .header("Authorization", "Bearer ${PrefManager.prefManager.token}").build()
        // execute blocks the test thread until the answer arrives; use closes the response after
        // its code and body are read.
        return OkHttpClient().newCall(request).execute().use { it.code() to it.body()!!.string() }
    }

    /**
     * Returns only the HTTP code; 200 means the device was registered and is now removed.
     */
    private fun deleteDevice() = call("DELETE", "User/DeleteDevice?DeviceId=$deviceId").first

    /**
     * Returns only the body, whose message the logout test searches.
     */
    private fun addDevice() = call("POST", "User/AddDevice", FormBody.Builder().add("DeviceId", deviceId).build()).second

    @Test
    fun mainRegistersTheDevice() {
        signIn()
        start(MainActivity::class.java)
        // Polls the deletion until it succeeds, because Main's registration can reach the backend
        // after start returns.
        waitUntil { deleteDevice() == 200 }
    }

    @Test
    fun logoutDeletesTheDeviceClearsTheLoginAndShowsLogin() {
        signIn()
        val main = start(MainActivity::class.java)
        // The first successful delete proves Main registered the device; addDevice then registers
        // it again, so logout has one to remove.
        waitUntil { deleteDevice() == 200 }
        addDevice()
        main.click(R.id.logout)
        // Logout goes through SplashActivity, which then opens LoginActivity.
        next(next(main, SplashActivity::class.java), LoginActivity::class.java)
        // Adding the device counts as a new registration only once logout's delete has reached the
        // backend, so this polls until it does.
        waitUntil { addDevice().contains("Device registered") }
        assertFalse(PrefManager.prefManager.isLogin)
        assertNull(PrefManager.prefManager.userData)
    }

    @Test
    fun drawerAndHomeShowOnlyThePermittedEntries() {
        signIn("org@wash.test", "org123")
        val main = start(MainActivity::class.java)
        val shown = { id: Int -> main.findViewById<View>(id).visibility == View.VISIBLE }
        // In order, the entries are assessments, capacities, responses and reports; the
        // organization account sees all but reports, both in the drawer and on the home tiles.
        assertEquals(listOf(true, true, true, false), listOf(R.id.assessmentsLay, R.id.organization_capacitiesLay, R.id.organization_responseLay, R.id.reportsLay).map(shown))
        assertEquals(listOf(true, true, true, false), listOf(R.id.assessmentsTV, R.id.organization_capacitiesTV, R.id.organization_responseTV, R.id.reportsTV).map(shown))
    }

    @Test
    fun drawerEntriesAndHomeTilesOpenTheirScreens() {
        signIn()
        val main = start(MainActivity::class.java)
        val nav = main.navController!!
        // The nav host's child fragment manager holds the fragment of the current destination.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        var shown: Fragment? = null
        mapOf(R.id.organization_capacitiesLay to R.id.fragment_organization_capacities, R.id.assessmentsLay to R.id.assessments_fragment,
            R.id.organization_responseLay to R.id.organization_response_fragment, R.id.reportsLay to R.id.reports_fragment,
            R.id.profileLay to R.id.profile_fragment, R.id.NotificationsLay to R.id.notifications_fragment, R.id.homeLay to R.id.fragment_home,
            R.id.notificationBtn to R.id.notifications_fragment).forEach { (entry, screen) ->
            main.click(entry)
            // The entry's resource name is the assertion message, so a failure names the entry
            // that went wrong.
            assertEquals(main.resources.getResourceName(entry), screen, nav.currentDestination!!.id)
            // The fragment from the previous entry must have left EventBus once the next entry
            // replaced it; on the first pass shown is still null.
            assertFalse("$shown left but still on the bus", shown != null && EventBus.getDefault().isRegistered(shown))
            shown = host.childFragmentManager.fragments.last()
        }
        listOf(R.id.assessmentsTV to R.id.assessments_fragment, R.id.organization_capacitiesTV to R.id.fragment_organization_capacities,
            R.id.organization_responseTV to R.id.organization_response_fragment, R.id.reportsTV to R.id.reports_fragment).forEach { (tile, screen) ->
            main.click(R.id.homeLay)
            main.click(tile)
            assertEquals(main.resources.getResourceName(tile), screen, nav.currentDestination!!.id)
        }
    }

    @Test
    fun profileShowsTheUserAndEditSavesNameAndMobile() {
        signIn()
        val main = start(MainActivity::class.java)
        main.click(R.id.profileLay)
        assertEquals(listOf("Admin Coordinator", "WASH Cluster Coordination", "admin@wash.test", "0599000001"),
            listOf(R.id.name, R.id.OrganizationTV, R.id.EmailTV, R.id.MobileNumber).map { main.text(it) })
        main.click(R.id.settingsBtn)
        val edit = next(main, EditProfileActivity::class.java)
        edit.type(R.id.nameET, "Ada Admin")
        edit.type(R.id.mobileET, "0599111222")
        edit.click(R.id.saveBtn)
        assertEquals("Profile updated successfully.", waitForAlert())
        waitUntil { edit.isFinishing }
        // The success alert must show exactly once; counting the shown dialogs with that message
        // catches Main showing it a second time.
        assertEquals("shown by Edit only, not again on Main behind it", 1,
            ShadowDialog.getShownDialogs().count { shadowOf(it as AlertDialog).message?.toString() == "Profile updated successfully." })
        // Reads the first element of the Data array from User/GetData to check that the server
        // saved both fields.
        val saved = (Gson().fromJson(call("GET", "User/GetData").second, Map::class.java)["Data"] as List<*>)[0] as Map<*, *>
        assertEquals(listOf("Ada Admin", "0599111222"), listOf(saved["FullName"], saved["Mobile"]))
        // Reopening the profile checks that Main now shows the edited values.
        main.click(R.id.profileLay)
        assertEquals(listOf("Ada Admin", "0599111222"), listOf(R.id.name, R.id.MobileNumber).map { main.text(it) })
    }
}
