/*
 * Shows the lease insurance screen. It only sets the toolbar title and wires the back button, and
 * it keeps no view model state.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.insurance

import android.os.Bundle

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.FragmentLeaseInsuranceBinding
import com.tenantcloud.tenant.R

class LeaseInsuranceFragment :
    BaseFragment<FragmentLeaseInsuranceBinding, EmptyViewModel>(EmptyViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.setText(getString(R.string.insurance))
        requireBinding().toolbar.buttonBack.setOnClickListener {
            // Going through the back-press dispatcher runs any registered back callbacks before
            // the activity handles the press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

}
