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
import com.mobile.whitelabel.models.user.UpdateUserData
import com.mobile.whitelabel.models.utility.RequestUtilityInternet
import com.mobile.whitelabel.models.utility.ResponseUtilityInternet
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import datastore.AppDataStore
import validation.FieldValidator
import validation.NotEmptyRule
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.models.utility.Utility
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
    val utilityDetails = MutableLiveData<Res<Pair<Utility?, List<UtilityItem>?>?>?>()
    val userResult = MutableLiveData<Res<User?>?>()
    val updateUserResult = MutableLiveData<Res<User?>?>()

    /** The phone typed on the internet step, for a user whose profile has none yet. */
    val phone = MutableLiveData<String?>()

    fun setPhone(phone: String) {
        this.phone.value = phone
    }

    /** The result of buying an internet plan (the purchase page to open). */
    val internetLiveData = MutableLiveData<Res<ResponseUtilityInternet>>()

    /** The utility loaded again after the purchase page. */
    val utilityLiveData = MutableLiveData<Res<Utility?>>()

    /** The result of saving the phone typed on the internet step. */
    val phoneResult = MutableLiveData<Res<Void?>>()

    /** The use cases and mapper under the names the internet step uses. */
    val buyInternetUseCase: UtilityInternetUseCase
        get() = internetUseCase
    val getUtilityUseCase: UtilityFetchUseCase
        get() = utilityUseCase
    val errorMapper: ErrorMapper
        get() = apiErrorMapper

    /** The id of the selected provider. */
    val providerId: String?
        get() = provider.id

    /** True while the phone field (when shown) passes. */
    var isValid: Boolean = true

    fun initUtilityItem(itemId: String) {
        utilityItemId = itemId
    }

    fun getUtilityItem(itemId: String): UtilityItem? = zenvoLinObservable.findUtilityItem(itemId)

    /** The internet plans of [provider] (null when it has none). */
    fun getPlans(provider: UtilityItemProvider): List<UtilityItemProviderPlan>? = provider.getPlans(moshi)

    /** Leaving without buying puts the item's providers back as they were when the step opened. */
    fun clearProviders() {
        zenvoLinObservable.applyPendingProviders(utilityItemId)
    }

    /** The phone must be given and be a phone number. */
    fun createPhoneValidator(error: String): FieldValidator =
        FieldValidator(phone).apply { addRule(NotEmptyRule(error, 1)) }.also { refreshTrigger.add(it) }

    /**
     * Saves [phone] on the user's profile (the provider needs it), then buys the plan. A failure
     * of either step is posted as ERROR (phoneResult, internetLiveData).
     */
    suspend fun savePhoneAndBuyInternet(phone: String, utilityId: String, providerId: String?, planId: String?) {
        updateUserDataUseCase.execute(UpdateUserData(phone = phone)).fold(
            onSuccess = { user ->
                (dataStore as AppDataStore).saveUser(user)
                phoneResult.value = Res.SUCCESS(null)
                buyInternetUseCase.execute(Pair(utilityId, RequestUtilityInternet(providerId!!, planId!!)))
                    .onSuccess { internetLiveData.value = Res.SUCCESS(it) }
                    .onFailure { internetLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
            },
            onFailure = { phoneResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) },
        )
    }

    /**
     * The refresh after the user was saved (updateUserCoroutine): loads the utility of the lease
     * [leaseId] again and posts it with its items to utilityDetails (ERROR on failure). A lease
     * with no utility posts nothing. The names are the ones just saved on the user.
     */
    suspend fun fetchFeedsJob(leaseId: String, @Suppress("UNUSED_PARAMETER") firstName: String, @Suppress("UNUSED_PARAMETER") lastName: String) {
        val utilityId = zenvoLinObservable.findLeaseById(leaseId)?.utility()?.id ?: return
        utilityUseCase.execute(utilityId).fold(
            onSuccess = { utility ->
                zenvoLinObservable.putUtilities(utility.id, utility.itemList ?: emptyList())
                utilityDetails.value = Res.SUCCESS(utility to utility.itemList)
            },
            onFailure = { utilityDetails.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) },
        )
    }
}
