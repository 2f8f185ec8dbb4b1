/*
 * Holds the lease financial screen's data. It loads one lease by id into leaseLiveData. For a
 * given lease, it loads the rent and additional recurring charges, stamps each with the lease's
 * address, name, id, payee and invoicing type, and publishes them as one list on
 * recurringLiveData. Both loads run in viewModelScope and turn failures into error results through
 * apiErrorMapper. feeLabel turns fee settings into a string resource with its arguments.
 */
package app.rent.leasefinancial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.leases.EmptyStateViewModel
import app.leases.StatusViewModel
import app.rent.FetchLeaseDetails
import com.mobile.whitelabel.enums.FeeTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.ResWithArgs
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.leases.Recurringable
import com.tenantcloud.tenant.R
import datastore.DataStore
import kotlinx.coroutines.launch
import usecase.rent.RentLookupUseCase
import app.datetime.DateUtil

class LeaseFinancialViewModel(
    val leaseUseCase: RentLookupUseCase,
    val apiErrorMapper: ErrorMapper,
    val leaseByIdUseCase: FetchLeaseDetails,
    val leaseRecurringObservable: EmptyStateViewModel,
    val dateUtil: DateUtil,
    val dataStore: DataStore,
    leaseObservable: StatusViewModel
) : ViewModel() {

    /**
     * The same recurringList instance is published on every success, so an observer holding an
     * earlier list sees its contents replaced.
     */
    val recurringLiveData = MutableLiveData<Res<ArrayList<LeaseRecurring>>>()
    val recurringList = ArrayList<LeaseRecurring>()
    /**
     * Read once, when the view model is created. It is null when the status holds no value, and
     * the cast throws if the status holds something other than a Lease.
     */
    val leaseId = (leaseObservable.status.value as Lease?)?.id
    val leaseLiveData = MutableLiveData<Res<Lease>>()

    /**
     * Returns the first contact whose relationId equals the landlord id converted with toInt, or
     * null when no contact matches.
     */
    fun findLandlordContact(lease: Lease) =
        dataStore.contacts.find { it.relationId == lease.landlord()?.id?.toInt() }

    fun loadLease(leaseId: String?) = viewModelScope.launch {
        // A null id is sent as "0".
        leaseByIdUseCase.execute(Pair(leaseId ?: "0", true)).apply {
            // Setting value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            onSuccess { leaseLiveData.value = Res.SUCCESS(it) }
            onFailure { leaseLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }

    fun loadRecurringAmounts(lease: Lease) {
        // These values are read when the method is called, before the coroutine starts, and are
        // then copied onto every charge.
        val id = lease.id.toInt()
        val address = lease.property()?.fullAddress
        val leaseName = lease.name
        val payee = lease.landlord()?.name
        // One Recurringable instance is shared by the rent charge and all additional charges.
        val receivables = Recurringable(lease.roommateInvoicingType)
        viewModelScope.launch {
            leaseUseCase.execute(id).onSuccess { leases ->
                with(leases.rent) {
                    this.address = address
                    this.leaseName = leaseName
                    this.leaseId = lease.id
                    this.payee = payee
                    recurringable = receivables
                }
                // Each additional charge is changed in place and gets the same fields as the rent
                // charge.
                leases.additional.map {
                    it.address = address
                    it.leaseName = leaseName
                    it.leaseId = lease.id
                    it.payee = payee
                    it.recurringable = receivables
                }
                // Rent always comes first. For example, rent plus 2 additional charges gives a
                // list of 3 with rent at index 0. A failed load leaves the previous contents in
                // place.
                recurringList.clear()
                recurringList.add(leases.rent)
                recurringList.addAll(leases.additional)
                recurringLiveData.value = Res.SUCCESS(recurringList)
            }.onFailure {
                // On failure, the error result replaces any earlier success value.
                recurringLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
            }
        }
    }

    companion object {
        /**
         * Returns null when showFees is false or the type is none of the three below. For example,
         * FIXED with "25" gives "$25", or "$-" when the amount is null. Only the fixed
         * amount gets the dollar prefix.
         */
        fun feeLabel(
            showFees: Boolean,
            feeType: FeeTypes?,
            feeAmount: String?,
            feeRecurringAmount: String?,
            feeOutstandingAmount: String?
        ): ResWithArgs? {
            val res = when {
                // A null feeType also falls to the else branch and returns null.
                showFees -> when (feeType) {
                    FeeTypes.FIXED -> ResWithArgs(
                        R.string.fixed_amount, listOf("\$" + (feeAmount ?: "-"))
                    )

                    // Recurring and outstanding amounts are passed as given, with "-" for null.
                    // For example, OUTSTANDING with a null amount gives the single argument "-".
                    FeeTypes.RECURRING -> ResWithArgs(
                        R.string.late_fee_recurring_charges, listOf(feeRecurringAmount ?: "-")
                    )

                    FeeTypes.OUTSTANDING -> ResWithArgs(
                        R.string.late_fee_outstanding_charges, listOf(feeOutstandingAmount ?: "-")
                    )

                    else -> null
                }

                else -> null
            }
            return res
        }
    }
}
