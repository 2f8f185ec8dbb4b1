package com.mobile.whitelabel.presentation.main.home.auth.recurring

import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentRecurringBinding
import com.tenantcloud.tenant.R
import recurring.RecurringFragmentArgs
import recurringlease.RecurringViewModel
import recurring.RecurringFragmentCallback

class RecurringFragment : BaseFragment<FragmentRecurringBinding, RecurringViewModel>(RecurringViewModel::class) {

    val navArgs by navArgs<RecurringFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.recurring)
        requireBinding().toolbar.buttonBack.setOnClickListener { findNavController().popBackStack() }
        // This is bound to viewLifecycleOwner, so it is removed with the view. System back then
        // pops the stack just like the toolbar button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // Progress ends only when a lease is emitted. If load never emits, the indicator stays on.
        startProgress()
        requireViewModel().load(navArgs.leaseRecurring.id)
        // The loaded recurring (or its error) is shown by RecurringFragmentCallback mode 0, which
        // stops the progress.
        requireViewModel().recurringResponse.observe(viewLifecycleOwner) { RecurringFragmentCallback(this, 0)(it) }
    }
}
