package com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement

import android.os.Bundle
import android.view.View
import androidx.core.text.parseAsHtml
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentLandlordDisclaimerAgreementBinding
import com.tenantcloud.tenant.R
import app.disclaimer.DisclaimerSectionViewModel

class LandlordDisclaimerAgreementFragmentPending : BaseFragment<FragmentLandlordDisclaimerAgreementBinding, DisclaimerSectionViewModel>(
    viewModelClass = DisclaimerSectionViewModel::class
) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        if (requireViewModel().applicationDataViewModel.applicationDetails == null) {
            LandlordDisclaimerAgreementFragmentDirections
                .actionLandlordDisclaimerAgreementFragmentToApplicationSectionsRootFragment().toEntry()
        }
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            requireViewModel().menuItem = null
        }
        requireBinding().toolbar.txtToolbarTitle.text = getString(R.string.landlords_terms)
        requireBinding().toolbar.ibLeft.setOnClickListener {
            requireViewModel().menuItem = null
        }
        // The HTML disclaimer is parsed and then trimmed of surrounding whitespace. With no
        // details the text is null, and the view shows nothing.
        requireBinding().disclaimerText.text = requireViewModel().applicationDataViewModel.applicationDetails?.formattedDisclaimer?.parseAsHtml()?.trim()
        // When the disclaimer is hidden, the terms are treated as already accepted. Only a single
        // button is shown, and it returns to the sections root.
        if (requireViewModel().applicationDataViewModel.isDisclaimerHidden) {
            requireBinding().preAcceptedActionButtonHolder.root.visibility = View.GONE
            requireBinding().acceptedActionButtonHolder.visibility = View.VISIBLE
            requireBinding().infoBlock.description.text = getString(R.string.landlord_accepted_message)
            requireBinding().buttonAction.setOnClickListener {
                // requireBaseInfo is set before every return to the sections root, whichever
                // button is used.
                requireViewModel().requireBaseInfo = true
                LandlordDisclaimerAgreementFragmentDirections
                    .actionLandlordDisclaimerAgreementFragmentToApplicationSectionsRootFragment().toEntry()
            }
        } else {
            requireBinding().preAcceptedActionButtonHolder.root.visibility = View.VISIBLE
            requireBinding().acceptedActionButtonHolder.visibility = View.GONE
            click(requireBinding().preAcceptedActionButtonHolder.back, 300L) {
                requireViewModel().requireBaseInfo = true
                LandlordDisclaimerAgreementFragmentDirections
                    .actionLandlordDisclaimerAgreementFragmentToApplicationSectionsRootFragment().toEntry()
            }
            requireBinding().infoBlock.description.text = getString(R.string.read_and_accept_landlord_terms_message)
            requireBinding().preAcceptedActionButtonHolder.buttonAction.text = getString(R.string.accept)
            requireBinding().preAcceptedActionButtonHolder.buttonAction.isEnabled = true
            requireBinding().preAcceptedActionButtonHolder.buttonAction.setOnClickListener {
                requireViewModel().run {
                    // Both result callbacks are assigned before their requests start, so the
                    // result cannot arrive before a handler exists. On failure the loader is
                    // hidden and the screen stays open.
                    updateApplicationDisclaimerEvent = { isSuccess ->
                        showLoader(false)
                        if (isSuccess) {
                            // The accepted disclaimer id is stored only after the server confirms
                            // the update.
                            preferenceHelper.lastAcceptedDisclaimerId = disclaimer?.id
                            // Details are reloaded after acceptance. Navigation happens only when
                            // the reload returns non-null details, and a null result leaves the
                            // user on this screen.
                            getApplicationDetailsEvent = { details ->
                                showLoader(false)
                                if (details != null) {
                                    requireViewModel().requireBaseInfo = true
                                    LandlordDisclaimerAgreementFragmentDirections
                                        .actionLandlordDisclaimerAgreementFragmentToApplicationSectionsRootFragment().toEntry()
                                }
                            }
                            showLoader(true)
                            getApplicationDetails()
                        }
                    }
                    // The flag is set before the update request is started.
                    isDisclaimerAccepted = true
                    showLoader(true)
                    updateApplicationDisclaimer()
                }
            }
        }
    }
}
