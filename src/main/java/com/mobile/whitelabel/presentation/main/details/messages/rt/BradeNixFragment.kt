/*
 * Builds the request-a-tour form. It reads the landlord's phone, the listing and the landlord's
 * name from the intent. It shows today and a selectable second day, each with morning, afternoon
 * and evening slot checkboxes, and wires each control to helper classes that receive this
 * fragment. Guests (no token) also get name, phone and email fields, terms links and a captcha
 * notice. Every field's FieldValidator goes into the view model's dateSelectionLock, whose
 * combined validity enables the send button. For guests, sending first passes through the captcha
 * unless it is already validated.
 */
package com.mobile.whitelabel.presentation.main.details.messages.rt

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.RadioButton
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentDetailsBradeNixBinding
import com.mobile.whitelabel.models.user.User
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import datastore.AppDataStore
import phoneformat.provideSmsPhoneNumberFormatter
import app.bradenix.BradeNixDateCheckListener
import app.bradenix.BradeNixFinishListener
import app.bradenix.BradeNixSecondDateCheckListener
import app.bradenix.BradeNixTextWatcher
import app.bradenix.BradeNixResultHandler
import app.bradenix.BradeNixClickListener
import app.bradenix.BradeNixViewModel
import validation.bindTextValidator
import android.telephony.PhoneNumberFormattingTextWatcher
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator
import util.ValidatorUtils.addRequiredRule
import java.time.ZonedDateTime
import java.util.TimeZone

