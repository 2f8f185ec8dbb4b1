package com.mobile.whitelabel.presentation.main.more.settings.payments.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.payments.callbacks.AddPaymentCardViewModel
import app.payments.callbacks.CreationCardAction
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.dialog.BaseBottomSheetDialogFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentCreationCardBinding
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.tenantcloud.tenant.R
import validation.bindTextValidator
import util.ValidatorUtils
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator

/**
 * Collects card, cardholder name and ZIP, confirms a Stripe setup intent, and passes the resulting
 * Payment to onItemClick.
 */
class CreationCardBottomSheet(
    private val onItemClick: (Payment) -> Unit
) : BaseBottomSheetDialogFragment<FragmentCreationCardBinding, AddPaymentCardViewModel>(
    AddPaymentCardViewModel::class
) {

    var addressInfo: AddressInfo? = null
    /**
     * Set only by the card widget callback and combined with form validity to decide the Continue
     * state.
     */
    var isCardValid: Boolean = false
    var paymentLauncher: PaymentLauncher? = null
    var paymentCallback: CreationCardAction? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Only a Completed result advances the flow. Failed or canceled results are dropped here
        // and leave the sheet as it is.
        paymentLauncher = PaymentLauncher.create(
            fragment = this,
            publishableKey = Config.stripePublicKey,
            callback = { result ->
                if (result is PaymentResult.Completed) {
                    requireViewModel().onPaymentConfirmed()
                }
            },
        )

        val cardholderNameInput = requireBinding().billingAddress.cardholderName
        cardholderNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Copies the text into the view model so the validators watching cardholderName run
            // again.
            override fun afterTextChanged(s: Editable?) {
                requireViewModel().cardholderName.value = s?.toString()
            }
        })
        val cardholderNameOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val errorText = getString(R.string.please_enter_cardholder_name)
            val errorSpace = getString(R.string.please_enter_cardholder_full_name)
            val nameValidator = FieldValidator(cardholderName)
            // The empty check comes before the pattern. The pattern allows letters, digits,
            // apostrophe, hyphen and dot, with words separated by single whitespace characters.
            // "Jane Doe" passes. "Jane", "Jane  Doe" and " Jane Doe" fail.
            nameValidator.addRule(NotEmptyRule(errorText, 0))
            // The name has to consist of at least two words
            nameValidator.addRule(
                RegexValidator(Regex("^[A-Za-z0-9\\'\\-\\.]+(\\s[A-Za-z0-9\\'\\-\\.]+)+$"), errorSpace, 0)
            )
            // Once it is registered here, this field counts toward observeValidity below.
            formValidator.addValidator(nameValidator)
            cardholderNameInput.bindTextValidator(cardholderNameOwner, nameValidator, false)
        }

        val zipCodeInput = requireBinding().billingAddress.zipCode
        zipCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                requireViewModel().zipCode.value = s?.toString()
            }
        })
        val zipCodeOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val errorText = getString(R.string.please_enter_zip)
            val zipValidator = FieldValidator(zipCode)
            ValidatorUtils.addRequiredRule(errorText, zipValidator)
            formValidator.addValidator(zipValidator)
            zipCodeInput.bindTextValidator(zipCodeOwner, zipValidator, false)
        }

        // When the setup step succeeds, the setup intent is confirmed with the payment method id
        // and client secret held by the view model, so both must already be set.
        requireViewModel().setupState.observe(this) {
            it.doWhenSuccessDelegate {
                paymentLauncher?.confirm(
                    ConfirmSetupIntentParams.create(
                        paymentMethodId = requireViewModel().paymentMethodResult.id,
                        clientSecret = requireViewModel().setupIntent.clientSecret
                    )
                )
            }
        }

        // A success delivered on errorState is what hands the view model's payment to onItemClick.
        requireViewModel().errorState.observe(this) {
            it.doWhenSuccessDelegate {
                onItemClick.invoke(requireViewModel().payment)
            }
        }

        click(requireBinding().buttonContinue, 300L) {
            requireActivity().window.decorView.clearFocus()
            requireViewModel().createCardPayment(requireViewModel().paymentMethodResult)
        }

        // Continue is selected only when every form field is valid and the card widget last
        // reported a valid card.
        requireViewModel().formValidator.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().buttonContinue.isSelected = isValid && isCardValid
        }
        requireBinding().cardWidget.setCardValidCallback { isValid, _ ->
            isCardValid = isValid
        }

        // The chosen address is kept in addressInfo and shown in the field.
        click(requireBinding().billingAddress.billingAddress, 300L) {
            AddressInfoFragment { item ->
                requireActivity().window.decorView.clearFocus()
                this@CreationCardBottomSheet.addressInfo = item
                requireBinding().billingAddress.billingAddress.setText(item.address())
            }.show(parentFragmentManager, "add_address")
        }
        // Prefills the user's full name. A null name leaves the field empty.
        requireBinding().billingAddress.cardholderName.setText(requireViewModel().dataStore.userDataFlow.value?.fullName)
        // Requesting and then clearing focus puts the field through one focus change without
        // leaving it focused.
        requireBinding().billingAddress.cardholderName.requestFocus()
        requireBinding().billingAddress.cardholderName.clearFocus()
    }

}
