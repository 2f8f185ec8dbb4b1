package com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view

import android.os.Bundle
import androidx.core.text.parseAsHtml
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentLandlordDisclaimerViewBinding
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import navigation.nav
import app.listeners.ApplicationDataHolderViewModel

class LandlordDisclaimerViewFragment : BaseFragment<FragmentLandlordDisclaimerViewBinding, ApplicationDataHolderViewModel>(
    viewModelClass = ApplicationDataHolderViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        if (requireViewModel().applicationDataViewModel.application == null) {
            LandlordDisclaimerViewFragmentDirections
                .actionLandlordDisclaimerViewFragmentToHomeFragment().toEntry()
        }
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            // Both back paths only pop this screen, and no view model state is cleared.
            nav().navigateUp()
        }
        requireBinding().toolbar.txtToolbarTitle.text = getString(R.string.landlords_terms)
        requireBinding().toolbar.ibLeft.setOnClickListener {
            nav().navigateUp()
        }
        // The accepted message includes the formatted submission date. If details or submittedAt
        // is null, it falls back to the message without a date.
        requireBinding().infoBlock.description.text = requireViewModel().applicationDataViewModel.let { data ->
            data.applicationDetails?.submittedAt?.let { data.dateUtil.getFormatted(it, DatePattern.FULL_DATE_PATTERN) }
        }?.let { getString(R.string.landlord_accepted_message_with_data, it) }
            ?: run { getString(R.string.landlord_accepted_message) }
        requireBinding().disclaimerText.text = requireViewModel().applicationDataViewModel.application?.formattedDisclaimer?.parseAsHtml()?.trim()
    }
}
