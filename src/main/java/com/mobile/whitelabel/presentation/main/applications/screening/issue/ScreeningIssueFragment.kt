/*
 * Shows why a screening report cannot be viewed. The header names the screening package held by
 * ScreeningReportViewModel, and the warning title and message are chosen from the statusType
 * navigation argument. Any status that is not matched falls to a retrieval-error message. Its
 * support address is made tappable and opens a mail app through openMailScreen. The back and done
 * buttons both return to applicationFragment and leave it on the stack.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.issue

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.setupSpannableText
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningIssueBinding
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes
import com.tenantcloud.tenant.R
import screening.ScreeningReportViewModel
import app.screening3.ScreeningIssueFragmentArgs
import application.completion.ScreeningTypeMapper

class ScreeningIssueFragment :
    BaseFragment<FragmentApplicationScreeningIssueBinding, ScreeningReportViewModel>(ScreeningReportViewModel::class) {

    private val args: ScreeningIssueFragmentArgs by navArgs()

    override fun onViewReady(bundle: Bundle?) {
        // packageType is read from the current value of the screening LiveData and may be null. It
        // is passed to ScreeningTypeMapper unchanged.
        requireBinding().header.text = getString(
            ScreeningTypeMapper.screeningTypeResource(
                requireViewModel().screeningReportObservable.screening.value?.packageType
            )
        )

        // Each known issue type maps to its own pair of title and description. The else branch
        // also catches any type not listed here.
        when (args.statusType) {
            ScreeningIssueTypes.SCREENING_IN_PROGRESS -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_in_progress)
                requireBinding().holder.warningMessage.text = getString(R.string.report_in_progress_description)
            }
            ScreeningIssueTypes.SCREENING_UNABLE_AT_THIS_TIME -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_unable)
                requireBinding().holder.warningMessage.text = getString(R.string.report_unable_description)
            }
            ScreeningIssueTypes.SCREENING_DECLINED -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_declined_title)
                requireBinding().holder.warningMessage.text = getString(R.string.report_declined_description)
            }
            ScreeningIssueTypes.SCREENING_CANCELED -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_canceled_title)
                requireBinding().holder.warningMessage.text = getString(R.string.report_canceled_description)
            }
            ScreeningIssueTypes.SCREENING_AUTO_CANCELED -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_auto_canceled_title)
                requireBinding().holder.warningMessage.text = getString(R.string.report_auto_canceled_description)
            }
            ScreeningIssueTypes.SCREENING_EXPIRED -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_expired)
                requireBinding().holder.warningMessage.text = getString(R.string.report_expired_description)
            }
            else -> {
                requireBinding().holder.warningTitle.text = getString(R.string.report_retrieval_error)
                // The same address fills the message placeholder and is handed to
                // setupSpannableText, with openMailScreen as the action.
                requireBinding().holder.warningMessage.text = getString(R.string.report_retrieval_error_description, "support@helpdesk.example").setupSpannableText(
                    requireActivity(),
                    "support@helpdesk.example",
                    { openMailScreen() }
                )

                // LinkMovementMethod lets the clickable span receive taps, and the transparent
                // highlight hides the colour a tapped link would otherwise leave.
                requireBinding().holder.warningMessage.movementMethod = LinkMovementMethod.getInstance()
                requireBinding().holder.warningMessage.highlightColor = Color.TRANSPARENT
            }
        }

        click(requireBinding().toolbar.buttonBack, 300L) {
            // Passing false keeps applicationFragment itself and pops only the screens above it.
            navController.popBackStack(R.id.applicationFragment, false)
        }

        // Done performs the same navigation as back, so both exits land on the same screen.
        click(requireBinding().doneButton, 300L) {
            navController.popBackStack(R.id.applicationFragment, false)
        }
    }

    /**
     * Builds an ACTION_SENDTO mailto intent addressed to support. If starting it throws, for
     * example because no app can handle it, a short toast is shown instead.
     */
    private fun openMailScreen() {
        runCatching {
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@helpdesk.example")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
            }.also {
                requireActivity().startActivity(it)
            }
        }.getOrElse {
            Toast.makeText(requireContext(), R.string.not_found_mail_app_message, Toast.LENGTH_SHORT).show()
        }
    }
}
