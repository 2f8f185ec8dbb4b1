/*
 * Shows a form for adding or editing a utility provider's name, website and phone number, and
 * hands the finished provider to a save handler. Each input copies its text into the matching view
 * model value after every change and is bound to a validator the view model supplies. The save
 * button follows the view model's formValidity. Listeners and validators are attached before any
 * existing provider's values are filled in, so that prefilled text passes through them like typed
 * text.
 */
package com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import android.telephony.PhoneNumberFormattingTextWatcher
import phoneformat.provideSmsPhoneNumberFormatter
import app.providerform.UtilityProviderFormViewModel
import validation.bindTextValidator
import com.mobile.whitelabel.base.dialog.BaseBottomSheetDialogFragment
import com.mobile.whitelabel.base.extension.stripHttpScheme
import com.mobile.whitelabel.databinding.FragmentUtilityProviderFormBottomSheetBinding
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.tenantcloud.tenant.R
import utility.attachments.ProviderSelectionHandler

class UtilityProviderFormBottomSheet(
    val utilityProvider: UtilityItemProvider? = null,
    val onSaveClick: ProviderSelectionHandler? = null,
) :
    BaseBottomSheetDialogFragment<FragmentUtilityProviderFormBottomSheetBinding, UtilityProviderFormViewModel>(
        UtilityProviderFormViewModel::class
    ) {

    /**
     * Built on first use, in setupInputListeners; requireContext throws if the fragment is not
     * attached, so it must not be read before the view exists.
     */
    private val phoneNumberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { provideSmsPhoneNumberFormatter(requireContext()) }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // A sheet the system restores (rotation, process restore) has lost its provider and save
        // handler: it closes, and the provider field opens the form again.
        if (savedInstanceState != null) return dismiss()
        // These two calls must come before the setText calls below, otherwise the view model and
        // the phone formatter would miss the prefilled values.
        setupViewModelValidators()
        setupInputListeners()

        // Observed with viewLifecycleOwner, so the button stops following validity once the view
        // is destroyed.
        requireViewModel().formValidity.observe(viewLifecycleOwner) { isValid ->
            requireBinding().button.isEnabled = isValid
        }

        // With no provider, the default title and empty fields are kept.
        utilityProvider?.let { provider ->
            requireBinding().titleText.text = getString(R.string.title_edit_my_provider)
            requireBinding().providerNameInput.setText(provider.company)
            requireBinding().websiteInput.setText(provider.website?.stripHttpScheme())
            requireBinding().phoneInput.setText(provider.phone)
        }

        requireBinding().button.setOnClickListener {
            // The handler gets the provider the form describes before the sheet is dismissed.
            onSaveClick?.invoke(requireViewModel().toProvider(utilityProvider))
            // If no handler was given, saving only closes the sheet.
            dismiss()
        }
    }

    private fun setupInputListeners() {
        // Formats the phone number while it is typed
        requireBinding().phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher(phoneNumberFormatter.regionCode))
    }

    private fun setupViewModelValidators() {
        // A null Editable stores null rather than text.
        requireBinding().providerNameInput.doAfterTextChanged { requireViewModel().providerName.value = it?.toString() }
        bindTextValidator(
            requireBinding().providerNameInput,
            viewLifecycleOwner,
            requireViewModel().providerNameValidator(getString(R.string.please_enter_provider_name)),
            false
        )

        requireBinding().websiteInput.doAfterTextChanged { requireViewModel().providerWebsite.value = it?.toString() }
        // The website validator gets two messages: the one for a missing website first, then the
        // one for an invalid website.
        bindTextValidator(
            requireBinding().websiteInput,
            viewLifecycleOwner,
            requireViewModel().providerWebsiteValidator(
                getString(R.string.please_enter_provider_website),
                getString(R.string.please_enter_valid_provider_website)
            ),
            false
        )

        // The formatting watcher is added after this listener and rewrites the text in place, so
        // this value also follows the watcher's reformatted number.
        requireBinding().phoneInput.doAfterTextChanged { requireViewModel().phoneNumber.value = it?.toString() }
        bindTextValidator(
            requireBinding().phoneInput,
            viewLifecycleOwner,
            requireViewModel().phoneValidator(getString(R.string.phone_is_not_valid)),
            false
        )
    }
}
