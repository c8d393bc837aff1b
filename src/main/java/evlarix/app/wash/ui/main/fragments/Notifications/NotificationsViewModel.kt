/*
 * Loads notifications from the repository in a coroutine scoped to this ViewModel and publishes
 * them through a single LiveData that callers observe. Progress is signalled through EventBus
 * events posted before and after the request.
 */
package evlarix.app.wash.ui.main.fragments.Notifications

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.repository.Repository
import kotlinx.coroutines.launch
import evlarix.app.wash.models.Notification
import org.greenrobot.eventbus.EventBus

class NotificationsViewModel (private val repository: Repository): ViewModel() {
    /**
     * Created on the first call and kept, so every call updates the same holder.
     */
    private var notifications : MutableLiveData<ArrayList<Notification>>? = null

    fun GetNotification(): MutableLiveData<ArrayList<Notification>> {
        if (notifications == null) {
            notifications = MutableLiveData<ArrayList<Notification>>()
        }
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.GetNotification()
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                if (response.isSuccessful) {
                    // If the body is null, the LiveData is set to null and observers receive a
                    // null list.
                    notifications!!.value = response.body()?.data
                } else {
                    // Failures are only logged: the previous list stays in place and no error
                    // message is posted.
                    Log.d("#### error body", response.errorBody()?.string().toString())
                }
            } catch (e:Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
        return notifications!!
    }
}
