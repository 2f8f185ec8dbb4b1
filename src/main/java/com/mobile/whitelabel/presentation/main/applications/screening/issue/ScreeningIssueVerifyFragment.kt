package com.mobile.whitelabel.presentation.main.applications.screening.issue

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.makeLinkable
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningIssueVerifyBinding
import com.tenantcloud.tenant.R
import app.screening3.ScreeningIssueVerifyArgs
import app.screening3.ScreeningReportViewModel
import app.screening3.FetchScreeningReportJob
import app.screening3.ScreeningIssueVerifyCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ScreeningIssueVerifyFragment :
    BaseFragment<FragmentApplicationScreeningIssueVerifyBinding, ScreeningReportViewModel>(
        ScreeningReportViewModel::class
    ) {

    private val args: ScreeningIssueVerifyArgs by navArgs()

    override fun onViewReady(bundle: Bundle?) {
        // Tapping anywhere on the row flips the checkbox. That fires the checked-change listener,
        // so the button state follows too.
        requireBinding().agreementRoot.setOnClickListener {
            requireBinding().agreementCheckBox.isChecked = !requireBinding().agreementCheckBox.isChecked
        }

        requireBinding().viewScreeningButton.setOnClickListener {
            // The screening report is loaded again; a ready one opens the screening info screen.
            startProgress()
            viewLifecycleOwner.lifecycleScope.launch { FetchScreeningReportJob(requireViewModel(), args.screeningId)() }
        }

        // Viewing the report is allowed only while the agreement box is checked.
        requireBinding().agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            requireBinding().viewScreeningButton.isEnabled = isChecked
        }

        // A code of -1 means there is none to show, so a masked one is displayed
        requireBinding().errorMessage.text = if (args.code == -1) {
            "${getString(R.string.verify_identity_error_message, getString(R.string.verify_identity_support_phone))} ######."
        } else {
            "${getString(R.string.verify_identity_error_message, getString(R.string.verify_identity_support_phone))} ${args.code}."
        }

        requireBinding().toolbar.buttonBack.setOnClickListener {
            backToInfoFragment()
        }

        // Runs after the message text is assigned, so it works on the final text.
        requireBinding().errorMessage.makeLinkable()

        // Every report delivered here stops the progress; a ready report opens the screening info
        // screen, anything else shows the failed verification dialog.
        requireViewModel().reportLiveData.observe(viewLifecycleOwner) { ScreeningIssueVerifyCallback(this, 0)(it) }
    }

    private fun backToInfoFragment() {
        navController.popBackStack(R.id.applicationFragment, false)
    }
}
