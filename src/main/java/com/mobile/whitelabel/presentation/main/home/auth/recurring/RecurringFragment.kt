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
        requireViewModel().leaseLiveData.observe(viewLifecycleOwner) { lease ->
            finishProgress()
            requireBinding().toolbar.title.text = getString(R.string.lease_title, lease.id)
            val listInfo = lease.getUiLatePaymentItems(requireContext())
            // A new adapter is built on each emission, replacing the previous list.
            requireBinding().leaseRecyclerView.adapter = SimpleAdapter(listInfo)
        }
    }
}
