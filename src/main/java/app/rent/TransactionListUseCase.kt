package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import lease.LeaseRepository

/**
 * The tenant's unpaid transactions (first page, up to [PAGE_SIZE]) that the invoices screen groups
 * into batch checkouts. Takes no input.
 */
class TransactionListUseCase(private val rentRepository: LeaseRepository) : BaseUseCase<Any?, List<Transaction>>() {

    override suspend fun executeOnBackground(data: Any?): List<Transaction> =
        rentRepository.rentApiService.getTransactions(
            page = 1,
            size = PAGE_SIZE,
            currency = "USD",
            status = FilterStatusEnum.OPEN.value,
            transaction = "amount,balance,category,date,status,is_recurring,item_category,currency,user_id,user_payer_id",
            account = "name",
            sort = "date",
            include = "account"
        )

    private companion object {
        const val PAGE_SIZE = 100
    }
}
