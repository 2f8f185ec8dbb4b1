package app.home.sections

import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.home.RentBalanceState

private suspend fun HomeViewModel.loadRentBalance() {
    val stateVal = incomeState
    val rentBalanceState = eventState
    val rentBalanceRes = rentBalanceUseCase.execute(null)
    when (val exception = rentBalanceRes.exceptionOrNull()) {
        null -> {
            val (balance, isOnlyForRefundBank) = rentBalanceRes.getOrThrow()
            // Zero or a negative balance counts as all paid.
            if (balance > 0.0) {
                rentBalanceState.value = RentBalanceState.RentBalance(balance, isOnlyForRefundBank)
            } else {
                rentBalanceState.value = RentBalanceState.RentBalanceAllPaid
            }
            stateVal.value = HomeSectionsReadyState.READY
        }
        else -> {
            // On failure the rent balance is cleared to null, so no stale balance stays shown.
            rentBalanceState.value = null
            stateVal.value = getInternetStateForHome(exception)
        }
    }
}
