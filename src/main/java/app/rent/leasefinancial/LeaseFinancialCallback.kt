/*
 * Runs the one-argument callbacks of the lease financial screen by index, casting the untyped
 * value to the type each branch expects. Branch 3 drives the main load: it handles a lease result
 * once. It then either shows the details at once, or asks the view model for recurring amounts and
 * waits on its LiveData before showing the details together with the charge list. Error paths show
 * dialogs, and the fallback branch offers to close the activity through LeaseFinancialAction index
 * 1.
 */
package app.rent.leasefinancial

import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import navigation.NavigationHelper

/**
 * One-argument callbacks of [LeaseFinancialFragment], selected by [index].
 */
class LeaseFinancialCallback(
    val fragment: LeaseFinancialFragment,
    val index: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (index) {
        0 -> {
            // Each branch casts first, so a value of the wrong type throws ClassCastException.
            // Each index must be paired with a producer of the matching type.
            value as ErrorResponse
            fragment.showDialog(value)
            Unit
        }

        1 -> {
            // The value must be a string resource id; the looked-up string is the result.
            value as Int
            fragment.getString(value)
        }

        2 -> {
            // A null value updates nothing.
            value as LeaseRecurring?
            value?.apply {
                fragment.lazyState.value.updateRecurring(this)
            }
            Unit
        }

        3 -> {
            value as Res<*>
            // When contentIfNotHandled is false, nothing here runs and progress is not stopped.
            if (value.contentIfNotHandled) {
                when (value) {
                    is Res.SUCCESS<*> -> {
                        val successData = value.data as Lease
                        // A lease that passes this test shows its details right away, with no
                        // recurring list. For example, any status other than the ACTIVE value
                        // passes the first clause. Every other lease loads its recurring amounts
                        // first.
                        if (successData.leaseStatus != FilterLeaseEnum.ACTIVE.value || successData.leaseStatus == FilterLeaseEnum.FUTURE.value) {
                            fragment.stopProgress()
                            fragment.showFinancialDetails(successData)
                        } else {
                            // The load starts before the observer is added. If recurringLiveData
                            // already holds a value, the new observer gets it at once, as LiveData
                            // does for any new active observer.
                            fragment.requireViewModel().loadRecurringAmounts(successData)
                            // A new observer is added on each pass through here. Because it is
                            // tied to viewLifecycleOwner, delivery stops when the fragment's view
                            // is destroyed.
                            fragment.requireViewModel().recurringLiveData.observe(
                                fragment.viewLifecycleOwner
                            ) {
                                // Progress stops on every delivered result, whether it succeeds or
                                // fails.
                                fragment.stopProgress()
                                when (it) {
                                    is Res.SUCCESS -> {
                                        fragment.showFinancialDetails(successData)
                                        fragment.attachRecurrings(it.data)
                                    }

                                    is Res.ERROR -> {
                                        fragment.showDialog(it.error)
                                    }
                                }
                            }
                        }
                    }

                    is Res.ERROR<*> -> {
                        fragment.stopProgress()
                        // Index 5 falls to the else branch, so the fallback shows a dialog whose
                        // option closes the activity.
                        fragment.handleErrors(value.error, function = { LeaseFinancialCallback(fragment, 5)(it) })
                    }
                }
            }
            Unit
        }

        4 -> {
            value as LeaseRecurring
            // Opens transactions for one recurring charge, with no custom lease.
            NavigationHelper.from(fragment).navigate(
                ActionToTransactions(
                    destination = TransactionFragmentsTypes.RECURRING,
                    leaseRecurring = value,
                    customLease = null
                )
            )
            Unit
        }
        else -> {
            // Any index above 4 lands here.
            value as ErrorResponse
            fragment.showDialog(value, optionFunction = { LeaseFinancialAction(fragment, 1)() })
            Unit
        }
    }
}
