package evlarix.app.wash

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import evlarix.app.wash.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Runs the app in Robolectric against a backend stand-in that is already listening (see README):
 * starts SplashActivity through the real App and prints what each screen shows. With -Duser and
 * -Dpassword it also ticks the terms and signs in on the Login screen. Not a test: surefire's
 * default includes leave it out, so only `-Dtest=RunApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        var screen: Activity = open(SplashActivity::class.java.name)
        // Ends the run if the splash shows an alert or starts nothing.
        screen = follow(screen) ?: return
        // Without -Duser the run stops at the screen after the splash.
        val user = System.getProperty("user") ?: return
        screen.findViewById<TextView>(R.id.emailET).text = user
        screen.findViewById<TextView>(R.id.passwordET).text = System.getProperty("password", "")
        screen.findViewById<CheckBox>(R.id.accept_terms_of_use).isChecked = true
        println("-- signing in as $user")
        screen.findViewById<View>(R.id.sign_inBtn).performClick()
        follow(screen)
    }

    /** Starts the activity [name] as the system would and prints its screen once it settles. */
    private fun open(name: String, intent: android.content.Intent? = null): Activity {
        val type = Class.forName(name).asSubclass(Activity::class.java)
        val activity = (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()
        // Always waits the full 1500 ms, because the condition never holds, so that loads can fill
        // the screen before it is printed.
        waitFor(1500) { false }
        print(activity)
        return activity
    }

    /** Waits for [from] to start another screen and opens it; prints an alert instead if one shows. */
    private fun follow(from: Activity): Activity? {
        waitFor(15000) { shadowOf(from).peekNextStartedActivity() != null || alert() != null }
        // Null when an alert shows or the wait runs out, with the alert or "(nothing happened)"
        // printed.
        val intent = shadowOf(from).nextStartedActivity ?: return null.also { println("-- alert: ${alert() ?: "(nothing happened)"}") }
        return open(intent.component!!.className, intent)
    }

    /**
     * The latest dialog may already be dismissed; only a showing one counts.
     */
    private fun alert(): String? = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)
        ?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    private fun waitFor(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun print(activity: Activity) {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // A view that is not shown is skipped along with its children.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }
}
