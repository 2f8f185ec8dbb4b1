/*
 * Loads the payments of the transaction whose Int id is params, passing fixed field lists,
 * includes and a sort as strings.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.rent.TransactionPayment
import lease.LeaseRepository

class FetchPaymentDetails(private val rentRepository: LeaseRepository) : BaseUseCase<Int, List<TransactionPayment>>() {

    /**
     * The arguments are positional, so their order must match getTransactionPayments. The last
     * one, "-date,-id", orders results newest first.
     */
    override suspend fun executeOnBackground(params: Int) =
        rentRepository.rentApiService.getTransactionPayments(
            params,
            "amount,date,details,status,method,method_details,is_refund",
            "name",
            "name",
            "name",
            "token,amount,status,status_info,created_at",
            "can_print",
            "online,files,user,client.real_user,online.checkout,online.checkout.rules",
            "-date,-id"
        )
}
