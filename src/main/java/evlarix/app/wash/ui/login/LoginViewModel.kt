/*
 * Fetches login-related data through the repository in coroutines tied to this ViewModel and
 * publishes the results into LiveData holders kept for the ViewModel's lifetime. Each getter
 * creates its holder on first use, starts a request and returns the holder at once, so observers
 * see a value only after the request completes. Progress and error state are posted as EventBus
 * events rather than through LiveData. A failed user-data request clears stored login state and
 * switches to the login screen.
 */
package evlarix.app.wash.ui.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.repository.Repository
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import evlarix.app.wash.App
import evlarix.app.wash.models.TokenData
import evlarix.app.wash.models.userData.UserData
import evlarix.app.wash.utility.PrefManager
import evlarix.app.wash.utility.Utils
import org.greenrobot.eventbus.EventBus

class LoginViewModel (private val repository: Repository): ViewModel() {
    /**
     * Created on the first getToken call and reused after that, so repeated calls update the same
     * observers.
     */
    private var tokenData : MutableLiveData<TokenData>? = null
    private var userData : MutableLiveData<UserData>? = null

    /**
     * Returns before the request finishes, and the form map goes to the repository unchanged. On
     * an unsuccessful response the value is left as it was and an error message event is posted.
     */
    fun getToken (data: Map<String, String>): MutableLiveData<TokenData> {
        if (tokenData == null) {
            tokenData = MutableLiveData<TokenData>()
        }
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.getToken(data)
                // Posted before the success check so the spinner hides on both the success and
                // failure branches; the catch block covers the exception path.
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                if (response.isSuccessful) {
                    tokenData!!.value = response.body()
                } else {
                    EventBus.getDefault().post(EventErrorMessage("The user name or password is incorrect."))
                    Log.d("#### error body", response.errorBody()?.string().toString())
                }
            } catch (e:Exception) {
                // On an exception the spinner is hidden and the message logged, but no error
                // message event is posted.
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
        return tokenData!!
    }

    fun getUserData (): MutableLiveData<UserData> {
        if (userData == null) {
            userData = MutableLiveData<UserData>()
        }
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.getUserData()
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                if (response.isSuccessful) {
                    // Only the first entry of the response's data list becomes the user value.
                    userData!!.value = response.body()!!.data[0]
                } else {
                    // Only a 401 clears the logged-in flag; any other failure still drops the
                    // stored user data and goes to the login screen.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        PrefManager.Companion.prefManager.isLogin = false
                    }
                    PrefManager.Companion.prefManager.userData = null
                    Utils.goToLoginActivity(App.Companion.currentActivity!!)
                    Log.d("#### error body", response.errorBody()?.string().toString())
                }
            } catch (e:Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
        return userData!!
    }
}
