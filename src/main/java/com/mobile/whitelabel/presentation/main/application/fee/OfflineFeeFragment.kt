/*
 * Shows the details of an application fee that is paid outside the app, with all values taken from
 * the OfflineFeeFragmentArgs navigation arguments. The currency code is turned into a symbol
 * first. If that fails, only a non-cancelable error dialog is shown and no rows are filled.
 * Otherwise the draft flag chooses one of two toolbars, the banner text and whether the button to
 * the payments flow is shown, and then three shared-layout rows are filled with the amount,
 * property address and receiver. The checkout result of the CheckoutViewModel is observed in both
 * cases.
 */
package com.mobile.whitelabel.presentation.main.application.fee

import android.os.Bundle

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import checkout2.CheckoutViewModel
import checkout2.OfflineFeeFragmentArgs
import checkout2.OfflineFeeFragmentDirections

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.toCurrencySymbol
import com.mobile.whitelabel.databinding.FragmentOfflineApplicationFeeBinding
import com.tenantcloud.tenant.R

class OfflineFeeFragment : BaseFragment<FragmentOfflineApplicationFeeBinding, CheckoutViewModel>(
    CheckoutViewModel::class
) {

    /**
     * Kept as the lazy holder itself, so the arguments are resolved only when value is read in
     * onViewReady.
     */
    private val argsLazy = navArgs<OfflineFeeFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        val feeData = argsLazy.value.offlineFeeData
        val currencyCode = feeData.currency

        val currencySymbol = currencyCode.toCurrencySymbol()
        if (currencySymbol == null) {
            // Without a symbol the amount cannot be formatted, so every view is left unset here,
            // though the observer below is still registered.
            showDialog(message = getString(R.string.currency_format_error), isCancelable = false)
        } else {
            val isDraft = feeData.isApplicationDraft
            val id = feeData.applicationId

            with(requireBinding()) {
                // Both toolbars are set explicitly in each branch so exactly one is visible.
                // Drafts get the cancel toolbar and a pay button, and submitted applications get
                // the back-button toolbar with no action button.
                if (isDraft) {
                    draftToolbar.root.isVisible = true
                    submittedToolbar.root.isVisible = false
                    draftToolbar.apply {
                        title.text = getString(R.string.application_fee)
                        cancel.setOnClickListener { findNavController().navigateUp() }
                    }

                    messageLayout.warningBanner.setReason(getString(R.string.offline_fee_apply_message))

                    actionButton.apply {
                        isVisible = true
                        setOnClickListener {
                            // The application id from the arguments is the only value passed to
                            // the payments destination.
                            val action = OfflineFeeFragmentDirections.toPaymentsNav(id)
                            findNavController().navigate(action)
                        }
                    }
                } else {
                    draftToolbar.root.isVisible = false
                    submittedToolbar.root.isVisible = true
                    submittedToolbar.apply {
                        title.text = getString(R.string.application_fee)
                        buttonBack.setOnClickListener { findNavController().navigateUp() }
                    }

                    messageLayout.warningBanner.setReason(getString(R.string.offline_fee_submit_message))

                    actionButton.isVisible = false
                }

                // The three rows reuse one item layout. Its price view also holds the address and
                // receiver name, and the edit icon is hidden in every row.
                applicationFeeItem.apply {
                    name.text = getString(R.string.application_fee)
                    // Only the fee amount row gets the bold style. The other rows keep the
                    // layout's default.
                    price.setTextAppearance(R.style.BoldTextStyle)
                    price.text = feeData.feeAmount.formattedPrice(currencySymbol)
                    imageEdit.isGone = true
                }

                propertyAddressItem.apply {
                    name.text = getString(R.string.property_address)
                    price.text = feeData.propertyAddress
                    imageEdit.isGone = true
                }

                payToItem.apply {
                    name.text = getString(R.string.pay_to)
                    price.text = feeData.receiverName
                    imageEdit.isGone = true
                }

                // The banner title is the same for drafts and submitted applications. Only the
                // reason text set above differs.
                messageLayout.warningBanner.setTitle(getString(R.string.contact_landlord_to_pay_the_fee))
            }
        }

        // Tied to viewLifecycleOwner, so the observer lives only as long as the view. Each emitted
        // result is passed to a new OfflineFeeResultHandler built from this fragment and 0.
        requireViewModel().checkoutResult.observe(viewLifecycleOwner) { checkout2.OfflineFeeResultHandler(this, 0)(it) }
    }

}
