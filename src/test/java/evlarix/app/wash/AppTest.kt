package evlarix.app.wash

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendStub
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evlarix.app.wash.models.BaseResponse
import evlarix.app.wash.models.userData.UserData
import evlarix.app.wash.utility.PrefManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Base of the job tests: the backend stand-in on the app's base_url port for each test, a clean
 * EventBus and Koin, and the few waits and looks that the screens' asynchronous calls need.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private lateinit var backend: BackendStub
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun startBackend() {
        // The port must match the app's base_url, since every call the app makes goes there.
        backend = BackendStub(8765).start()
    }

    @After
    fun stopAll() {
        // Takes down every screen started, so no EventBus registration or App.currentActivity
        // reaches the next test; runCatching skips screens already destroyed.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        // App.onCreate starts Koin in the next test, and Koin refuses to start while it is still
        // running.
        stopKoin()
        // Clearing EventBus's default instance by reflection gives the next test a fresh bus with
        // no leftover subscribers.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // App's companion outlives each test.
        App.currentActivity = null
    }

    /** Signs in on the backend as the app does and stores the token and user, as Login leaves them. */
    fun signIn(user: String = "admin@wash.test", password: String = "admin123") {
        val client = OkHttpClient()
        val form = FormBody.Builder().add("grant_type", "password").add("username", user).add("password", password).build()
        // A client of its own, so the sign-in does not depend on the app's code.
        val token = client.newCall(Request.Builder().url("http://localhost:8765/Token").post(form).build()).execute()
            .use { Gson().fromJson(it.body()!!.string(), Map::class.java)["access_token"] as String }
        val body = client.newCall(Request.Builder().url("http://localhost:8765/User/GetData").header("Authorization", "Bearer $token").build())
            .execute().use { it.body()!!.string() }
        val data: BaseResponse<UserData> = Gson().fromJson(body, object : TypeToken<BaseResponse<UserData>>() {}.type)
        PrefManager.prefManager.token = token
        // The first user of the answer; throws if the answer has none.
        PrefManager.prefManager.userData = data.data[0]
        PrefManager.prefManager.isLogin = true
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent ?: Intent(org.robolectric.RuntimeEnvironment.getApplication(), type))
        controllers.add(controller)
        // setup runs the screen through resume, so it is registered on EventBus and is
        // App.currentActivity.
        return controller.setup().get()
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity also removes the intent, so the next call sees the one after it.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started from $from")
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component?.className}, not ${type.name}")
        return start(type, intent)
    }

    /** Runs the main looper until [condition] holds: network answers arrive from other threads. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs posted main-thread work, such as EventBus MAIN deliveries and LiveData updates.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked before the deadline, so a condition met at the last moment
            // still passes.
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    fun alertMessage(): String? {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() ?: return null
        return if (dialog.isShowing) shadowOf(dialog as AlertDialog).message?.toString() else null
    }

    /** Waits for an alert and closes it, as the user does, so that the next wait sees a new one. */
    fun waitForAlert(): String {
        waitUntil { alertMessage() != null }
        return alertMessage()!!.also { ShadowAlertDialog.getLatestAlertDialog().dismiss() }
    }

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs the work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun Activity.type(id: Int, value: String) {
        // Sets the text directly, without focus or keys; TextWatchers still see the change.
        findViewById<TextView>(id).text = value
    }
}
