/*
 * Sets up a screen for writing a message to a landlord. onParseIntent copies intent extras into
 * fields, and onViewReady then reads them to wire views, click listeners and per-field validators
 * whose state lives in SendMessageViewModel. Each validator is registered with the view model's
 * disposables, which FormValidityObserver then watches. Which contact fields appear depends on
 * whether authManager holds a token and on the syndicated flag, while the message field is
 * validated in every case. Send status and region code offset updates arrive through observers
 * bound to the view lifecycle.
 */
package com.mobile.whitelabel.presentation.main.details.messages.sm

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentDetailsSendMessageBinding
import com.tenantcloud.tenant.R
import app.changeemail.FormValidityObserver
import app.ui.profile.FunctionObserver
import phoneformat.PhoneNumberFormatter
import phoneformat.provideSmsPhoneNumberFormatter
import android.telephony.PhoneNumberFormattingTextWatcher
import app.messages.MessageTextWatcher
import app.messages.SendMessageAction
import app.messages.SendMessageClickListener
import app.messages.SendMessageResultCallback
import app.messages.SendMessageViewModel
import validation.bindTextValidator
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator
import util.ValidatorUtils.addRequiredRule

class SendMessageFragment : BaseFragment<FragmentDetailsSendMessageBinding, SendMessageViewModel>(
    SendMessageViewModel::class
) {

    /**
     * Built on first access, which happens in onViewReady, because requireContext() throws before
     * the fragment is attached. Its regionCode configures the phone field's formatting watcher.
     */
    private val lazyPhoneUtil: Lazy<PhoneNumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        provideSmsPhoneNumberFormatter(requireContext())
    }

    /**
     * Filled from the "phoneNumber" extra. If the check in onViewReady fails, the phone icon gets
     * neither a visibility change nor a listener.
     */
    private var phoneNumber = ""
    /**
     * Public and mutable, unlike phoneNumber and landlordName, and an empty string when the extra
     * is missing.
     */
    var partnerListingId = ""
    /**
     * Shown as the recipient text and returned by chatTitle.
     */
    private var landlordName = ""
    /**
     * True only when the "isToSyndicated" extra is true. It forces the manual contact fields even
     * when a token exists, and hides the terms text and captcha notice.
     */
    var syndicated = false

    /** The chat opened after a question is sent is titled with the landlord's name. */
    val chatTitle: String
        get() = landlordName

    /**
     * A missing string extra becomes an empty string and a missing boolean becomes false, so
     * onViewReady never reads null from these fields.
     */
    override fun onParseIntent(intent: Intent) {
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""
        partnerListingId = intent.getStringExtra("partnerListingId") ?: ""
        landlordName = intent.getStringExtra("landlordName") ?: ""
        syndicated = intent.getBooleanExtra("isToSyndicated", false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        // When the check passes, the icon is made visible and gets a listener; otherwise its
        // visibility is left as the layout sets it.
        if (phoneNumber.isNotEmptyAndBlank()) {
            requireBinding().phoneIcon.isVisible = true
            requireBinding().phoneIcon.setOnClickListener(SendMessageClickListener(this, 0))
        }

        requireBinding().recipient.text = landlordName
        // Attached outside the branch, so the phone field is formatted with the formatter's region
        // code even when its holder is not made visible here. This line also forces lazyPhoneUtil
        // to be created.
        requireBinding().phone.addTextChangedListener(PhoneNumberFormattingTextWatcher(lazyPhoneUtil.value.regionCode))

        requireBinding().cancel.setOnClickListener(SendMessageClickListener(this, 1))

        // Contact details are entered by hand without a token or when writing to a syndicated listing
        if (!requireViewModel().authManager.hasToken() || syndicated) {

            // The same two strings are both substituted into the template and paired with the
            // actions passed to addClickableSpan.
            val termsAndConditions = getString(R.string.label_terms_and_conditions)
            val privacyPolicy = getString(R.string.privacy_policy)
            requireBinding().appMainTerms.text =
                SpannableString(
                    getString(
                        R.string.terms_of_use_details_messages,
                        termsAndConditions,
                        privacyPolicy
                    )
                ).addClickableSpan(
                    *arrayOf(
                        termsAndConditions to SendMessageAction(this, 2),
                        privacyPolicy to SendMessageAction(this, 3),
                    ),
                    color = requireContext().getColor(R.color.base_brook)
                )
            // LinkMovementMethod lets taps reach the clickable spans, and a transparent highlight
            // colour suppresses the tap highlight.
            requireBinding().appMainTerms.movementMethod = LinkMovementMethod.getInstance()
            requireBinding().appMainTerms.highlightColor = Color.TRANSPARENT

            // The captcha notice gets the same link handling as the terms text.
            requireBinding().messageRecaptcha.message.text = warningCaptchaMessage
            requireBinding().messageRecaptcha.message.movementMethod = LinkMovementMethod.getInstance()
            requireBinding().messageRecaptcha.message.highlightColor = Color.TRANSPARENT

            // For example, with no token all five holders appear; with a token and syndicated true
            // they appear as well.
            requireBinding().firstNameHolder.isVisible = true
            requireBinding().lastNameHolder.isVisible = true
            requireBinding().emailHolder.isVisible = true
            requireBinding().phoneHolder.isVisible = true
            requireBinding().messageHolder.isVisible = true

            // On a syndicated listing the contact fields show but the terms text and captcha
            // notice are hidden; without a token on a normal listing both are shown.
            requireBinding().appMainTerms.isVisible = !syndicated
            requireBinding().holderMessageRecaptcha.isVisible = !syndicated

            // Every contact field follows the same steps: a MessageTextWatcher, a FieldValidator
            // over the matching view model value that is stored back on the view model,
            // registration with disposables, and a binding with validateNow = false.
            requireBinding().firstName.addTextChangedListener(MessageTextWatcher(this, 0))
            requireViewModel().let { viewModel ->
                val emptyNameError = getString(R.string.first_name_required)
                val validator = FieldValidator(viewModel.firstName)
                addRequiredRule(emptyNameError, validator)
                viewModel.nameValidator = validator
                viewModel.disposables.addValidator(validator)
                requireBinding().firstName.bindTextValidator(
                    viewLifecycleOwner,
                    viewModel.nameValidator,
                    validateNow = false
                )
            }

            requireBinding().lastName.addTextChangedListener(MessageTextWatcher(this, 1))
            requireViewModel().let { viewModel ->
                val emptyNameError = getString(R.string.last_name_required)
                val validator = FieldValidator(viewModel.lastName)
                addRequiredRule(emptyNameError, validator)
                viewModel.lastNameValidator = validator
                viewModel.disposables.addValidator(validator)
                requireBinding().lastName.bindTextValidator(
                    viewLifecycleOwner,
                    viewModel.lastNameValidator,
                    validateNow = false
                )
            }

            requireBinding().phone.addTextChangedListener(MessageTextWatcher(this, 2))
            requireViewModel().let { viewModel ->
                val phoneError = getString(R.string.phone_is_not_valid)
                val validator = FieldValidator(viewModel.phone)
                // The phone validator has only a NotEmptyRule, so no rule here checks the number's
                // format.
                validator.addRule(NotEmptyRule(phoneError, 1))
                viewModel.phoneValidator = validator
                viewModel.disposables.addValidator(validator)
                requireBinding().phone.bindTextValidator(
                    viewLifecycleOwner,
                    viewModel.phoneValidator,
                    validateNow = false
                )
            }

            requireBinding().email.addTextChangedListener(MessageTextWatcher(this, 3))
            requireViewModel().let { viewModel ->
                val emptyEmailError = getString(R.string.please_enter_your_email_address)
                val validEmailError = getString(R.string.please_enter_valid_email_address)
                val validator = FieldValidator(viewModel.email)
                // The empty check is added before the Patterns.EMAIL_ADDRESS regex, and each has
                // its own error message.
                validator.addRule(NotEmptyRule(emptyEmailError, 0))
                validator.addRule(RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), validEmailError, 0))
                viewModel.emailValidator = validator
                viewModel.disposables.addValidator(validator)
                requireBinding().email.bindTextValidator(
                    viewLifecycleOwner,
                    viewModel.emailValidator,
                    validateNow = false
                )
            }
        }
        // This sits outside the branch, so with a token on a non-syndicated listing the message
        // validator is the only one built and assigned here.
        requireBinding().message.addTextChangedListener(MessageTextWatcher(this, 4))
        requireViewModel().let { viewModel ->
            val emptyMessageError = getString(R.string.please_enter_message)
            val validator = FieldValidator(viewModel.message)
            addRequiredRule(emptyMessageError, validator)
            viewModel.messageValidator = validator
            viewModel.disposables.addValidator(validator)
            requireBinding().message.bindTextValidator(
                viewLifecycleOwner,
                viewModel.messageValidator,
                validateNow = false
            )
        }

        requireBinding().buttonSendMessage.setOnClickListener(SendMessageClickListener(this, 2))

        // All three observers are tied to viewLifecycleOwner, so they stop with the view rather
        // than with the fragment.
        requireViewModel().disposables.observe(viewLifecycleOwner, FormValidityObserver(this, 18))
        requireViewModel().messageSendStatus.observe(
            viewLifecycleOwner,
            FunctionObserver(SendMessageResultCallback(this, 3), 29)
        )
        // The region code offset result goes to the same SendMessageResultCallback class as the
        // send status, with a different index.
        requireViewModel().regionCodeOffsetLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(SendMessageResultCallback(this, 4), 29)
        )
    }
}
