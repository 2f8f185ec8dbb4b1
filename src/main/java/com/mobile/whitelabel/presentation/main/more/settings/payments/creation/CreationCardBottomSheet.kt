/*
 * A bottom sheet that collects a card, a cardholder name and a billing zip code, then saves the
 * card through a Stripe payment launcher. Each field's watcher copies the typed text into a view
 * model value, and that value's validator joins the view model's event channel. The channel's
 * combined validity and the card widget's own validity together drive the continue button.
 * Submitting hands off to a submit action, and the view model's three result states come back
 * through observers that route them to result handlers.
 */
package com.mobile.whitelabel.presentation.main.more.settings.payments.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.payments.callbacks.AddPaymentCardViewModel
import app.payments.callbacks.CardInputCallback
import app.payments.callbacks.CardSubmitAction
import app.payments.callbacks.CreationCardAction
import app.payments.callbacks.PaymentResultHandler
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

class CreationCardBottomSheet(
    val onItemClick: (Payment) -> Unit
) : BaseBottomSheetDialogFragment<FragmentCreationCardBinding, AddPaymentCardViewModel>(
    AddPaymentCardViewModel::class
) {

    var addressInfo: AddressInfo? = null
    /**
     * Holds the last validity the card widget reported. The form validity observer reads it, so
     * neither source alone can mark the button ready.
     */
    var isCardValid: Boolean = false
    var paymentLauncher: PaymentLauncher? = null
    var paymentCallback: CreationCardAction? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        // A Completed result runs the step kept in paymentCallback; a failed one shows an error.
        paymentLauncher = PaymentLauncher.create(
            fragment = this,
            publishableKey = Config.stripePublicKey,
            callback = CardInputCallback(this),
        )

        val cardholderNameInput = requireBinding().billingAddress.cardName
        cardholderNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Pushes every edit into the view model so the cardholder validator sees it; a
                // null Editable is stored as null.
                requireViewModel().cardholderName.value = s?.toString()
            }
        })
        val cardholderNameOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val errorText = getString(R.string.please_enter_cardholder_name)
            val errorSpace = getString(R.string.please_enter_cardholder_full_name)
            // The pattern wants words of letters, digits, apostrophes, hyphens or dots, joined by
            // single spaces. "First Last" passes, while "First", a double space between words, or
            // a trailing space all fail.
            val nameValidator = FieldValidator(cardholderName)
            nameValidator.addRule(NotEmptyRule(errorText, 0))
            // The name has to consist of at least two words
            nameValidator.addRule(
                RegexValidator(Regex("^[A-Za-z0-9\\'\\-\\.]+(\\s[A-Za-z0-9\\'\\-\\.]+)+$"), errorSpace, 0)
            )
            // Registering with the event channel is what lets observeValidity below count this
            // field.
            eventChannel.addValidator(nameValidator)
            cardholderNameInput.bindTextValidator(cardholderNameOwner, nameValidator, false)
        }

        val zipCodeInput = requireBinding().billingAddress.zip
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
            eventChannel.addValidator(zipValidator)
            zipCodeInput.bindTextValidator(zipCodeOwner, zipValidator, false)
        }

        // A setup intent that still needs confirming arrives on errorState: the payment launcher
        // confirms it and the card is then saved. The saved card (successState), or a failed
        // setup step (setupState), ends the flow.
        requireViewModel().errorState.observe(this) { PaymentResultHandler(this, 1)(it) }
        requireViewModel().successState.observe(this) { PaymentResultHandler(this, 0)(it) }
        requireViewModel().setupState.observe(this) { PaymentResultHandler(this, 0)(it) }

        click(requireBinding().continueButton, 300L) {
            // Removes focus from whichever field holds it before the submit action runs.
            requireActivity().window.decorView.clearFocus()
            CardSubmitAction(this, 0)()
        }

        var isFormValid = false
        // isSelected only changes how the button looks, so clicks reach the submit action whatever
        // these flags say. Both flags start false, so the button looks ready only after the
        // channel and the card widget have each reported valid.
        requireViewModel().eventChannel.observeValidity(viewLifecycleOwner) { isValid ->
            isFormValid = isValid
            requireBinding().continueButton.isSelected = isValid && isCardValid
        }
        requireBinding().cardWidget.setCardValidCallback { isValid, _ ->
            isCardValid = isValid
            requireBinding().continueButton.isSelected = isFormValid && isValid
        }

        // The address search keeps the chosen address in addressInfo and shows it in the field.
        click(requireBinding().billingAddress.billingAddress, 300L, CardSubmitAction(this, 1))
        // Prefills the holder name from stored user data. This runs after the watcher is attached,
        // so the text also reaches the view model and its validator. With no stored name, the
        // field is set to empty text.
        requireBinding().billingAddress.cardName.setText(requireViewModel().dataStore.userDataFlow.value?.fullName)
        requireBinding().billingAddress.cardName.requestFocus()
        requireBinding().billingAddress.cardName.clearFocus()
    }

}
