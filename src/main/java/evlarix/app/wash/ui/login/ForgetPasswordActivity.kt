/*
 * Lets a user request a password reset by email. The send button puts the typed address into an
 * EditProfileModel and passes it to the profile view model. Progress and results come back as
 * EventBus events, not as a return value. The activity registers itself on resume, shows or hides
 * its progress bar on each progress event, and on success shows the message and then closes itself
 * after a delay.
 */
package evlarix.app.wash.ui.login

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import evlarix.app.wash.R
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.EditProfileModel
import evlarix.app.wash.ui.base.BaseActivity
import evlarix.app.wash.ui.main.fragments.profile.ProfileViewModel

class ForgetPasswordActivity : BaseActivity() {
    private val viewModel: ProfileViewModel by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foregt_password)
        initUI()
    }

    private fun initUI() {
        findViewById<FrameLayout>(R.id.sendBtn).setOnClickListener {
            // Only Email is set on the model; the other fields keep whatever the constructor gives
            // them.
            val model = EditProfileModel()
            model.Email = findViewById<AppCompatEditText>(R.id.emailET).text.toString()
            viewModel.ForgetPassword(model)
        }
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // onResume calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The MAIN thread mode delivers the event on the UI thread, so the view can be changed here
     * directly; true shows the bar, false removes it from the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventProgressBarShowHide(event: EventProgressBarShowHide) {
        findViewById<ProgressBar>(R.id.pb).visibility =
            if (event.status) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun EventSuccessMessage(event: EventSuccessMessage) {
        showSuccessAlert(event.msg)
        // The Timer thread fires finish about 1500 ms later, independent of the UI thread, and
        // then the timer is cancelled.
        runOnUiThread {
            // Close the screen shortly after the success message is shown
            val timer = Timer("onBackPressed", false)
            // The Timer's second argument false makes its thread a non-daemon thread; the task
            // runs once after 1500 ms.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    finish()
                    timer.cancel()
                }
            }, 1500)
        }
    }
}
