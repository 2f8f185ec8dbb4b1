package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentTransactionDetailsBinding
import com.tenantcloud.tenant.R
import transactiondetails.TransactionDetailsArgs
import transactiondetails.TransactionDetailsViewModel

class TransactionDetailsFragment :
    BaseCachedFragment<FragmentTransactionDetailsBinding, TransactionDetailsViewModel>(
        TransactionDetailsViewModel::class
    ) {
    private val navArgsLazy = navArgs<TransactionDetailsArgs>()
    var hasStarted = false
    var hasLoaded = false
    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is started. Only RESULT_OK reloads the transaction; any other result leaves the
     * shown data unchanged.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireViewModel().load(navArgsLazy.value.transactionId)
            }
        }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // The spinner stays up until transactionLiveData emits; if load never emits, it is never
        // stopped.
        startProgress()

        with(requireBinding()) {
            toolbar.title.setText(getString(R.string.payment_info))
            toolbar.backButton.setOnClickListener { findNavController().popBackStack() }
        }

        requireViewModel().load(navArgsLazy.value.transactionId)

        // Observed after load is requested; LiveData still delivers the latest value on subscribe,
        // so an early emission is not lost.
        requireViewModel()
            .transactionLiveData
            .observe(viewLifecycleOwner) {
                hasLoaded = true
                stopProgress()
            }
    }
}
