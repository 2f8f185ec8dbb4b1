package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import lease.LeaseRepository

/** Загружаем информацию по выставленным счетам для выбранной аренды */
class FetchRentCharges(private val rentRepository: LeaseRepository) : BaseUseCase() {

    /**
     * params is the lease id, and the field, status, filter and include lists are fixed for every
     * call.
     */
    override suspend fun executeOnBackground(params: Int) =
        rentRepository.rentApiService.getRentCharges(
            params,
            fields = "amount,balance,category,date,status,is_recurring,user_id,details,paid,void_reason,item_category,item_id,currency,user_payer_id",
            statuses = "is_latefee,is_overdue",
            filter = "can_pay_with_overdue",
            include = "name",
            with_meta = "name,blocked_payments",
            fields_landlord_meta = "name",
            fields_tenant_meta = "name",
            fields_property = "fullAddress",
            include_item = "meta,rules,account,account.parent,property,client,recurring,recurring.autopays,files,discounts,leases,user"
        )
}
