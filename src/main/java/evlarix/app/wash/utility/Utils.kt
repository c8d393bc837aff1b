package evlarix.app.wash.utility

import android.app.Activity
import android.content.Intent
import evlarix.app.wash.ui.SplashActivity
import evlarix.app.wash.ui.login.LoginActivity
import evlarix.app.wash.ui.main.MainActivity

/**
 * Screen changes that start a fresh task, so Back never returns to the screen left behind.
 */
object Utils {
    fun goToMainActivity(activity: Activity) = goTo(activity, MainActivity::class.java)

    fun goToLoginActivity(activity: Activity) = goTo(activity, LoginActivity::class.java)

    fun goToSplashActivity(activity: Activity) = goTo(activity, SplashActivity::class.java)

    private fun goTo(activity: Activity, target: Class<out Activity>) {
        // CLEAR_TASK takes effect only with NEW_TASK; together they remove every screen of the
        // task before the target starts, and the caller is finished as well.
        activity.startActivity(
            Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
