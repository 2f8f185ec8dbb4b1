/*
 * Loads the rent balance into eventState as either an owed balance or an all-paid state, and marks
 * incomeState ready on success. A failure clears eventState and sets incomeState from the
 * exception.
 */
package app.home.sections

import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.home.RentBalanceState

private suspend fun HomeViewModel.loadRentBalance() {
    val stateVal = incomeState
    val rentBalanceState = eventState
    val rentBalanceRes = rentBalanceUseCase.execute(null) as Result<Pair<Double, Boolean>>
    when (val exception = rentBalanceRes.exceptionOrNull()) {
        null -> {
            val (balance, isOnlyForRefundBank) = rentBalanceRes.getOrThrow()
            // Only a positive balance counts as owed: 12.5 gives RentBalance(12.5, flag), while
            // 0.0 or any negative value gives RentBalanceAllPaid.
            if (balance > 0.0) {
                rentBalanceState.value = RentBalanceState.RentBalance(balance, isOnlyForRefundBank)
            } else {
                rentBalanceState.value = RentBalanceState.RentBalanceAllPaid
            }
            stateVal.value = HomeSectionsReadyState.READY
        }
        else -> {
            // Setting null drops any balance shown before the failure.
            rentBalanceState.value = null
            stateVal.value = exception.getInternetStateForHome()
        }
    }
}

/** The rent balance's load as HomeSectionsLoader and the home refresh flags launch it. */
class RentBalanceSectionLoader(private val viewModel: HomeViewModel) {
    suspend fun load() = viewModel.loadRentBalance()
}
