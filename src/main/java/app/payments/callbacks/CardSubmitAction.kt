/*
 * Runs one of two actions for the card-creation sheet: submitting the card as a payment method or
 * opening the billing address search. Submitting happens only when the view model's eventChannel
 * reports valid. It starts progress, reads the card params, adds the billing name and address, and
 * passes the Stripe call a PaymentMethodCallback holding the view model and that name.
 */
package app.payments.callbacks

import app.address.AddressPickedCallback
import com.mobile.whitelabel.databinding.FragmentCreationCardBinding
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.stripe.android.model.Address
import com.stripe.android.model.PaymentMethodCreateParams
import com.tenantcloud.tenant.R

/**
 * Kind 0 builds a payment method from the card input once the form's fields pass. Any other value
 * opens the address search dialog.
 */
class CardSubmitAction(val sheet: CreationCardBottomSheet, val kind: Int) : () -> Unit {
    override operator fun invoke() {
        val fragment = sheet
        fun openAddressSearch(): Unit {
            (fragment.requireBinding() as FragmentCreationCardBinding).root.clearFocus()
            // The picked address goes back to the sheet through AddressPickedCallback with kind 1,
            // and the dialog is shown with an empty tag.
            SearchAddressDialogFragment(AddressPickedCallback(fragment, 1)).show(fragment.requireActivity().supportFragmentManager, "")

        }
        fun createPaymentMethod(): Unit {
            // Progress starts before the null check. With null card params, the progress stops and
            // only the error dialog is shown (the dialog is not shown over the progress).
            fragment.startProgress()
            val params = (fragment.requireBinding() as FragmentCreationCardBinding).cardWidget.cardParams
            if (params != null) {
                val viewModel = fragment.requireViewModel()

                val billingName = (fragment.requireBinding() as FragmentCreationCardBinding).billingAddress.cardName.text.toString()
                fun toAddress(): Address {
                    val builder = Address.Builder()
                        .setLine1((fragment.requireBinding() as FragmentCreationCardBinding).billingAddress.billingAddress.text.toString())
                        .setCountry(fragment.addressInfo?.country ?: "US")
                        .setCity(fragment.addressInfo?.city)
                        .setState(fragment.addressInfo?.state)
                        .setPostalCode(fragment.addressInfo?.zip)

                    return builder.build()
                }
                val address = toAddress()

                // The name and address are set on params before createCard builds the create
                // params from it.
                params.name = billingName
                params.address = address
                viewModel.stripe.createPaymentMethod(
                    PaymentMethodCreateParams.createCard(params),
                    null,
                    null,
                    PaymentMethodCallback(viewModel, billingName)
                )
            } else {
                fragment.stopProgress()
                fragment.showDialog(message = fragment.resources.getString(R.string.something_went_wrong))
            }
        }
        // With kind 0 and an invalid form, nothing happens at all, not even a progress indicator.
        when (kind) {
            0 -> if (fragment.requireViewModel().eventChannel.isValid()) createPaymentMethod()
            else -> openAddressSearch()
        }
    }
}
