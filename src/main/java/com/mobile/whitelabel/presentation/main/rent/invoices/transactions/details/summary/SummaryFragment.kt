/*
 * Shows a read-only transaction summary built only from navigation arguments. It uses an
 * EmptyViewModel and loads nothing. Type, id and details are always shown. The two reason rows are
 * made visible only when a reason title was passed, as the details screen does for void and waived
 * transactions. Otherwise the layout's own visibility for them is left unchanged.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.summary

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.FragmentSummaryBinding
import com.tenantcloud.tenant.R
import summary.navigation.SummaryFragmentArgs

internal class SummaryFragment : BaseFragment<FragmentSummaryBinding, EmptyViewModel>(
    EmptyViewModel::class
) {

    private val summaryLazy = navArgs<SummaryFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        with(requireBinding()) {

            toolbar.title.setText(getString(R.string.summary))
            toolbar.buttonBack.setOnClickListener { findNavController().popBackStack() }
            typeValue.text = summary.type
            transactionIdValue.text = summary.transactionId.toString()
            detailsValue.text = summary.details
            // An empty title hides both rows, even if a description is present. A non-empty title
            // shows both rows, even when the description is "".
            if (summary.titleReason.isNotEmpty()) {
                titleReason.isVisible = true
                descriptionReason.isVisible = true
                titleReason.text = summary.titleReason
                descriptionReason.text = summary.descriptionReason
            }
        }
    }

    /**
     * Reads the lazily parsed arguments on each access, so the arguments are parsed only on first
     * use.
     */
    private val summary: SummaryFragmentArgs
        get() = summaryLazy.value
}
