/*
 * Decides where the app starts from the stored login state. Without a stored login it opens the
 * login screen. Otherwise it fetches the user data again, saves it in PrefManager and opens the
 * main screen once that data arrives.
 */
package evlarix.app.wash.ui

import android.os.Bundle
import evlarix.app.wash.databinding.ActivitySplashBinding
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.login.LoginViewModel
import evlarix.app.wash.utility.PrefManager
import evlarix.app.wash.utility.Utils
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity() {
    private val viewModel: LoginViewModel by inject()
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        if (!isOnline(this) && PrefManager.prefManager.isLogin) {
            Utils.goToMainActivity(this)
        }
        if (!PrefManager.prefManager.isLogin) {
            Utils.goToLoginActivity(this)
        } else {
            getData()
        }
    }

    /**
     * Each value the LiveData emits while this activity is active overwrites the stored user data,
     * sets the login flag again and opens the main screen.
     */
    fun getData() {
        viewModel.getUserData().observe(
            this
        ) { data ->
            PrefManager.prefManager.userData = data
            PrefManager.prefManager.isLogin = true
            Utils.goToMainActivity(this)
        }
    }
}
