package com.mobile.whitelabel.presentation.main.rent.invoices.batch

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import batch.BatchListState
import batch.BatchListViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.FragmentBatchListBinding
import com.mobile.whitelabel.models.rent.Transaction
import com.tenantcloud.tenant.R
import app.ui.selection.MultiTypeAdapter

class BatchListFragment : BaseFragment<FragmentBatchListBinding, BatchListViewModel>(BatchListViewModel::class) {

    /**
     * Navigation arguments parsed into BatchListState on first read.
     */
    private val viewModelLazy = navArgs<BatchListState>()

    /** Set by the pay-now handler (checkout2.ClickDispatcher kind 8) from the checked rows before checkout. */
    var allowLastItem = false
    var noPaymentOrderBanner = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().noPaymentOrder.warningMessage.text =
            getString(R.string.required_to_pay_outstanding_batch)
        requireBinding().noPaymentOrder.root.isVisible =
            viewModelLazy.value.noPaymentOrderBanner
        requireBinding().toolbar.buttonBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Toggling a row calls notifyItemChanged, and with no animator that change redraws without
        // animation.
        requireBinding().recyclerView.itemAnimator = null
        // Sorts a copy of the list by due date, then balance. Nulls come first in each key. Items
        // with equal dates are ordered smallest balance first. The flags below change the shared
        // Transaction objects.
        val sorted = viewModelLazy.value.transactions.toList()
            .sortedWith(compareBy<Transaction>({ it.date }, { it.balance }))
        // Every item starts checked; when payment order is enforced only the last one may be toggled
        sorted.forEachIndexed { index, item ->
            val lastItem = index == sorted.lastIndex
            item.isItemChecked = true
            // Example with three items, the banner on and allowLastItem on: only the third item
            // can be toggled. With the banner off, all three can.
            item.isEnableAllow = when {
                viewModelLazy.value.allowLastItem && lastItem -> true
                else -> viewModelLazy.value.noPaymentOrderBanner.not()
            }
        }

        val adapter = MultiTypeAdapter(requireViewModel().delegates).apply {
            onItemClick = { transaction: Transaction, _: Int ->
                if (transaction.isEnableAllow) {
                    transaction.isItemChecked = transaction.isItemChecked.not()
                    requireBinding().totalValue.text = items.filterIsInstance<Transaction>().filter { it.isItemChecked }.sumOf { it.balance!! }.formattedPrice()
                    // Redraws only the toggled row.
                    notifyItemChanged(items.indexOf(transaction))
                }
            }
        }
        requireBinding().toolbar.title.text = getString(R.string.pay_now)
        adapter.addItems(sorted)
        requireBinding().recyclerView.adapter = adapter

        // Sums every balance (all start checked), e.g. 10.0 + 25.5 = 35.5; a toggle sums the
        // checked ones again. A null balance throws.
        requireBinding().totalValue.text = sorted.sumOf { it.balance!! }.formattedPrice()
        requireBinding().payNow.setOnClickListener {
            val checked = adapter.items.filterIsInstance(Transaction::class.java).filter {
                it.isItemChecked
            }
            // Nothing is launched when no item is checked.
            if (checked.isNotEmpty()) {
                activityResultLauncher.launch(
                    requireViewModel().createPaymentIntent(requireContext(), checked)
                )
            }
        }
    }

    /**
     * Registered as a property initializer, since result launchers must be registered before the
     * fragment starts.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only a successful payment leaves this screen. Any other result keeps the list open.
        if (it.resultCode == Activity.RESULT_OK) {
            findNavController().popBackStack()
        }
    }
}
