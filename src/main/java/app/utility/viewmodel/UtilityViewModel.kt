package app.utility.viewmodel

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.LeaseActionViewModel
import app.leases.StatusViewModel
import app.leases.UtilityViewModel as ZenvoLinObservable
import app.user.UpdateUserDataUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.models.utility.Utility as UtilityMainResp
import com.squareup.moshi.Moshi
import datastore.DataStore
import validation.DisposableContainer
import utility.UtilityFetchUseCase
import utility.UtilityInternetUseCase

/**
 * Holds the state shared by the utility screens. updateUserResult is filled by updateUserCoroutine
 * with Res.SUCCESS or Res.ERROR.
 */
class UtilityViewModel(
    val dataStore: DataStore,
    val moshi: Moshi,
    val internetUseCase: UtilityInternetUseCase,
    val utilityUseCase: UtilityFetchUseCase,
    val updateUserDataUseCase: UpdateUserDataUseCase,

    val analytics: Analytics,
    val leaseObservable: LeaseActionViewModel,
    val zenvoLinObservable: ZenvoLinObservable,
    val apiErrorMapper: ErrorMapper,
    val homeObservable: StatusViewModel
) : ViewModel() {

    /**
     * Starts empty and holds the current selection until a screen assigns one.
     */
    var utilityItemId: String = ""
    var provider: UtilityItemProvider = UtilityItemProvider()

    val utilityItems = MutableLiveData<Res<List<UtilityItem>?>>()

    /**
     * Returns an empty list when no item matches the id or the item has no providers. map builds a
     * new list, so callers never get the item's own list.
     */
    fun getProviders(utilityItemId: String): List<UtilityItemProvider> {
        return zenvoLinObservable.findUtilityItem(utilityItemId)?.resolvedProviders?.map { it } ?: emptyList()
    }

    val refreshTrigger = DisposableContainer()

    /**
     * The pair keeps the main response and its item list together, and either side may be null.
     */
    val utilityDetails = MutableLiveData<Res<Pair<UtilityMainResp?, List<UtilityItem>?>?>?>()
    val userResult = MutableLiveData<Res<User?>?>()
    val updateUserResult = MutableLiveData<Res<User?>?>()



}
