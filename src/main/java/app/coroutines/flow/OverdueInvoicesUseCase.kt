/*
 * Fetches one page of up to ten overdue USD transactions, sorted by date, and turns each into an
 * overdue invoice view. Each view records whether it can be paid online given the caller's
 * contacts, and its date is reformatted. executeOnBackground is the BaseUseCase entry point and
 * expects the payload to be a List<ClientContact>.
 */
package app.coroutines.flow

import app.datetime.DateUtil
import app.datetime.DatePattern
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.enums.transations.TransactionTypes
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import lease.LeaseRepository
import transactiondetails.TransactionPaymentRules

class OverdueInvoicesUseCase(
    private val rentRepository: LeaseRepository,
    private val dateUtil: DateUtil,
) : BaseUseCase<Any?, Any?>() {
    /**
     * A null or non-list payload fails at this cast. Element types are erased, so wrong elements
     * fail only later, when they are used.
     */
    override suspend fun executeOnBackground(payload: Any?): Any =
        loadOverdueInvoices(contacts = payload as List<ClientContact>)

    suspend fun loadOverdueInvoices(contacts: List<ClientContact>): List<ViewOverdueInvoice> =
        mutableListOf<ViewOverdueInvoice>().apply {
            // Only page 1 of size 10 is requested, so with fifteen overdue transactions, five are
            // not returned.
            rentRepository.rentApiService.getTransactions(
                page = 1,
                size = 10,
                currency = "USD",
                status = FilterStatusEnum.OVERDUE.value,
                transaction = "amount,category,date,status,is_recurring,item_category,currency,user_id,balance,user_payer_id",
                account = "name",
                sort = "date",
                include = "account",
            ).forEach { transaction ->
                // Payable when the transaction's landlord is among the caller's contacts with a
                // payment method not blocked. Converts a dash-format date to the full pattern.
                add(
                    transaction.toViewOverdueInvoice(
                        canPayOnline = TransactionPaymentRules.canPay(contacts, transaction, TransactionTypes.OVERDUE),
                        date =
                            dateUtil.reformatDate(
                                date = transaction.date,
                                fromPattern = DatePattern.DASH_DATE_FORMAT,
                                toPattern = DatePattern.FULL_DATE_PATTERN,
                            ),
                    ),
                )
            }
        }
}
