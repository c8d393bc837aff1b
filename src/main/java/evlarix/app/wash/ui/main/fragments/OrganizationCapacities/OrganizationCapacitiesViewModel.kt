/*
 * Runs the capacity screen's network calls on viewModelScope: loading the list, saving one
 * capacity and deleting one by id, each through the repository. Every call posts a progress-bar
 * show event on the default EventBus before the request and a hide event once it returns or
 * throws, so the screen reacts to events and the view model never holds a view. The list load
 * publishes into one LiveData that is created on first use and reused, so an observer of the
 * returned object also sees later reloads. Server messages reach the UI as EventBus events, not as
 * return values.
 */
package evlarix.app.wash.ui.main.fragments.OrganizationCapacities

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.repository.Repository

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.models.Capacity

class OrganizationCapacitiesViewModel(private val repository: Repository) : ViewModel() {
    /**
     * Created on the first getCapacityData call and kept for the view model's life, so every call
     * hands back this same instance.
     */
    private var capacityList: MutableLiveData<ArrayList<Capacity>>? = null

    /**
     * Returns the LiveData at once, before the request finishes. The value is set later, and
     * setting it directly works because viewModelScope runs on the main dispatcher. The map is
     * passed unchanged to the repository.
     */
    fun getCapacityData(data: HashMap<String, String>): MutableLiveData<ArrayList<Capacity>> {
        if (capacityList == null)
            capacityList = MutableLiveData<ArrayList<Capacity>>()

        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.getCapacityData(data)
                // The hide event is posted before the success check, so the success and error
                // branches both end with the bar hidden.
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body or null data sets an empty list.
                    capacityList!!.value = body?.data ?: arrayListOf()
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    // If there is no error body, the safe call yields null and toString turns it
                    // into the text "null", which is what gets posted and logged.
                    EventBus.getDefault().post(EventErrorMessage(errorText))
                    Log.d("#### error body", errorText)

                }

            } catch (e: java.lang.Exception) {
                // An exception from the request skips the hide above, so it is posted here. The
                // exception is only logged, and capacityList keeps its previous value.
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())

            }
        }
        // The null check at the top of the method guarantees this is set.
        return capacityList!!
    }

    fun SaveCapacity(capacity: Capacity) {
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.SaveCapacity(capacity)
                // The body is read before the success check. For a non-success response it is null
                // and is not used.
                val responseData = response.body()
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                if (response.isSuccessful) {
                    EventBus.getDefault().post(EventSuccessMessage(responseData?.message!!))
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventSuccessMessage(errorText))
                    Log.d("#### error body", errorText)

                }

            } catch (e: java.lang.Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())

            }
        }
    }

    /**
     * This method follows the same event sequence as SaveCapacity. It does not change
     * capacityList, so the list on screen only updates after another getCapacityData call.
     */
    fun deleteCapacity(id: Int) {
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.deleteCapacity(id)
                val responseData = response.body()
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                if (response.isSuccessful) {
                    EventBus.getDefault().post(EventSuccessMessage(responseData?.message!!))
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventSuccessMessage(errorText))
                    Log.d("#### error body", errorText)

                }

            } catch (e: java.lang.Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())

            }
        }
    }
}
