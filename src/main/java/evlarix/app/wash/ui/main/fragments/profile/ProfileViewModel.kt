/*
 * Runs three repository requests in viewModelScope and reports on them in different ways. Progress
 * is sent as EventProgressBarShowHide events. Success of the edit and forgot-password requests is
 * sent as EventSuccessMessage, and fetched user data goes to a LiveData. Failed responses and
 * exceptions are only logged, with no event for the screen.
 */
package evlarix.app.wash.ui.main.fragments.profile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.repository.Repository
import kotlinx.coroutines.launch
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.EditProfileModel
import evlarix.app.wash.models.userData.UserData
import org.greenrobot.eventbus.EventBus

class ProfileViewModel(private val repository: Repository) : ViewModel() {
    /**
     * Created on the first getUserData call and then reused, so observers from earlier calls also
     * receive later fetches.
     */
    private var userData: MutableLiveData<UserData>? = null

    fun EditProfile(editProfileModel: EditProfileModel) {
        viewModelScope.launch {
            try {
                // True is posted before the suspending call and false after it returns, whether it
                // succeeded or not. The catch posts false again for anything thrown.
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.EditProfile(editProfileModel)
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                if (response.isSuccessful) {
                    // If the body or its message is null, the !! throws inside the try, so the
                    // catch hides the progress and logs instead of posting success.
                    EventBus.getDefault().post(EventSuccessMessage(response.body()?.message!!))
                } else {
                    Log.d("#### error body", response.errorBody()?.string().toString())
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
    }

    /**
     * Follows the same progress, success and logging flow as EditProfile, sending the same model
     * type to repository.ForgetPassword.
     */
    fun ForgetPassword(editProfileModel: EditProfileModel) {
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.ForgetPassword(editProfileModel)
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                if (response.isSuccessful) {
                    EventBus.getDefault().post(EventSuccessMessage(response.body()?.message!!))
                } else {
                    Log.d("#### error body", response.errorBody()?.string().toString())
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
    }

    fun getUserData(): MutableLiveData<UserData> {
        if (userData == null) {
            userData = MutableLiveData()
        }
        // Each call starts a new fetch even when the LiveData already exists. The method returns
        // before the value arrives, so callers must observe it.
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.getUserData()
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                if (response.isSuccessful) {
                    // Only the first element of data is used; an empty list throws, which is
                    // caught and logged, leaving the LiveData unchanged.
                    userData!!.value = response.body()!!.data[0]
                } else {
                    Log.d("#### error body", response.errorBody()?.string().toString())
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
        return userData!!
    }

}
