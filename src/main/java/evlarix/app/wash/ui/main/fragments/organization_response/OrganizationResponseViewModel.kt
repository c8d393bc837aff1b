/*
 * Loads, saves and deletes organization responses through the repository, with each call launched
 * in viewModelScope. Progress and outcomes go out as EventBus events: progress show/hide, error
 * text and success notices. The list and timeline loads also publish their results into LiveData
 * that is created lazily and kept across calls. Every request follows the same order: show
 * progress, await the repository, hide progress, then branch on HTTP success and, for most calls,
 * on a body status of "Failed". Exceptions only hide the progress bar and are logged, so the user
 * gets no error event for them.
 */
package evlarix.app.wash.ui.main.fragments.organization_response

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
import evlarix.app.wash.eventBus.EventSuccessSaveComment
import evlarix.app.wash.models.OrganizationResponseModelToAdd
import evlarix.app.wash.models.ResponseDataToAddModel
import evlarix.app.wash.models.assessmentTimeLine.OrganizationResponseTimeLineData
import evlarix.app.wash.models.organizationResponse.OrganizationResponse

class OrganizationResponseViewModel(private val repository: Repository): ViewModel(){

    /**
     * Created on the first load and reused afterwards, so observers of the returned instance
     * receive every later result.
     */
    private var organizationResponseList: MutableLiveData<ArrayList<OrganizationResponse>>? = null
    private var timeLineData: MutableLiveData<OrganizationResponseTimeLineData>? = null

    /**
     * Returns the LiveData at once, before the request finishes, and the value is set later on the
     * main-scoped coroutine. A successful response with a null body sets the value to null,
     * because responseData?.data yields null.
     */
    fun getOrganizationResponseData(data: HashMap<String, String>): MutableLiveData<ArrayList<OrganizationResponse>> {
        if (organizationResponseList == null) organizationResponseList = MutableLiveData()

        viewModelScope.launch {
            try {

                // Progress is shown before the suspend call, and the catch block hides it again if
                // the request throws.
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.getOrganizationResponseData(data)
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                if (response.isSuccessful) {
                    val responseData = response.body()
                    organizationResponseList!!.value = responseData?.data
                }

                else {
                    // If errorBody() is null, the safe call gives null and toString() turns it
                    // into the text "null", which is what gets posted.
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))
                    Log.d("#### error body", errorText)
                }

            } catch (e: Exception) {
                // Exceptions are only logged here, and the LiveData keeps its previous value.
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())

            }
        }

        return organizationResponseList!!
    }

    /**
     * On a 2xx reply whose body status is "Failed", the server message is posted as an error and
     * the success event is skipped. If that message is null, the !! throws, the catch below
     * handles it, and the failure is only logged.
     */
    fun SaveOrganizationResponse(organizationResponseModelToAdd: OrganizationResponseModelToAdd) {
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.SaveOrganizationResponse(organizationResponseModelToAdd)

                EventBus.getDefault().post(EventProgressBarShowHide(false))
                val responseData = response.body()

                if (response.isSuccessful) {
                    // The check is a nullable String equals, so a null body or status compares as
                    // false. A 2xx reply with an empty body therefore falls through to the success
                    // event.
                    if(responseData?.status.equals("Failed")){

                        EventBus.getDefault().post(EventErrorMessage(responseData?.message!!))

                        return@launch
                    }

                    EventBus.getDefault().post(EventSuccessSaveComment())
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))

                    Log.d("#### error body", errorText)
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                Log.d("#### error catch", e.message.toString())
            }

        }
    }

    /**
     * Follows the same flow as SaveOrganizationResponse with a different payload and repository
     * call, and reports success with the same EventSuccessSaveComment.
     */
    fun SaveResponseDetails(responseDataToAddModel: ResponseDataToAddModel) {
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.SaveResponseDetails(responseDataToAddModel)
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseData = response.body()

                if (response.isSuccessful) {
                    if(responseData?.status.equals("Failed")){

                        EventBus.getDefault().post(EventErrorMessage(responseData?.message!!))

                        return@launch
                    }

                    EventBus.getDefault().post(EventSuccessSaveComment())
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))

                    Log.d("#### error body", errorText)
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                Log.d("#### error catch", e.message.toString())
            }

        }
    }

    /**
     * There is no "Failed" status check here. Any 2xx reply posts the body's message as a success,
     * and a null body or message throws at the !!, which is caught and only logged.
     */
    fun DeleteOrgResponse(id: Int) {
        viewModelScope.launch {

            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.DeleteOrgResponse(id)
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseData = response.body()

                if (response.isSuccessful)
                    EventBus.getDefault().post(EventSuccessMessage(responseData?.message!!))
                else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))
                    Log.d("#### error body", errorText)
                }

            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
    }

    /**
     * Calls the repository overload of getOrganizationResponseData that takes an Int id and fills
     * a separate LiveData, also created once and reused.
     */
    fun getOrganizationResponseDataTimeLine(id: Int): MutableLiveData<OrganizationResponseTimeLineData> {
        if (timeLineData == null) timeLineData =
            MutableLiveData()

        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val response = repository.getOrganizationResponseData(id)
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseData = response.body()

                if (response.isSuccessful) {

                    if(responseData?.status.equals("Failed")){

                        EventBus.getDefault().post(EventErrorMessage(responseData?.message!!))

                        return@launch
                    }

                    // Only the first element of data is published. If data is empty, indexing it
                    // throws, the catch logs the failure, and timeLineData keeps its old value.
                    timeLineData!!.value = responseData!!.data[0]!!
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))

                    Log.d("#### error body", errorText)
                }
            } catch (e: Exception) {
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                Log.d("#### error catch", e.message.toString())
            }
        }

        // Each call returns the same instance, so an observer attached once sees every later
        // timeline load.
        return timeLineData!!
    }

}
