/*
 * Tests the login and password-reset screens with the admin account, by typing into their fields
 * and clicking. signInOnScreen starts a fresh LoginActivity on each call, so one test can sign in
 * again with other inputs. The assertions check the alert text, whether MainActivity was started,
 * and what PrefManager kept afterwards.
 */
package evlarix.app.wash.ui

import evlarix.app.wash.AppTest
import evlarix.app.wash.R
import evlarix.app.wash.ui.login.ForgetPasswordActivity
import evlarix.app.wash.ui.login.LoginActivity
import evlarix.app.wash.ui.main.MainActivity
import evlarix.app.wash.utility.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    /**
     * terms defaults to true, so only a call passing false leaves the terms box unticked.
     */
    private fun signInOnScreen(password: String, terms: Boolean = true) = start(LoginActivity::class.java).apply {
        type(R.id.emailET, "admin@wash.test")
        type(R.id.passwordET, password)
        if (terms) click(R.id.accept_terms_of_use)
        click(R.id.sign_inBtn)
    }

    @Test
    fun loginStoresTheTokenLoadsTheUserAndOpensMain() {
        val login = signInOnScreen("wrong")
        assertEquals("The user name or password is incorrect.", waitForAlert())
        login.type(R.id.passwordET, "admin123")
        login.click(R.id.sign_inBtn)
        // Waits until login starts an activity, takes it as MainActivity, then after a pause
        // checks that nothing else is queued, so Main is started only once.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        next(login, MainActivity::class.java)
        Thread.sleep(300)
        waitUntil { true }
        assertEquals("Main opened once", null, shadowOf(login).peekNextStartedActivity())
        assertTrue(PrefManager.prefManager.isLogin)
        assertEquals("admin@wash.test", PrefManager.prefManager.userData!!.Email)
    }

    @Test
    fun loginRefusesAWrongPasswordAndUntickedTerms() {
        signInOnScreen("wrong")
        assertEquals("The user name or password is incorrect.", waitForAlert())
        val login = signInOnScreen("admin123", terms = false)
        // With the terms unticked, the accept_terms_of_use string shows without a wait, and no
        // activity is started.
        assertEquals(login.getString(R.string.accept_terms_of_use), alertMessage())
        assertEquals(null, shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun forgetPasswordSendsTheLinkForAKnownEmail() {
        val login = start(LoginActivity::class.java)
        login.click(R.id.forgot_passwordBtn)
        val reset = next(login, ForgetPasswordActivity::class.java)
        reset.type(R.id.emailET, "org@wash.test")
        reset.click(R.id.sendBtn)
        waitUntil { alertMessage()?.startsWith("A link to reset your password has been sent") == true }
        waitUntil { reset.isFinishing }
    }
}
