/*
 * Runs one of three no-argument operations for the lease financial screen: building the
 * recurring-charge list adapter, closing the hosting activity, or showing the grace-period sheet.
 * Tapping an adapter item leads back to LeaseFinancialCallback index 4, which navigates to
 * transactions. The close branch is what that callback's fallback error dialog invokes.
 */
package app.rent.leasefinancial

import app.rent.leasefinancial.RecurringChargeBinder
import app.dialog.actions.DialogPresenter
import app.dispatch.LambdaDispatcher
import app.lease.recurring.RecurringLeaseAdapter
import app.lease.recurring.RecurringLeaseFilter
import app.lease.recurring.RecurringLeaseInflater
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import com.tenantcloud.tenant.R
import app.delegates.AdapterDelegate

/**
 * No-argument actions of [LeaseFinancialFragment], selected by [index].
 */
class LeaseFinancialAction(val fragment: LeaseFinancialFragment, val index: Int) :
    () -> Any {
    /**
     * Only index 0 gives a useful result, the adapter. The other branches return Unit because the
     * function type needs a value.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // The binder gets LeaseFinancialCallback index 4, so tapping a recurring charge
            // navigates to its transactions. It also takes the view model's dataStore and
            // dateUtil, so the fragment's view model must already exist.
            AdapterDelegate(
                LambdaDispatcher(4),
                RecurringLeaseFilter(3),
                RecurringChargeBinder(
                    fragment.requireViewModel().dataStore,
                    fragment.requireViewModel().dateUtil,
                    LeaseFinancialCallback(fragment, 4),
                    21
                ),
                RecurringLeaseInflater.INSTANCE
            ).let { RecurringLeaseAdapter(it) }
        }

        1 -> {
            // Finishes the whole activity, not just this fragment.
            fragment.requireActivity().finish()
            Unit
        }

        else -> {
            (fragment.dialog as DialogPresenter).showTitledSheet(
                title = fragment.getString(R.string.grace_period),
                description = with(fragment) {
                    // Any index other than 0 or 1 lands here. The information text is restyled by
                    // toCustomFont with a second string, and it needs the activity, so the
                    // fragment must be attached.
                    getString(
                        R.string.grace_period_information
                    ).toCustomFont(
                        requireActivity(), getString(R.string.grace_period_custom_information)
                    )
                }
            )
            Unit
        }
    }
}
