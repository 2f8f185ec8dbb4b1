/*
 * Lists invoices and an outstanding-balance banner as a page inside RentFragment. Three view-model
 * LiveData drive it. Batch results fill the adapter or show an error in it, balance results fill
 * the banner, and the contacts flag (null, true or false) toggles swipe-to-refresh, the empty
 * state and reloads. When a load fails while rows are already shown, sendOfflineResult(false)
 * makes RentFragment switch to its offline view. Its retry button then comes back here as
 * OFFLINE_CLICK_KEY. screenActions results either open the insurance flow or go to
 * InvoicesActionFactory.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.FragmentInvoicesBinding
import com.mobile.whitelabel.presentation.main.rent.RentFragment
import com.tenantcloud.tenant.R
import app.invoice.InvoiceDelegationAdapter
import app.invoice.invoiceDelegate
import app.invoices.InvoicesActionFactory
import app.invoices.InvoicesClickListener
import app.invoices.InvoicesResultHandler
import app.pdf.SwitchFunction3
import app.invoices.RentPaymentViewModel
import com.mobile.whitelabel.models.Res

class InvoicesFragment : BaseFragment<FragmentInvoicesBinding, RentPaymentViewModel>(RentPaymentViewModel::class) {

    /**
     * Built on first access as a fragment field, so one adapter outlives view recreation and is
     * reattached in onViewReady. Its retry row reloads the batch, and paging is handed to loadMore
     * and gated by getLoadMoreEnabled.
     */
    private val adapterLazy = lazy {
        InvoiceDelegationAdapter(
            invoiceDelegate = invoiceDelegate(requireViewModel().dataStore.contacts, SwitchFunction3(this, 7)),
            invoiceRetryListener = {
                requireViewModel().loadBatchCheckouts()
            },
            onLoadMore = {
                requireViewModel().loadMore()
            },
            loadMoreEnabled = {
                requireViewModel().getLoadMoreEnabled()
            }
        )
    }

    /** The invoice list's adapter (InvoicesResultHandler fills it). */
    val adapter: InvoiceDelegationAdapter get() = adapterLazy.value

    override fun onResume() {
        super.onResume()
        // Only a true contacts flag refetches the invoices and the balance on each resume. Null or
        // false skips both.
        val localData = requireViewModel().getContactsObservable().value
        if (localData == true) {
            requireViewModel().loadBatchCheckouts()
            requireViewModel().fetchBalance()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().recyclerView.adapter = adapterLazy.value
        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)
        requireBinding().swipeToRefresh.setOnRefreshListener {
            requireViewModel().loadBatchCheckouts()
        }
        // Hides the fees banner and saves the dismissal (InvoicesClickListener kind 1).
        requireBinding().avoidFeesBanner.closeButton.setOnClickListener(InvoicesClickListener(this, 1))

        click(requireBinding().invoicesBanner.root, 300L) {
            requireViewModel().openOverdueInvoices()
        }

        requireViewModel().getBatchResult().observe(viewLifecycleOwner) { result ->
            result.handleRequest(
                onLoading = {
                    when {
                        // On a first load with no rows, the adapter's loading row is shown. Once
                        // rows exist, the swipe spinner is used instead so the list stays visible.
                        requireViewModel().getUiData().isEmpty() ->
                            adapterLazy.value.setAsLoading()

                        else -> requireBinding().swipeToRefresh.isRefreshing = true
                    }
                },
                onSuccess = {
                    requireBinding().swipeToRefresh.isRefreshing = false
                    adapterLazy.value.setIsEnabled(false)
                    sendOfflineResult(true)

                    if (it.data.isNullOrEmpty().not()) {
                        // The emptiness check above rules out null, so !! cannot throw here. The
                        // list is replaced, not appended to. Success has also just told
                        // RentFragment to show the tabs.
                        adapterLazy.value.replaceAll(it.data!!)
                    } else {
                        showEmptyState()
                    }
                },
                onError = {
                    requireViewModel().getContactsObservable().setValue(false)
                    requireBinding().swipeToRefresh.isRefreshing = false
                    if (requireViewModel().getUiData().isEmpty()) {
                        // Setting the flag to false reaches the contacts observer below at once
                        // (setValue dispatches synchronously), which turns swipe-to-refresh off.
                        // With no rows, the error goes into the list, where its retry calls
                        // loadBatchCheckouts.
                        adapterLazy.value.setAsError(
                            errorResponse = it
                        )
                    } else {
                        // RentFragment shows its offline view; its button posts OFFLINE_CLICK_KEY,
                        // which retries the invoices and the balance (listener at the end of onViewReady).
                        sendOfflineResult(false)
                    }
                }
            )
        }

        // A null balances, transactionsOutstanding or total falls back to 0.0, so the banner then
        // shows a formatted zero. On error the banner becomes invisible but keeps its space, and
        // the same empty-list or offline split as the batch error follows.
        requireViewModel().getBalanceResult().observe(viewLifecycleOwner) { result ->
            result.handleRequest(
                onLoading = {
                },
                onSuccess = {
                    requireBinding().invoicesBanner.root.isVisible = true
                    requireBinding().invoicesBanner.title.text =
                        (it.data?.balances?.transactionsOutstanding?.total ?: 0.0).formattedPrice()
                },
                onError = {
                    requireBinding().invoicesBanner.root.isInvisible = true
                    requireViewModel().getContactsObservable().setValue(false)
                    requireBinding().swipeToRefresh.isRefreshing = false
                    if (requireViewModel().getUiData().isEmpty()) {
                        adapterLazy.value.setAsError(
                            errorResponse = it
                        )
                    } else {
                        sendOfflineResult(false)
                    }
                }
            )
        }
        // Each flag value maps to one state. Null shows the empty state. True hides the stub and
        // reloads. False only disables refresh.
        requireViewModel().getContactsObservable().observe(viewLifecycleOwner) { result ->
            when (result) {
                null -> {
                    requireBinding().swipeToRefresh.isEnabled = false
                    showEmptyState()
                }

                true -> {
                    requireBinding().stubRequireInsurance.root.isVisible = false
                    requireBinding().swipeToRefresh.isEnabled = true
                    requireViewModel().loadBatchCheckouts()
                }

                false -> {
                    requireBinding().swipeToRefresh.isEnabled = false
                    requireBinding().stubRequireInsurance.root.isVisible = false
                }
            }
        }

        // The banner's and the empty state's actions: overdue invoices, or the insurance dialog.
        requireViewModel().screenActions.observe(viewLifecycleOwner) { action ->
            if (action.contentIfNotHandled && action is Res.SUCCESS) {
                // The purchase-insurance action runs the click handler of kind 0 with the root
                // view. Any other successful action runs factory kind 2.
                if (action.data == RentPaymentViewModel.ACTION_PURCHASE_INSURANCE) {
                    InvoicesClickListener(this, 0).onClick(requireBinding().root)
                } else {
                    InvoicesActionFactory(this, 2).invoke()
                }
            }
        }

        // This manager is RentFragment's childFragmentManager, where its offline button posts
        // OFFLINE_CLICK_KEY: Try again reloads the invoices and the balance (InvoicesResultHandler kind 3).
        parentFragmentManager.setFragmentResultListener(
            RentFragment.OFFLINE_CLICK_KEY,
            viewLifecycleOwner
        ) { _, _ -> InvoicesResultHandler(this, 3)(true) }
    }

    /**
     * Reuses the insurance stub as the empty state: the header reads no invoices found and the
     * button calls purchaseInsurance.
     */
    fun showEmptyState() {
        val stub = requireBinding().stubRequireInsurance
        stub.root.isVisible = true
        stub.header.text = getString(R.string.no_invoices_found)
        stub.description.text = getString(R.string.stub_require_insurance_description)
        val button = stub.button
        button.text = getString(R.string.purchase_insurance)
        button.setOnClickListener {
            requireViewModel().purchaseInsurance()
        }
    }

    /**
     * false makes RentFragment show its offline view and hide the tabs. true shows the tabs again.
     * The key is an offline flag (RentFragmentListener reads it so).
     */
    fun sendOfflineResult(isOnline: Boolean) {
        // The flag is inverted here: sendOfflineResult(true) posts offline=false, and
        // sendOfflineResult(false) posts offline=true.
        val bundle = bundleOf(RentFragment.LEASES_OFFLINE_RESULT_KEY to !isOnline)
        parentFragmentManager.setFragmentResult(RentFragment.REQUEST_KEY, bundle)
    }
}
