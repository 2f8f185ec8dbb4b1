package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.errors.ErrorMapper
import captcha.ReCaptcha
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import app.listings.ReportListingUseCase

class ReportListingViewModel constructor(
    val apiErrorMapper: ErrorMapper,
    val reportListingUseCase: ReportListingUseCase,
    val dataStore: DataStore,
    reCaptcha: ReCaptcha,
) : ViewModel() {

    /**
     * Holds one Res per send, either SUCCESS or ERROR, set by SendReportCoroutine.
     */
    val resultLiveData: MutableLiveData<Res<EmptyArrayResponse>> = MutableLiveData()

    /**
     * Reports the listing [uuid] with the user's [message]; [type] is the reason (the tag of the
     * reason box). The result lands in resultLiveData.
     */
    fun reportListing(uuid: String, message: String, type: Int = 0) {
        viewModelScope.launch { SendReportCoroutine(uuid, type, message) }
    }
}
