package app.home.sections

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * User and auth data are saved only on success. Both branches then run the same reloads, so a
 * failed fetch still refreshes the home sections.
 */
internal suspend fun HomeViewModel.refreshUser(userId: String) {
    val authRes = userUseCase.execute(userId)
    if (authRes.isSuccess) {
        val userResponse = dataStore
        authRes.getOrThrow().apply {
            userResponse.saveUser(user)
            userResponse.saveAuthData(authData)
        }
        refreshStatus()
        loadMaintenance()
        loadUtilities()
        reloadHome()
        // Runs in its own coroutine, so this function returns without waiting for it.
        viewModelScope.launch { refreshHomeAuth(internalDelayTime) }
    } else {
        refreshStatus()
        loadMaintenance()
        loadUtilities()
        reloadHome()
        viewModelScope.launch { refreshHomeAuth(internalDelayTime) }
    }
}

internal suspend fun HomeViewModel.refreshLease(leaseId: String) {
    val leaseResult = leaseByIdUseCase.execute(Pair(leaseId, false))
    if(leaseResult.isSuccess) {
        val lease = leaseResult.getOrThrow()
        val ds = dataStore
        val cb = creditBureauViewModel
        val map = cb.leaseInfoMap
        val localRoommate = lease.roommateById(ds)
        if (localRoommate != null) {
            if (localRoommate.canSubscribe(moshi) || localRoommate.hasSubscription(moshi)) {
                val temp = map.value
                // Keys are matched by id. The fresh lease replaces the old key with a null value,
                // and LinkedHashMap keeps the entry order.
                val newMap = temp.entries.map { (key, value) ->
                    if (key.id == lease.id) Pair(lease, null) else Pair(key, value)
                }.toMap()
                map.value = LinkedHashMap(newMap)

            } else {
                val mMap = map.value
                val newMap = mMap.filter { (k, _) -> k.id != lease.id }
                map.value = newMap
            }

        }
        val es = eventState
        val olCk = es.value
        // Both states are reset to their current values so their observers see the updated lease.
        es.postValue(olCk)
        val isFlow = incomeState
        val value = isFlow.value
        isFlow.value = value
    }
    else {
        // If the lease fetch fails, the recurring leases are reloaded instead.
        loadRecurringLeases()
    }
}

/** How long the home waits after a user refresh before it reads the contacts again, in milliseconds. */
internal const val internalDelayTime = 500L

/**
 * The home's contacts read again (HomeAuthRefreshCoroutine 15) after [delayMillis], so the user
 * data saved by refreshUser is in the data store first; the leases follow through the contacts
 * flag.
 */
internal suspend fun HomeViewModel.refreshHomeAuth(delayMillis: Long) {
    kotlinx.coroutines.delay(delayMillis)
    HomeAuthRefreshCoroutine(15, this).invoke(viewModelScope)
}

/**
 * The two refreshes as blocks launched on the view model's scope: kind 0 refreshUser with the
 * saved auth token [value] (HomeSectionsReadyCollector), any other kind refreshLease with the
 * lease id [value] (HomeAuthUpdateLambda).
 */
class LeaseRefreshCoroutine(
    private val viewModel: HomeViewModel,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> viewModel.refreshUser(value)
        else -> viewModel.refreshLease(value)
    }
}
