/*
 * Runs assessment, comment and response requests through the repository inside viewModelScope
 * coroutines. Most outcomes are reported as events on the default EventBus rather than as return
 * values. Every method posts a progress-bar show event before its request, and a hide event both
 * after the response arrives and in its catch block. The two read methods also expose results
 * through lazily created MutableLiveData fields. Each call to one of them reuses the same field,
 * so earlier observers keep receiving new values.
 */
package evlarix.app.wash.ui.main.fragments.assessments

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renralor.Snackat.eventBus.EventErrorMessage
import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.eventBus.EventSuccessAddResponse
import com.renralor.Snackat.repository.Repository

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import evlarix.app.wash.eventBus.EventSuccessAddAssessment
import evlarix.app.wash.eventBus.EventSuccessMessage
import evlarix.app.wash.eventBus.EventSuccessSaveComment
import evlarix.app.wash.models.Assessment
import evlarix.app.wash.models.CommentModelToAdd
import evlarix.app.wash.models.ResponseModelToAdd
import evlarix.app.wash.models.assessmentTimeLine.AssessmentTimeLineData

class AssessmentViewModel(private val repository: Repository): ViewModel() {

    /**
     * Created on the first call to the map-based getAssessmentData and returned unchanged on every
     * later call.
     */
    private var assessmentList: MutableLiveData<ArrayList<Assessment>>? = null
    private var assessmentTimeLineData: MutableLiveData<AssessmentTimeLineData>? = null

    /**
     * Returns the LiveData at once; the value is set later, when the coroutine finishes. A
     * non-success response only logs the error body and posts no error event, so the LiveData
     * keeps its previous value.
     */
    fun getAssessmentData(data: HashMap<String, String>): MutableLiveData<ArrayList<Assessment>> {
        if (assessmentList==null){
            assessmentList = MutableLiveData()
        }

        viewModelScope.launch {

            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.getAssessmentData(data)

                EventBus.getDefault().post(EventProgressBarShowHide(false))

                if (response.isSuccessful) {

                    val responseBody = response.body()

                    // If the body is null, observers receive null rather than an empty list.
                    assessmentList!!.value = responseBody?.data

                } else {

                    Log.d("#### error body", response.errorBody()?.string().toString())

                }
            } catch (e: Exception) {

                // If the exception comes after the hide event was already posted, the hide event
                // is posted twice.
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                Log.d("#### error catch", e.message.toString())

            }

        }
        return assessmentList!!
    }

    /** [onDone] learns whether the server took the assessment. */
    fun saveAssessment(assessment: Assessment, onDone: (saved: Boolean) -> Unit = {}){

        viewModelScope.launch {
            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.SaveAssessment(assessment)

                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseBody = response.body()

                if (response.isSuccessful) {

                    // The callback runs before the success events. If an assertion below then
                    // throws, the catch block calls onDone(false), so the callback fires first
                    // with true and then with false.
                    onDone(true)
                    // Both non-null assertions throw if the body, message or first data item is
                    // missing. The catch block below then posts the error.
                    EventBus.getDefault().post(EventSuccessMessage(responseBody?.message!!))
                    // Only the first item of the returned data is forwarded; an empty list throws
                    // here and lands in the catch block.
                    EventBus.getDefault().post(EventSuccessAddAssessment(responseBody?.data?.get(0)!!))

                } else {
                    onDone(false)
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))

                    Log.d("#### error body", errorText)

                }
            } catch (e: Exception) {

                EventBus.getDefault().post(EventProgressBarShowHide(false))
                EventBus.getDefault().post(EventErrorMessage(e.message.toString()))

                Log.d("#### error catch", e.message.toString())
                onDone(false)

            }

        }

    }


    /**
     * Success carries no payload. On an exception only a log line is written, with no error event,
     * unlike saveAssessment.
     */
    fun SaveComment(commentModelToAdd: CommentModelToAdd){

        viewModelScope.launch {
            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.SaveComment(commentModelToAdd)

                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseBody = response.body()

                if (response.isSuccessful) {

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

    fun deleteAssessment(id: Int){

        viewModelScope.launch {
            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.deleteAssessment(id)

                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseBody = response.body()

                if (response.isSuccessful) {

                    // A missing body or message throws here and is caught. Only a log line
                    // results, and no success event is posted.
                    EventBus.getDefault().post(EventSuccessMessage(responseBody?.message!!))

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
     * Uses a separate LiveData field from the map-based overload, so the two reads never overwrite
     * each other.
     */
    fun getAssessmentData(id: String): MutableLiveData<AssessmentTimeLineData> {
        if (assessmentTimeLineData==null){
            assessmentTimeLineData = MutableLiveData()
        }

        viewModelScope.launch {

            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.getAssessmentData(id)

                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseBody = response.body()

                if (response.isSuccessful) {

                    // Only the exact status "Faild" takes the error branch. A null body makes the
                    // status null, so equals returns false and the data branch runs. There,
                    // responseBody!! throws and the exception is caught and logged.
                    if (!responseBody?.status.equals("Faild")){
                        // Only the first timeline entry is published. An empty data list throws,
                        // and the LiveData keeps its old value.
                        assessmentTimeLineData!!.value = responseBody!!.data[0]!!

                    }
                    else{
                        // This error comes from a successful HTTP response whose body reports
                        // failure, so the message is read from the body, not the error body.
                        EventBus.getDefault().post(EventErrorMessage(responseBody?.message!!))

                    }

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
        return assessmentTimeLineData!!
    }


    fun SaveAssessmentResponse(responseModelToAdd: ResponseModelToAdd){

        viewModelScope.launch {
            try {

                EventBus.getDefault().post(EventProgressBarShowHide(true))

                val response = repository.SaveAssessmentResponse(responseModelToAdd)

                EventBus.getDefault().post(EventProgressBarShowHide(false))

                val responseBody = response.body()

                if (response.isSuccessful) {
                    // The add event is posted before the message. If the body is null, the
                    // assertion on the next line throws after observers have already seen the add
                    // event.
                    EventBus.getDefault().post(EventSuccessAddResponse())
                    EventBus.getDefault().post(EventSuccessMessage(responseBody!!.message))

                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string().toString()
                    EventBus.getDefault().post(EventErrorMessage(errorText))

                    Log.d("#### error body", errorText)

                }
            } catch (e: Exception) {

                // Exceptions here are only logged. The screen gets the hide event but no error
                // message.
                EventBus.getDefault().post(EventProgressBarShowHide(false))

                Log.d("#### error catch", e.message.toString())

            }

        }

    }

}
