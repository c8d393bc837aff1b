/*
 * Fetches report data on viewModelScope and publishes the first entry of the response through a
 * single shared LiveData. Around the request it posts EventBus events that show and then hide the
 * progress bar.
 */
package evlarix.app.wash.ui.main.fragments.reports

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renralor.Snackat.eventBus.EventProgressBarShowHide
import com.renralor.Snackat.repository.Repository

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import evlarix.app.wash.models.BaseResponse
import evlarix.app.wash.models.ReportData

import retrofit2.Response

class ReportsViewModel(private val repository: Repository) : ViewModel() {
    private var reportData: MutableLiveData<ReportData>? = null

    /**
     * The LiveData is created on the first call and the same one is returned on later calls, so
     * the caller gets it right away and the value arrives later; each call starts a new request.
     */
    fun ReportData(data: HashMap<String, String>): MutableLiveData<ReportData> {
        if (reportData == null) reportData = MutableLiveData<ReportData>()
        viewModelScope.launch {
            try {
                EventBus.getDefault().post(EventProgressBarShowHide(true))
                val result: Response<BaseResponse<ReportData>> = repository.ReportData(data)
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                // A successful response publishes only the first element of data; an error body is
                // logged and the LiveData is left unchanged.
                if (result.isSuccessful) reportData!!.value = result.body()?.data?.get(0)
                else Log.d("#### error body", result.errorBody()?.string().toString())
            } catch (e: Exception) {
                // An exception can be thrown before the earlier hide is posted, so the progress
                // bar is hidden here as well.
                EventBus.getDefault().post(EventProgressBarShowHide(false))
                Log.d("#### error catch", e.message.toString())
            }
        }
        return reportData!!
    }
}