class BradeNixFragment :
    BaseFragment<FragmentDetailsBradeNixBinding, BradeNixViewModel>(BradeNixViewModel::class) {
    /**
     * Holds the label and moment of the day shown on the dateTwo button. onViewReady first sets it
     * to the first pair from getDates, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secondDate: Pair<String, ZonedDateTime>

    /**
     * Lazy, so the context is only needed on first use, which is when the phone watcher is
     * attached in onViewReady.
     */
    val phoneFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        provideSmsPhoneNumberFormatter(requireContext())
    }

    /**
     * Filled from the intent in onParseIntent; each one is an empty string when its extra is
     * missing.
     */
    var phoneNumber = ""
    var partnerListingId = ""
    var landlordName = ""

    /** The title of the chat opened after the request is sent: the landlord's name. */
    val chatTitle: String get() = landlordName

    /** The chosen time slots of the first date (UTC timestamps). */
    val dateOneTimes = ArrayList<String>()

    /** The chosen time slots of the second date (UTC timestamps), kept across date changes. */
    val dateTwoTimes = ArrayList<String>()

    /** The listing the showing is requested for. */
    val listingId: String get() = partnerListingId

    /**
     * Starts as the device zone; onViewReady replaces it with the signed-in user's zone.
     */
    var zoneId: String = TimeZone.getDefault().id

    val dateFields = arrayListOf<RadioButton>()
    val timeFields = arrayListOf<View>()

    /**
     * Missing extras become empty strings, so the checks and labels below never see null.
     */
    override fun onParseIntent(intent: Intent) {
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""
        partnerListingId = intent.getStringExtra("partnerListingId") ?: ""
        landlordName = intent.getStringExtra("landlordName") ?: ""
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val viewModel = requireViewModel()
        // The dial icon appears only when a landlord phone is present. ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call.
        if (phoneNumber.isNotEmptyAndBlank()) {
            requireBinding().phoneIcon.visibility = View.VISIBLE
            requireBinding().phoneIcon.setOnClickListener {
                val dial = "tel:$phoneNumber"
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dial)))
            }
        }
        requireBinding().recipient.text = landlordName

        // The formatting watcher is attached whether or not the phone field is shown, using the
        // formatter's region code.
        requireBinding().phone.addTextChangedListener(PhoneNumberFormattingTextWatcher(phoneFormatter.regionCode))

        requireBinding().cancel.setOnClickListener {
            requireActivity().finish()
        }

        // For a signed-in user the user's time zone is used; the device zone stays when there is
        // no user or the user has no zone.
        if ((dataStore as AppDataStore).hasToken()) {
            val user = (dataStore as AppDataStore).getUserDataFlow().value as User?
            zoneId = user?.timeZone ?: TimeZone.getDefault().id
        }

        // This single "now" gives today's label and is handed to the three first-date listeners,
        // so today's slots are judged against the same moment for the life of the view.
        val currentTz = java.time.ZonedDateTime.now(java.time.ZoneId.of(zoneId))

        val tomorrow = getString(R.string.label_tomorrow)
        // getDates receives the localized "tomorrow" label and the current zoned time. It returns
        // the (label, date) pairs offered for the second date, and the first pair is the default.
        val datePair = viewModel.getDates(tomorrow, currentTz)

        secondDate = datePair[0]
        // The label joins the localized "today" with the full date pattern, as in "Today, <full
        // date>".
        requireBinding().dateOne
            .text = "${getString(R.string.label_today)}, ${viewModel.dateUtil.formatDate(currentTz, DatePattern.FULL_DATE_PATTERN)}"
        requireBinding().dateTwo.text = secondDate.first

        requireBinding().dateOneMorning.title.text = getString(R.string.label_morning)
        requireBinding().dateOneAfternoon.title.text = getString(R.string.label_afternoon)
        requireBinding().dateOneEvening.title.text = getString(R.string.label_evening)
        requireBinding().dateTwoMorning.title.text = getString(R.string.label_morning)
        requireBinding().dateTwoAfternoon.title.text = getString(R.string.label_afternoon)
        requireBinding().dateTwoEvening.title.text = getString(R.string.label_evening)

        // The first-date listeners take codes morning 1, afternoon 2, evening 0, which differ from
        // the second-date codes (morning 0, afternoon 1, evening 2). The meaning of each code
        // lives in the listener classes, so keep these pairings when rewiring.
        requireBinding().dateOneMorning.checkBox
            .setOnCheckedChangeListener(BradeNixDateCheckListener(1, this, currentTz))

        requireBinding().dateOneAfternoon.checkBox
            .setOnCheckedChangeListener(BradeNixDateCheckListener(2, this, currentTz))

        requireBinding().dateOneEvening.checkBox
            .setOnCheckedChangeListener(BradeNixDateCheckListener(0, this, currentTz))

        requireBinding().dateTwoMorning.checkBox
            .setOnCheckedChangeListener(BradeNixSecondDateCheckListener(this, 0))

        requireBinding().dateTwoAfternoon.checkBox
            .setOnCheckedChangeListener(BradeNixSecondDateCheckListener(this, 1))

        requireBinding().dateTwoEvening.checkBox
            .setOnCheckedChangeListener(BradeNixSecondDateCheckListener(this, 2))

        requireBinding().dateTwo.setOnClickListener {
            // The days offered for the second date; the chosen one updates the label and the slots.
            android.app.AlertDialog.Builder(requireContext())
                .setItems(datePair.map { it.first }.toTypedArray()) { _, which ->
                    BradeNixResultHandler(this, BradeNixResultHandler.ADAPTER_UPDATE).invoke(datePair[which])
                }
                .show()
        }


        // Only guests get the contact fields, the terms text and the captcha notice.
        if (!(viewModel.dataStore as AppDataStore).hasToken()) {
            val termsLabel = getString(R.string.label_terms_and_conditions)
            val privacyLabel = getString(R.string.privacy_policy)
            // The terms label is linked to BradeNixFinishListener code 1 and the privacy label to
            // code 3, both tinted with base_brook.
            requireBinding().appMainTerms.text =
                getString(R.string.terms_of_use_details_messages, termsLabel, privacyLabel).let { it ->
                        SpannableString(it)
                            .addClickableSpan(
                                Pair(termsLabel, BradeNixFinishListener(this, 1)),
                                Pair(privacyLabel, BradeNixFinishListener(this, 3)),
                                color = requireContext().getColor(R.color.base_brook)
                            )
                    }

            // Clickable spans only receive taps with LinkMovementMethod; the transparent highlight
            // removes the tinted box drawn on tap.
            requireBinding().appMainTerms.movementMethod = LinkMovementMethod.getInstance()
            requireBinding().appMainTerms.highlightColor = Color.TRANSPARENT

            requireBinding().messageRecaptcha.message.text = warningCaptchaMessage
            requireBinding().messageRecaptcha.message.movementMethod = LinkMovementMethod.getInstance()
            requireBinding().messageRecaptcha.message.highlightColor = Color.TRANSPARENT

            requireBinding().nameHolder.visibility = View.VISIBLE
            requireBinding().emailHolder.visibility = View.VISIBLE
            requireBinding().phoneHolder.visibility = View.VISIBLE
            requireBinding().messageHolder.visibility = View.VISIBLE
            requireBinding().appMainTerms.visibility = View.VISIBLE
            requireBinding().holderMessageRecaptcha.visibility = View.VISIBLE

            // Each field follows the same steps: a text watcher with its code, a FieldValidator
            // over one of the view model's result holders, its rules, a view model property,
            // registration in dateSelectionLock and binding to the EditText. Name uses
            // afternoonResult and morningTimes, phone uses eveningResult and afternoonTimes, and
            // email uses dateResult and eveningTimes.
            requireBinding().name.addTextChangedListener(BradeNixTextWatcher(this, 1))
            val nameValidator = FieldValidator(viewModel.afternoonResult)
            addRequiredRule(getString(R.string.please_enter_name), nameValidator)
            viewModel.morningTimes = nameValidator
            viewModel.dateSelectionLock.add(nameValidator)
            requireBinding().name.bindTextValidator(viewLifecycleOwner, viewModel.morningTimes, false)

            requireBinding().phone.addTextChangedListener(BradeNixTextWatcher(this, 2))
            val phoneValidator = FieldValidator(viewModel.eveningResult)
            phoneValidator.addRule(NotEmptyRule(getString(R.string.phone_is_not_valid), 1))
            viewModel.afternoonTimes = phoneValidator
            viewModel.dateSelectionLock.add(phoneValidator)
            requireBinding().phone.bindTextValidator(viewLifecycleOwner, viewModel.afternoonTimes, false)

            requireBinding().email.addTextChangedListener(BradeNixTextWatcher(this, 3))
            val emptyEmailError = getString(R.string.please_enter_your_email_address)
            val validEmailError = getString(R.string.please_enter_valid_email_address)
            val emailValidator = FieldValidator(viewModel.dateResult)
            emailValidator.addRule(NotEmptyRule(emptyEmailError, 0))
            emailValidator.addRule(RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), validEmailError, 0))
            viewModel.eveningTimes = emailValidator
            viewModel.dateSelectionLock.add(emailValidator)
            requireBinding().email.bindTextValidator(viewLifecycleOwner, viewModel.eveningTimes, false)
        }

        // The message is required for everyone, so for a signed-in user it is the only validator
        // this screen adds to dateSelectionLock. Its validator wraps selectedDate and is stored in
        // dateTimes.
        requireBinding().message.addTextChangedListener(BradeNixTextWatcher(this, 0))
        val messageValidator = FieldValidator(viewModel.selectedDate)
        addRequiredRule(getString(R.string.please_enter_message), messageValidator)
        viewModel.dateTimes = messageValidator
        viewModel.dateSelectionLock.add(messageValidator)
        requireBinding().message.bindTextValidator(viewLifecycleOwner, viewModel.dateTimes, false)

        // Every path ends in the same SEND click listener; only guests may have to pass the
        // captcha first.
        requireBinding().buttonSendRequest.setOnClickListener {
            if (!(dataStore as AppDataStore).hasToken()) {
                // Once the captcha has been validated, it is not run again until a successful send
                // resets the flag below.
                if (requireViewModel().captchaValidated)
                    BradeNixClickListener(this, BradeNixClickListener.SEND).onClick(it)
                else
                    requireViewModel().processRecaptcha { BradeNixClickListener(this, BradeNixClickListener.SEND).onClick(it) }
            } else {
                BradeNixClickListener(this, BradeNixClickListener.SEND).onClick(it)
            }
        }

        // The send button follows the combined validity of every validator registered above.
        viewModel.dateSelectionLock.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().buttonSendRequest.isEnabled = isValid
        }

        // The send result: progress stops, a success shows the confirmation (closing the screen)
        // and clears the captcha, an error is shown (BradeNixResultHandler's Res branch).
        viewModel.sendResult.observe(viewLifecycleOwner) {
            if (it is com.mobile.whitelabel.models.Res.SUCCESS<*>) requireViewModel().captchaValidated = false
            BradeNixResultHandler(this, BradeNixResultHandler.SEND_MESSAGE_RESPONSE).invoke(it)
        }
    }
}
