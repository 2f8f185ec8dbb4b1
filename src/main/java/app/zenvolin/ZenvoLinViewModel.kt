/*
 * Holds the use cases, utility store and error mapper that fetchLeaseUtilityCoroutine drives, and
 * the LiveData it posts to.
 */
package app.zenvolin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.UtilityViewModel
import app.rent.FetchLeaseDetails
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.utility.Utility
import utility.UtilityFetchUseCase

class ZenvoLinViewModel(
    val utilityUseCase: UtilityFetchUseCase,
    val zenvoLinObservable: UtilityViewModel,
    val leaseUseCase: FetchLeaseDetails,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {
    /**
     * Carries Res.SUCCESS with the utility or Res.ERROR.
     */
    val result = MutableLiveData<Res<Utility>>()
}
