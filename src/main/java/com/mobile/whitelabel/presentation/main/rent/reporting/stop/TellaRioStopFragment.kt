/*
 * Takes a reason and confirms stopping rent reporting for stopReportingArgs.leaseId. Typed text
 * flows into the view model's reason, the view model's validator decides whether Confirm is
 * enabled, and any emission of resultState closes the screen.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting.stop

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentTellaRioStopBinding
import com.tenantcloud.tenant.R
import n70.TellaRioStopViewModel
import n70.StopReportingArgs
import validation.bindValidator

/**
 * Collects a reason, then stops reporting for stopReportingArgs.leaseId.
 */
class TellaRioStopFragment : BaseFragment<FragmentTellaRioStopBinding, TellaRioStopViewModel>(
    TellaRioStopViewModel::class,
) {

    val stopReportingArgs by navArgs<StopReportingArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.stop_rent_reporting)
        requireBinding().bottomNavigation.continueButton.text = getString(R.string.confirm)

        val reasonText = requireBinding().reasonText
        reasonText.doAfterTextChanged {
            // Trimmed, with a null Editable turned into an empty string, so reason is never null
            // and always matches the field.
            requireViewModel().reason = it?.toString()?.trim().orEmpty()
        }

        // the view model registers the validator in its form validation
        val reasonValidator = requireViewModel().createReasonValidator(
            reasonText.context.getString(R.string.please_enter_reason),
            getString(R.string.must_be_less_than, resources.getInteger(R.integer.rent_reporting_stop_reason_limit).toString()),
            resources.getInteger(R.integer.rent_reporting_stop_reason_limit),
        )
        reasonText.bindValidator(viewLifecycleOwner, reasonValidator, false)

        // Confirm stays disabled while the form is invalid, so stopReporting below gets only a
        // reason that passed the validator.
        requireViewModel().formValidator.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().bottomNavigation.continueButton.isEnabled = isValid
        }

        click(requireBinding().toolbar.cancel) {
            findNavController().navigateUp()
        }
        click(requireBinding().bottomNavigation.continueButton) {
            requireViewModel().stopReporting(stopReportingArgs.leaseId, requireViewModel().reason)
        }

        // Any emitted value navigates up; the value itself is not read.
        requireViewModel().resultState.observe(this) {
            findNavController().navigateUp()
        }
    }
}
