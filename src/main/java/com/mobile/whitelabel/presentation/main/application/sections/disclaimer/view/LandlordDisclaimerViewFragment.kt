/*
 * Shows the landlord's terms read-only for the loaded application, with a note that they were
 * accepted. Both the system back press and the toolbar back button navigate up.
 */
package com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view

import android.os.Bundle
import androidx.core.text.parseAsHtml
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentLandlordDisclaimerViewBinding
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import androidx.navigation.fragment.findNavController
import backpress.useGuestFragment
import app.listeners.ApplicationDataHolderViewModel

class LandlordDisclaimerViewFragment : BaseFragment<FragmentLandlordDisclaimerViewBinding, ApplicationDataHolderViewModel>(
    ApplicationDataHolderViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        if (requireViewModel().applicationDataViewModel.application == null) {
            useGuestFragment()
        }
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        requireBinding().toolbar.title.text = getString(R.string.landlords_terms)
        requireBinding().toolbar.buttonBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // When the application has a submittedAt value, it is formatted with the full date pattern
        // and placed into the message that includes a date. With no application or no submit date,
        // the chain yields null and the plain accepted message is used instead.
        requireBinding().infoBlock.infoPanelText.text = requireViewModel().applicationDataViewModel.let { data ->
            data.application?.submittedAt?.let { data.dateUtil.formatOrDefault(it, DatePattern.FULL_DATE_PATTERN) }
        }?.let { getString(R.string.landlord_accepted_message_with_data, it) }
            ?: run { getString(R.string.landlord_accepted_message) }
        // The disclaimer is parsed as HTML and trimmed of surrounding whitespace; with no
        // application, the text is set to null.
        requireBinding().disclaimerText.text = requireViewModel().applicationDataViewModel.application?.getFormattedDisclaimer()?.parseAsHtml()?.trim()
    }
}
