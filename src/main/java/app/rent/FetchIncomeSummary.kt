/*
 * Loads the first page of income transactions in USD with status with_balance, sorted by date and
 * then id, both descending as the leading minus marks in JSON:API sort syntax.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import lease.LeaseRepository

class FetchIncomeSummary(private val rentRepository: LeaseRepository) : BaseUseCase<Unit, List<Transaction>>() {

    override suspend fun executeOnBackground(params: Unit) =
        rentRepository.rentApiService.getTransactionsByCategory(
            page = 1,
            currency = "USD",
            status = "with_balance",
            category = "income",
            sort = "-date,-id"
        )
}
