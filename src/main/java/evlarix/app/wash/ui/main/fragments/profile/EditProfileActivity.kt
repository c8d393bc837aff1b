/*
 * Lets the user edit their name and mobile number, prefilled from the user data stored in
 * PrefManager. Save sends an EditProfileModel to ProfileViewModel, which reports back only through
 * EventBus events. This activity subscribes to them on the main thread after it registers in
 * onResume. On a success event it shows the alert, fetches the user data again, stores it in
 * PrefManager, and closes itself 1.5 seconds later.
 */
package evlarix.app.wash.ui.main.fragments.profile

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import java.util.Timer
import java.util.TimerTask
import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.EditProfileModel
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.utility.PrefManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class EditProfileActivity : BaseActivity() {
    /**
     * Resolved from Koin lazily, on first use in the save click or in the success handler.
     */
    private val viewModel by inject<ProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        initUI()
    }

    private fun initUI() {
        // If no user data is stored, the safe calls pass null and the fields start out empty.
        findViewById<AppCompatEditText>(R.id.nameET).setText(PrefManager.prefManager.userData?.FullName)
        findViewById<AppCompatEditText>(R.id.mobileET).setText(PrefManager.prefManager.userData?.Mobile)

        findViewById<TextView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatButton>(R.id.saveBtn).setOnClickListener {
            // The model is built from whatever the fields hold at the moment of the click, not
            // from the stored preferences.
            val editProfileModel = EditProfileModel().apply {
                FullName = findViewById<AppCompatEditText>(R.id.nameET).text.toString()
                Mobile = findViewById<AppCompatEditText>(R.id.mobileET).text.toString()
            }

            // Returns nothing; progress and success come back later as EventBus events handled
            // below.
            viewModel.EditProfile(editProfileModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // The check avoids registering twice when the activity is resumed again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventSuccessMessage(event: EventSuccessMessage) {
        showSuccessAlert(event.msg)

        // Refresh the stored user data, then close the screen shortly after
        viewModel.getUserData().observe(this) {
            // Storing the refreshed data here is what lets ProfileFragment show the new values
            // when it resumes after this screen closes.
            PrefManager.prefManager.userData = it
            PrefManager.prefManager.isLogin = true
            runOnUiThread {
                // The Timer runs on its own non-daemon thread; the task finishes the activity
                // after 1500 ms and then cancels the timer so that thread ends.
                val timer = Timer("onBackPressed", false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        this@EditProfileActivity.finish()
                        timer.cancel()
                    }
                }, 1500)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        // Shown when the view model posts true before a request and hidden when it posts false
        // afterwards.
        findViewById<ProgressBar>(R.id.pb).visibility = if (event.status) View.VISIBLE else View.GONE
    }
}
