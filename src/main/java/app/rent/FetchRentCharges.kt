/*
 * Loads one transaction by its Int id, passing a fixed set of sparse fieldsets and related records
 * as strings.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import lease.LeaseRepository

/** Загружаем информацию по выставленным счетам для выбранной аренды */
class FetchRentCharges(private val rentRepository: LeaseRepository) : BaseUseCase<Int, Transaction>() {

    /**
     * The values are positional, so their order must match getTransaction. The last string has the
     * form of an include list, such as account, recurring.autopays, discounts and leases.
     */
    override suspend fun executeOnBackground(params: Int) =
        rentRepository.rentApiService.getTransaction(
            params,
            "amount,balance,category,date,status,is_recurring,user_id,details,paid,void_reason,item_category,item_id,currency,user_payer_id",
            "is_latefee,is_overdue",
            "can_pay_with_overdue",
            "name",
            "name,blocked_payments",
            "name",
            "name",
            "fullAddress",
            "meta,rules,account,account.parent,property,client,recurring,recurring.autopays,files,discounts,leases,user"
        )
}
