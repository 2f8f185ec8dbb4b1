package com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement

import android.os.Bundle
import android.view.View
import androidx.core.text.parseAsHtml
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentLandlordDisclaimerAgreementBinding
import com.tenantcloud.tenant.R
import app.disclaimer.DisclaimerAgreementAction
import app.disclaimer.DisclaimerClickListener
import app.disclaimer.DisclaimerSectionViewModel
import backpress.useGuestFragment

class LandlordDisclaimerAgreementFragment : BaseFragment<FragmentLandlordDisclaimerAgreementBinding, DisclaimerSectionViewModel>(
    DisclaimerSectionViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        // Leaves the screen when no application is loaded
        if (requireViewModel().applicationDataViewModel.application == null) useGuestFragment()
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            DisclaimerAgreementAction(this@LandlordDisclaimerAgreementFragment, 1).invoke()
        }
        requireBinding().toolbar.title.text = getString(R.string.landlords_terms)
        // Cancel leaves the sections flow for the start of the application graph.
        click(requireBinding().toolbar.cancel, 300L) { DisclaimerAgreementAction(this, 0).invoke() }
        // The HTML disclaimer is parsed and then trimmed of surrounding whitespace. With no
        // details the text is null, and the view shows nothing.
        requireBinding().disclaimerText.text = requireViewModel().applicationDataViewModel.application?.getFormattedDisclaimer()?.parseAsHtml()?.trim()
        // When the disclaimer is hidden, the terms are treated as already accepted. Only a single
        // button is shown, and it goes on to the next section.
        if (requireViewModel().applicationDataViewModel.isDisclaimerHidden) {
            requireBinding().preAcceptedActionButtonHolder.root.visibility = View.GONE
            requireBinding().acceptedActionButtonHolder.visibility = View.VISIBLE
            requireBinding().infoBlock.infoPanelText.text = getString(R.string.landlord_accepted_message)
            requireBinding().buttonAction.setOnClickListener(DisclaimerClickListener(this, 1))
        } else {
            requireBinding().preAcceptedActionButtonHolder.root.visibility = View.VISIBLE
            requireBinding().acceptedActionButtonHolder.visibility = View.GONE
            click(requireBinding().preAcceptedActionButtonHolder.back, 300L) {
                DisclaimerAgreementAction(this, 1).invoke()
            }
            requireBinding().infoBlock.infoPanelText.text = getString(R.string.read_and_accept_landlord_terms_message)
            requireBinding().preAcceptedActionButtonHolder.save.text = getString(R.string.accept)
            requireBinding().preAcceptedActionButtonHolder.save.isEnabled = true
            // Accepting marks the disclaimer section completed and goes on to the next section.
            requireBinding().preAcceptedActionButtonHolder.save.setOnClickListener(DisclaimerClickListener(this, 2))
        }
    }
}
