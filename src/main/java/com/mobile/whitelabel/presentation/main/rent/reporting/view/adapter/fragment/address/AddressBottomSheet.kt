/*
 * A bottom sheet that collects a billing address. Picking a result in the search dialog fills
 * addressInfo and the street and zip fields, and later zip edits are written back into that same
 * object. Continue is enabled only while the view model's validationForm is true. The zip field is
 * bound to a validator from the view model, so the zip text decides whether the form is valid.
 * Continue passes the current addressInfo to the callback when one is set, then dismisses.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.address

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import address.AddressViewModel
import callback.AddressSelectionCallback
import com.mobile.whitelabel.base.dialog.BaseBottomSheetDialogFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAddressBinding
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.tenantcloud.tenant.R
import validation.bindTextValidator

class AddressBottomSheet(
    val onItemClick: AddressSelectionCallback
) : BaseBottomSheetDialogFragment<FragmentAddressBinding, AddressViewModel>(AddressViewModel::class) {
    /**
     * Set from the address search. While it is null, zip edits are dropped and Continue only
     * dismisses.
     */
    var addressInfo: AddressInfo? = null
    override fun onViewReady(savedInstanceState: Bundle?) {
        // The card-name row of the shared billing address layout is hidden, so only the address
        // and zip are shown.
        requireBinding().billingAddress.cardNameHolder.isVisible = false
        val zip = requireBinding().billingAddress.zip

        // This listener also fires when the search result sets the zip below, so the same zip is
        // written back into addressInfo.
        zip.doAfterTextChanged {
            addressInfo?.zip = it.toString()
        }

        zip.bindTextValidator(
            viewLifecycleOwner,
            requireViewModel().createZipValidator(getString(R.string.please_enter_zip)),
            false
        )

        click(requireBinding().continueButton, 300L) {
            addressInfo?.let {
                onItemClick(it)
            }
            dismiss()
        }
        requireViewModel().validationForm.observe(viewLifecycleOwner) { isValid ->
            requireBinding().continueButton.isEnabled = isValid
        }
        // Tapping this view opens the address search; the picked address is kept in addressInfo
        // and shown with its zip.
        click(requireBinding().billingAddress.billingAddress, 300L) {
            // The dialog's second callback argument is ignored, and the dialog is shown on the
            // parent fragment manager with an empty tag.
            SearchAddressDialogFragment { info, _ ->
                addressInfo = info
                requireBinding().billingAddress.billingAddress.setText(info.streetAddress)
                // This setText also starts the zip validator and the text listener above.
                zip.setText(info.zip)
            }.show(parentFragmentManager, "")
        }
    }
}
