package evlarix.app.wash.ui

import evlarix.app.wash.AppTest
import evlarix.app.wash.ui.login.LoginActivity
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun splashLoggedOutOpensLogin() {
        val splash = start(SplashActivity::class.java)
        next(splash, LoginActivity::class.java)
    }
}
