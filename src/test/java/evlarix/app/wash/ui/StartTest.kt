/*
 * Tests SplashActivity's routing. Logged out, it opens LoginActivity; logged in, it reloads the
 * user before opening MainActivity; with a token the backend refuses, it clears the login and
 * opens LoginActivity. prefs is a getter, so each read goes to the current
 * PrefManager.prefManager.
 */
package evlarix.app.wash.ui

import evlarix.app.wash.AppTest
import evlarix.app.wash.ui.login.LoginActivity
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.utility.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    private val prefs get() = PrefManager.prefManager

    @Test
    fun splashLoggedOutOpensLogin() {
        val splash = start(SplashActivity::class.java)
        next(splash, LoginActivity::class.java)
    }

    @Test
    fun splashLoggedInRefreshesTheUserAndOpensMain() {
        signIn()
        // A stale name is stored first, so the FullName check shows the splash replaced it with
        // fresh data.
        prefs.userData = prefs.userData!!.apply { FullName = "stale" }
        val splash = start(SplashActivity::class.java)
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("Admin Coordinator", prefs.userData!!.FullName)
        next(splash, MainActivity::class.java)
    }

    @Test
    fun splashWithARejectedTokenClearsTheLoginAndOpensLogin() {
        signIn()
        // A token the backend does not know, so the splash's user refresh is refused.
        prefs.token = "revoked"
        val splash = start(SplashActivity::class.java)
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        next(splash, LoginActivity::class.java)
        assertFalse(prefs.isLogin)
        assertNull(prefs.userData)
    }
}
