package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

}
