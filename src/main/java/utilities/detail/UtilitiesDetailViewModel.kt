/*
 * Holds the utility-detail state. fetchUtility writes utilityResult and uses the error mapper, the
 * fetch use case and zenvoLinObservable exposed here.
 */
package utilities.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.utility.Utility
import com.squareup.moshi.Moshi
import datastore.DataStore
import app.datetime.DateUtil
import api.errors.ErrorMapper
import app.leases.UtilityViewModel
import utility.UtilityFetchUseCase

class UtilitiesDetailViewModel(
    val moshi: Moshi,
    dataStore: DataStore,
    dateUtil: DateUtil,
    val apiErrorMapper: ErrorMapper,
    val utilityUseCase: UtilityFetchUseCase,
    val zenvoLinObservable: UtilityViewModel
) : ViewModel() {

    /**
     * Has no value until the first fetch finishes.
     */
    val utilityResult = MutableLiveData<Res<Utility>>()

}
