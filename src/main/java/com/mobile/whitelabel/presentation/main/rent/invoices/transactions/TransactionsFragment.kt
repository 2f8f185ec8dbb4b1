/*
 * Shows the tenant's transactions as a paged list with sticky headers below a row of filter chips.
 * onViewReady either shows the insurance stub and stops, or prepares the list, settles the filters
 * and loads unless the view model already holds a result. Every result reaches handleResult
 * through the observed LiveData. handleResult rebuilds the lease chip from the returned leases
 * and, on the first result for this view, attaches the paging adapter and its collectors.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import chips.inflateFilterChip
import chips.setFilterChipText
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentTransactionsBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.TransactionFiltersData
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.tenantcloud.tenant.R
import decoration.StickyHeaderDecoration
import app.dialog.actions.DialogPresenter
import app.transaction.FilterChipClickAction
import app.transaction.FilterChipLabelAction
import app.transaction.FilterSelectedAction
import app.transaction.TransactionsCallback
import app.transaction.TransactionsClickListener
import app.transaction.TransactionsFlowCollector
import app.transaction.TransactionsInitAction
import kotlin.jvm.internal.Ref
import leaseitems.LeaseItem
import leaseitems.LeaseItemFactory
import loadstate.PagingLoadStateAdapter
import transaction.items.TransactionAdapter
import app.transaction.TransactionsFragmentArgs
import app.transaction.TransactionsViewModel

class TransactionsFragment : BaseFragment<FragmentTransactionsBinding, TransactionsViewModel>(TransactionsViewModel::class) {

    /**
     * NONE skips locking, and every use shown runs on the main thread; the adapter is first
     * created when the sticky header decoration below binds adapter::isHeader.
     */
    val adapter: TransactionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A tap on a transaction opens its details (TransactionsCallback kind 1).
        TransactionsInitAction(this, 0).invoke() as TransactionAdapter
    }

    private val args: TransactionsFragmentArgs by navArgs()

    fun addFilterChip(text: String, title: String, chip: Chip, onClick: () -> Unit) {
        requireBinding().chipsHolder.addView(chip)
        setFilterChipText(text, title, chip)
        click(chip, 300L) { onClick() }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.all_invoices)
        requireBinding().toolbar.buttonBack.setOnClickListener { findNavController().popBackStack() }

        // Without insurance compliance a stub is shown instead of the invoices.
        val user = requireViewModel().dataStore.userDataFlow.value
        // Only an explicit false shows the stub: a null user or a null flag lets the list load.
        if (user?.hasInsuranceCompliance == false) {
            with(requireBinding().stubRequireInsurance) {
                root.isVisible = true
                header.text = getString(R.string.no_invoices_found)
                description.text = getString(R.string.stub_require_insurance_description)
                button.text = getString(R.string.purchase_insurance)
                // Insurance is bought on the website (TransactionsClickListener kind 1 asks first).
                button.setOnClickListener(TransactionsClickListener(this@TransactionsFragment, 1))
            }
            // Returning here leaves the list, the result observer and the first load unset.
            return
        }

        requireBinding().recyclerView.itemAnimator = null
        // Binding adapter::isHeader evaluates adapter, so the lazy adapter is created at this
        // point.
        requireBinding().recyclerView.addItemDecoration(
            StickyHeaderDecoration(
                parent = requireBinding().recyclerView,
                isHeader = adapter::isHeader
            )
        )

        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)

        // LiveData hands an already stored value to a new observer once the view is started, so a
        // result kept in the view model is handled again after the view is recreated.
        requireViewModel().result.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }

        requireBinding().swipeToRefresh.setOnRefreshListener {
            requireViewModel().getTransactions()
        }

        // A lease passed in the arguments replaces the stored filters.
        val lease = args.customLease
        val filters: TransactionFiltersData
        // The argument's lease becomes the whole saved filter set, built from that lease alone, so
        // the chips below read it rather than older saved filters.
        if (lease != null) {
            filters = TransactionFiltersData(lease = lease)
            requireViewModel().dataStore.saveTransactionFilters(filters)
        } else {
            filters = requireViewModel().dataStore.transactionFiltersData
        }

        val dateFinishFilter = filters.dueDate
        val dueDateChip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
        dueDateChip.id = R.id.due_date_transaction_filter
        // With no due date chosen the value text is empty and only the title shows; the number
        // passed to FilterChipClickAction differs per chip: 1 here, 0 for status, 2 for schedule.
        addFilterChip(
            dateFinishFilter?.let { getString(it.resValue) } ?: "",
            getString(R.string.due_date),
            dueDateChip
        ) { FilterChipClickAction(this, dueDateChip, 1).invoke() }

        val statusFilter = filters.status
        val statusChip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
        statusChip.id = R.id.status_transaction_filter
        addFilterChip(
            statusFilter?.let { getString(it.resValue) } ?: "",
            getString(R.string.label_status),
            statusChip
        ) { FilterChipClickAction(this, statusChip, 0).invoke() }

        val scheduleFilter = filters.schedule
        val scheduleChip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
        scheduleChip.id = R.id.schedule_transaction_filter
        addFilterChip(
            scheduleFilter?.let { getString(it.resValue) } ?: "",
            getString(R.string.label_schedule),
            scheduleChip
        ) { FilterChipClickAction(this, scheduleChip, 2).invoke() }

        startProgress()

        // Reuse an existing result (the result observer hands it on); load only when there is none yet.
        val result = requireViewModel().result.value
        if (result == null) {
            requireViewModel().getTransactions()
        }
    }

    fun handleResult(result: Res<*>) {
        when (result) {
            is Res.SUCCESS -> {
                // A SUCCESS is taken to carry the list of leases; the cast is unchecked, so
                // another element type fails only when an item is read.
                @Suppress("UNCHECKED_CAST") val leases = result.data as List<Lease>
                // Each success removes the previous lease chip by its id first, so a refresh does
                // not stack a second one.
                requireBinding().chipsHolder.findViewById<Chip>(R.id.lease_transaction_filter)
                    ?.let { requireBinding().chipsHolder.removeView(it) }
                // An empty list leaves no lease chip at all.
                if (leases.isNotEmpty()) {
                    // Items are built in lease status order (ModelComparator's lease order, nulls first). Each item's
                    // callback reloads the transactions.
                    val leaseItems = leases
                        .sortedWith(compareBy<Lease> { it.leaseStatus })
                        .map { LeaseItemFactory.create(it) { requireViewModel().getTransactions() } }

                    // The chip shows the saved lease's short name, or an empty value when no lease
                    // is saved.
                    val lease = requireViewModel().dataStore.transactionFiltersData.lease
                    val leaseChip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
                    leaseChip.id = R.id.lease_transaction_filter
                    addFilterChip(
                        lease?.shortName.orEmpty(),
                        getString(R.string.label_lease),
                        leaseChip
                    ) { showLeaseFilter(leaseItems, leaseChip) }
                }
            }
            is Res.ERROR -> handleErrors(result.error) { TransactionsCallback(this, 3).invoke(it) }
            else -> Unit
        }
        // The null adapter check makes this run once per view, on the first result of any kind, an
        // error included. The first collector starts before the adapter is attached and the second
        // after.
        if (requireBinding().recyclerView.adapter == null) {
            // Load states show the list or the empty state and end the progress; errors are handed on.
            collectFlowSafely { TransactionsFlowCollector(this, 0)() }
            requireBinding().recyclerView.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter())
            collectFlowSafely { TransactionsFlowCollector(this, 1)() }
        }
    }

    /**
     * The lease filter's sheet: the leases in [items]; a pick is saved as the lease filter, relabels
     * [chip], refreshes the list (FilterSelectedAction) and runs the picked item's own action.
     */
    fun showLeaseFilter(items: List<LeaseItem>, chip: Chip) {
        val filtersData = requireViewModel().dataStore.transactionFiltersData
        // One mutable holder is shared by the selection and label actions so both see the same
        // current pick, starting from the saved lease.
        val selectedItem: Ref.ObjectRef<Any?> = Ref.ObjectRef()
        selectedItem.element = filtersData.lease
        val onSelected = FilterSelectedAction(selectedItem, filtersData, this, chip, 3)
        (dialog as DialogPresenter).showListSheet(
            ArrayList(items.map { it.lease }),
            selectedItem.element,
            { picked: Any? ->
                onSelected(picked)
                // The pick is matched back to its item by lease equality; with no match the item
                // action is skipped, and a match runs that item's onSelected.
                items.firstOrNull { it.lease == picked }?.onSelected?.invoke()
                Unit
            },
            FilterChipLabelAction(selectedItem, this, chip, 3)
        )
    }
}
