/*
 * Lists the payments and activity entries that arrive as a navigation argument. The list is not
 * fetched: it is copied once into a delegation adapter with one delegate for activity rows and one
 * for payment rows. A tap on an activity row goes to ElmeLiaCallback kind 1. The view model's
 * download and print results go to kinds 2 and 3.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.activities

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.mobile.whitelabel.models.payments.PaymentUIModel
import elmelia.ElmeLiaCallback
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentPaymentsActivitiesBinding
import com.tenantcloud.tenant.R
import delegates.paymentActivityAdapterDelegate
import delegates.paymentAdapterDelegate
import elmelia.ElmeLiaFragmentArgs
import elmelia.ElmeLiaViewModel

class ElmeLiaFragment : BaseFragment<FragmentPaymentsActivitiesBinding, ElmeLiaViewModel>(
    ElmeLiaViewModel::class
) {
    private val argsLazy = navArgs<ElmeLiaFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        with(requireBinding()) {
            toolbar.title.setText(getString(R.string.payments_and_activity))
        }

        // Both delegates share the view model's dateUtil. isExpense from the arguments goes only
        // to the activity delegate.
        val adapter = ListDelegationAdapter<List<PaymentUIModel>>(
            paymentActivityAdapterDelegate(requireViewModel().dateUtil, argsLazy.value.isExpense) {
                ElmeLiaCallback(this@ElmeLiaFragment, 1).invoke(it)
            },
            paymentAdapterDelegate(requireViewModel().dateUtil)
        )

        requireViewModel().run {
            downloadResult.observe(viewLifecycleOwner) { ElmeLiaCallback(this@ElmeLiaFragment, 2).invoke(it) }
            printResult.observe(viewLifecycleOwner) { ElmeLiaCallback(this@ElmeLiaFragment, 3).invoke(it) }
        }

        // The argument arrives as an array, and toList copies it into the List the adapter needs.
        adapter.items = argsLazy.value.list.toList()
        requireBinding().recyclerView.adapter = adapter

        requireBinding().toolbar.buttonBack.setOnClickListener { findNavController().popBackStack() }
    }
}
