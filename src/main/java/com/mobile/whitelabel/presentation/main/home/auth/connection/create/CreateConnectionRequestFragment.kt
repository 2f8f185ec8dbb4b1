package com.mobile.whitelabel.presentation.main.home.auth.connection.create

import android.os.Bundle
import android.util.Patterns
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.FragmentCreateConnectionRequestBinding
import com.tenantcloud.tenant.R
import app.invite.InviteContactViewModel
import validation.bindTextValidator
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator

class CreateConnectionRequestFragment :
    BaseFragment<FragmentCreateConnectionRequestBinding, InviteContactViewModel>(InviteContactViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        setupUi()
        setupObservers()
        setupButtons()
    }

    private fun setupUi() {
        requireBinding().toolbar.title.text = getString(R.string.connection)
        val tenantCloud = getString(R.string.tenant_cloud)
        requireBinding().messageText.text = getString(R.string.connection_request_message, tenantCloud)
            .toCustomFont(requireContext(), tenantCloud)
    }

    private fun setupObservers() {
        with(requireViewModel()) {
            result.observe(viewLifecycleOwner) {
                // Any result closes the screen (the activity, when it is the graph's start); the emitted value is ignored.
                if (!findNavController().popBackStack()) requireActivity().finish()
            }
            // The action button is enabled only while the input is valid. Otherwise it stays
            // visible at half opacity.
            events.observe(viewLifecycleOwner) { validity ->
                requireBinding().actionButton.isEnabled = validity
                requireBinding().actionButton.alpha = if (validity) 1f else 0.5f
            }
            with(requireBinding().emailInput) {
                // Every text change is sent to the view model, so its state follows what the user
                // typed.
                doAfterTextChanged { requireViewModel().afterTextChanged(it) }
                val validator = FieldValidator(email)
                // Each rule has its own message: one for an empty field, one for a malformed
                // address.
                validator.addRule(NotEmptyRule(getString(R.string.please_enter_your_email_address), 0))
                validator.addRule(
                    RegexValidator(
                        Patterns.EMAIL_ADDRESS.toRegex(),
                        getString(R.string.please_enter_valid_email_address),
                        0
                    )
                )
                // Adding the validator to events ties its state to the validity observed above.
                events.add(validator)
                bindTextValidator(this, viewLifecycleOwner, validator, false)
            }
        }
    }

    private fun setupButtons() {
        click(requireBinding().toolbar.buttonBack, 300L) { findNavController().popBackStack() }
        click(requireBinding().actionButton, 300L) { requireViewModel().sendInvite() }
    }
}
