package app.coroutines.flow

import app.datetime.DateUtil
import app.datetime.DatePattern
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import lease.LeaseRepository

class OverdueInvoicesUseCase(
    private val rentRepository: LeaseRepository,
    private val dateUtil: DateUtil,
) : BaseUseCase<Any?, Any?>() {
    /**
     * Unchecked cast. A null or non-list payload throws here, and element types are not checked
     * until they are used.
     */
    override suspend fun executeOnBackground(payload: Any?): Any =
        loadOverdueInvoices(selected = payload as List<Transaction>)

    suspend fun loadOverdueInvoices(selected: List<Transaction>): List<ViewOverdueInvoice> =
        mutableListOf<ViewOverdueInvoice>().apply {
            // Only the first page is read, so at most 10 overdue USD transactions are returned.
            rentRepository.rentApiService.getOverdueTransactions(
                page = 1,
                perPage = 10,
                currency = "USD",
                filterStatus = FilterStatusEnum.OVERDUE.value,
                fields = "amount,category,date,status,is_recurring,item_category,currency,user_id,balance,user_payer_id",
                sort = "name",
                filterType = "date",
                include = "account",
            ).forEach { transaction ->
                val isSelected = transaction in selected
                // Selection uses equals against the caller's list. Converts a dash-format date to
                // the full pattern for paidAt.
                add(
                    transaction.toViewOverdueInvoice(
                        selected = isSelected,
                        paidAt =
                            dateUtil.convertDate(
                                date = transaction.date,
                                inputPattern = DatePattern.DASH_DATE_FORMAT,
                                outputPattern = DatePattern.FULL_DATE_PATTERN,
                            ),
                    ),
                )
            }
        }
}
