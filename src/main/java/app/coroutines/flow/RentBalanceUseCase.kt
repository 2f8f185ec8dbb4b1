/*
 * Sums the remaining balances of USD rent-account transactions that still carry a balance, and
 * reports whether the server has more pages.
 */
package app.coroutines.flow

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.TransactionAccountTypes
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.squareup.moshi.Moshi
import lease.LeaseRepository

class RentBalanceUseCase(
    private val rentRepository: LeaseRepository,
    private val moshi: Moshi,
) : BaseUseCase<Any?, Any?>() {
    override suspend fun executeOnBackground(payload: Any?): Any = loadRentBalance()

    suspend fun loadRentBalance(): Pair<Double, Boolean> {
        val transactions = rentRepository.rentApiService
            .getTransactionsByAccount(
                currency = "USD",
                status = "with_balance",
                accountId = TransactionAccountTypes.RENT.value,
            ).mapToDomain(moshi)
        // For example, currentPage 1 of totalPages 3 gives true, which means the sum covers only
        // the page returned.
        val hasMorePages = transactions.currentPage < transactions.totalPages
        // Transactions with a null balance are skipped, and an empty page sums to 0.0. Any item
        // that is not a Transaction makes the cast throw.
        val paymentsAmount: Double =
            transactions.data
                .asSequence()
                .mapNotNull { (it as Transaction).balance }
                .sum()
        return paymentsAmount to hasMorePages
    }
}
