/*
 * Signs a user in with a password grant. Once the terms box is checked, the typed email and
 * password go to the login view model as a form map. The returned access token is stored, then the
 * user profile is fetched, stored with the login flag, and the main screen opened. Token errors
 * are shown as alerts, and an EventBus subscription shows or hides the progress bar while requests
 * run.
 */
package evlarix.app.wash.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import evlarix.app.wash.R
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.utility.PrefManager
import evlarix.app.wash.utility.Utils

class LoginActivity : BaseActivity() {
    private val viewModel: LoginViewModel by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initUI()
    }

    private fun initUI() {
        // Starts the reset screen on top of this one, so going back from it returns here.
        findViewById<TextView>(R.id.forgot_passwordBtn).setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    ForgetPasswordActivity::class.java
                )
            )
        }
        // Checked shows the password as plain text; unchecked masks it again.
        findViewById<AppCompatCheckBox>(R.id.showHidePasswordCheckBox).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                findViewById<AppCompatEditText>(R.id.passwordET).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                findViewById<AppCompatEditText>(R.id.passwordET).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }
        findViewById<FrameLayout>(R.id.sign_inBtn).setOnClickListener { v: View? ->
            if (!findViewById<CheckBox>(R.id.accept_terms_of_use).isChecked) {
                showErrorAlert(getString(R.string.accept_terms_of_use))
                return@setOnClickListener
            }
            // Form fields of an OAuth 2 password grant: grant_type, the password, and the username
            // taken from the email field.
            val map = HashMap<String, String>()
            map["grant_type"] = "password"
            map["password"] = findViewById<AppCompatEditText>(R.id.passwordET).text.toString()
            map["username"] = findViewById<AppCompatEditText>(R.id.emailET).text.toString()
            // Each tap sends a request; the observer of an earlier tap is removed, so one answer
            // is handled once.
            viewModel.getToken(map).also { it.removeObservers(this) }.observe(
                this
            ) { data ->
                if (data.error != null) {
                    // A non-null error means the token request failed; only its description is
                    // shown, and no token is stored and no profile is fetched.
                    showErrorAlert(data.error_description)
                } else {
                    // The token is saved before getUserDataFromAPI runs, so it is already in
                    // preferences when the profile request starts.
                    PrefManager.prefManager.token = data.access_token
                    getUserDataFromAPI()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws on a second registration of the same subscriber, so the check lets
        // onResume run repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun getUserDataFromAPI() {
        // Old observers are cleared first so that repeated sign-ins do not open the main screen
        // once for each earlier observer.
        viewModel.getUserData().also { it.removeObservers(this) }.observe(
            this
        ) { data ->
            PrefManager.prefManager.userData = data
            PrefManager.prefManager.isLogin = true
            Utils.goToMainActivity(this)
        }
    }

    /**
     * Delivered on the UI thread by the MAIN thread mode; true shows the progress bar, false
     * removes it from the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        findViewById<ProgressBar>(R.id.pb).visibility =
            if (event.status) View.VISIBLE else View.GONE
    }
}
