/*
 * Reacts to invoice-screen results, with flowResult choosing how the incoming value is read. 0
 * switches to the empty state, 1 handles the transactions list resource, 2 handles the outstanding
 * balance resource, 3 handles a retry confirmation, and any other value shows an error dialog.
 * Branches 1 and 2 act only on a resource whose content has not been handled yet. On errors they
 * pass new instances built with 0 and 4 to handleErrors as callbacks.
 */
package app.invoices

import androidx.core.view.isVisible
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.rent.Balance
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.tenantcloud.tenant.R

class InvoicesResultHandler(private val fragment: InvoicesFragment, private val flowResult: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (flowResult) {
            // Hides both the shimmer and the list, so only the empty state stays visible.
            0 -> {
                fragment.requireBinding().run {
                    emptyState.isVisible = true
                    listShimmer.stopShimmer()
                    listShimmer.isVisible = false
                    listHolder.isVisible = false
                }
            }
            1 -> {
                val result = value as Res<*>
                // A resource is processed only when contentIfNotHandled is true; otherwise nothing
                // changes.
                if (result.contentIfNotHandled) {
                    fragment.requireBinding().run {
                        // The pull-to-refresh spinner is stopped on any outcome, whether success
                        // or error.
                        if (swipeToRefresh.isRefreshing) {
                            swipeToRefresh.isRefreshing = false
                        }
                        if (result is Res.SUCCESS) {
                            listShimmer.stopShimmer()
                            listShimmer.isVisible = false
                            // When the user value is null, the user counts as compliant, so the
                            // list is shown unless the user is known to lack insurance compliance.
                            val hasInsuranceCompliance = fragment.requireViewModel().dataStore.user.value?.hasInsuranceCompliance ?: true
                            if (hasInsuranceCompliance) {
                                val data = result.data as List<Transaction>
                                if (data.isNotEmpty()) {
                                    fragment.adapter.items = data
                                    listHolder.isVisible = true
                                    emptyState.isVisible = false
                                    // The banner appears only when the list has items and the
                                    // dismissal flag written by InvoicesClickListener is absent or
                                    // false.
                                    avoidFeesBanner.root.isVisible =
                                        !fragment.requireViewModel().dataStore.prefs.getBoolean(
                                            "avoid_fees_banner_dismissed",
                                            false
                                        )
                                } else {
                                    listHolder.isVisible = false
                                    emptyState.isVisible = true
                                    avoidFeesBanner.root.isVisible = false
                                }
                                fragment.sendOfflineResult(isOnline = true)
                            } else fragment.showEmptyState()
                        } else if (result is Res.ERROR) {
                            // No connection is reported as offline. TOO_MANY_ATTEMPTS changes
                            // nothing on screen. Every other error goes to handleErrors, or to the
                            // empty state for a user known to lack compliance.
                            if (result.error.errorStatus == ErrorStatus.NO_CONNECTION)
                                fragment.sendOfflineResult(isOnline = false)
                            else if (result.error.errorStatus != ErrorStatus.TOO_MANY_ATTEMPTS) {
                                if (fragment.requireViewModel().dataStore.user.value?.hasInsuranceCompliance ?: true)
                                    fragment.handleErrors(result.error,
                                        function = InvoicesResultHandler(fragment, 0))
                                else fragment.showEmptyState()
                            }
                        }
                    }
                }
            }
            2 -> {
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    if (result is Res.SUCCESS) {
                        fragment.requireBinding().run {
                            // Replaces the shimmer with the real banner, whose title shows the
                            // outstanding total formatted as a price.
                            invoicesBannerShimmer.rootView.stopShimmer()
                            invoicesBannerShimmer.root.isVisible = false
                            invoicesBanner.root.isVisible = true
                            invoicesBanner.title.text = fragment.getString(
                                R.string.outstanding,
                                (result.data as Balance).balances.transactionsOutstanding.total.formattedPrice()
                            )
                        }
                        fragment.sendOfflineResult(isOnline = true)
                    } else if (result is Res.ERROR) {
                        // Balance errors skip the compliance and TOO_MANY_ATTEMPTS checks used for
                        // the list, so anything other than no connection goes to handleErrors.
                        if (result.error.errorStatus == ErrorStatus.NO_CONNECTION)
                            fragment.sendOfflineResult(isOnline = false)
                        else
                            fragment.handleErrors(result.error,
                                function = InvoicesResultHandler(fragment, 4))
                    }
                }
            }
            3 -> {
                // A true value reloads both invoices and balance, the same pair of calls
                // InvoicesRetryListener makes; false does nothing.
                val result = (value as Boolean)
                if (result) {
                    fragment.requireViewModel().onRetry()
                    fragment.requireViewModel().fetchBalance()
                }
            }
            else -> fragment.showDialog(value as ErrorResponse)
        }
    }
}
