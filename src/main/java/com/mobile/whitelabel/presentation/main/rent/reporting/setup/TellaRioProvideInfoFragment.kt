/*
 * Collects the user's first name, last name, date of birth and social security number for rent
 * reporting setup, with each field validated through the view model. onViewReady wires the toolbar
 * and bottom bar and builds the clickable terms label. It then configures a shared date picker
 * whose picks are formatted into the date-of-birth field, and binds the validators. Both the view
 * model's loading state and its combined validation state drive the continue button. The names are
 * prefilled last, after their watchers and validators are attached.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting.setup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs

import app.ui.calendar.CalendarType2
import app.tellario.ProvideInfoLambda
import app.tellario.TellaRioTextWatcher
import app.datetime.DateUtil
import app.ui.calendar.DateLimit
import com.mobile.whitelabel.databinding.LayoutBottomNavigationBinding
import com.mobile.whitelabel.databinding.LayoutTermsConditionsAgreeingBinding
import validation.FieldValidationObserver
import app.ui.calendar.DatePickerHelper

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.FragmentTellaRioInfoBinding
import com.tenantcloud.tenant.R

import app.ratings.PhoneNumberFormatter

import app.tellario.TellaRioProvideInfoFragmentArgs
import app.tellario.TellaRioSetupViewModel

import validation.bindTextValidator

class TellaRioProvideInfoFragment :
    BaseFragment<FragmentTellaRioInfoBinding, TellaRioSetupViewModel>(
        TellaRioSetupViewModel::class
    ) {
    val setupViewModel: TellaRioProvideInfoFragmentArgs by navArgs()

    /**
     * The picker is created lazily because requireContext works only once the fragment is
     * attached. Every use goes through value, so all calls share one instance.
     */
    val calendarLazy = lazy {
        DatePickerHelper(requireContext())
    }

    /**
     * This is registered when the fragment is constructed, since activity result launchers must be
     * registered before the fragment is started. Its result callback does nothing.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.setText(getString(R.string.rent_reporting))

        click(requireBinding().toolbar.cancel) {
            exitFlowDialog()
        }

        with(requireBinding().bottomNavigation) {
            // The container getter maps to the bottom bar's back button, so showing it and tapping
            // it both act on that button.
            container.isVisible = true
            container.setOnClickListener {
                exitFlowDialog()
            }

            click(continueButton) {
                // The form and this screen's setup choices go to checkout as a subscription
                // (ProvideInfoLambda type 4).
                ProvideInfoLambda(this@TellaRioProvideInfoFragment, 4).invoke()
            }
        }

        with(requireBinding().termsConditionsAgreeing) {
            val privacyPolicyText = getString(R.string.privacy_policy)
            val termsOfUseText = getString(R.string.label_terms_and_conditions)

            val text = getString(
                R.string.rent_reporting_terms_of_use,
                privacyPolicyText,
                termsOfUseText,
            )

            // The link phrases are formatted into the sentence and also passed with their actions,
            // pairing each visible phrase with what a tap on it does.
            label.text = SpannableString(text).addClickableSpan(
                privacyPolicyText to {
                    openPrivacyPolicy()
                },
                termsOfUseText to {
                    openTermsAndConditions()
                },
                color = requireContext().getColor(R.color.base_brook),
            )

            // LinkMovementMethod makes the spans respond to taps. The transparent highlight keeps
            // a pressed link from being tinted.
            label.movementMethod = LinkMovementMethod.getInstance()
            label.highlightColor = Color.TRANSPARENT
        }

        (calendarLazy.value).apply {
            // The picker's date limit is set before it can first be shown.
            setCalendarType(CalendarType2(null))
        }

        requireViewModel().initDateOfBirthValidator(
            getString(R.string.date_of_birth_is_required)
        )

        requireBinding().dateOfBirth.setOnClickListener {
            calendarLazy.value.show()
        }
        // Tapping the field and tapping its end icon open the same picker.
        requireBinding().dateOfBirthHolder.endIconCopyMode {
            calendarLazy.value.show()
        }

        (calendarLazy.value).setOnDateSetListener {
            // The new date is read back from the picker's selected date rather than from the
            // listener's argument.
            updateDateOfBirth()
        }

        // This runs once at start, so the field shows whatever the picker already holds before any
        // pick is made.
        updateDateOfBirth()

        // Any edit clears the shared validation errors. Each text field below adds the same
        // clearing listener.
        requireBinding().dateOfBirth.addTextChangedListener {
            requireViewModel().validators.clearError()
        }
        // The picked date is copied into the view model, where its validator reads it.
        requireBinding().dateOfBirth.addTextChangedListener(TellaRioTextWatcher(this, 3))

        requireViewModel().loading.observe(viewLifecycleOwner) {
            // Continue is disabled while loading. The validators observer below writes the same
            // flag, so whichever emits last decides it.
            requireBinding().bottomNavigation.continueButton.isEnabled = !it
        }
        with(requireBinding().firstName) {
            this.addTextChangedListener {
                requireViewModel().validators.clearError()
            }

            // The validator gets a required message, a minimum length from resources paired with
            // that same message, and a letters-only message. Calling start revalidates the current
            // text right after binding.
            this.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().firstNameValidator(
                    getString(R.string.first_name_required),
                    resources.getInteger(R.integer.rr_first_name_min_length) to
                        getString(R.string.first_name_required),
                    getString(R.string.must_contain_only_letters),
                ),
                false,
            ).start()
        }

        with(requireBinding().lastName) {
            this.addTextChangedListener {
                requireViewModel().validators.clearError()
            }

            // This matches the first name setup, but without the letters-only rule.
            this.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().lastNameValidator(
                    getString(R.string.last_name_required),
                    resources.getInteger(R.integer.rr_last_name_min_length) to
                        getString(R.string.last_name_required),
                ),
                false,
            ).start()
        }

        with(requireBinding().socialSecurityNumber) {
            this.addTextChangedListener {
                requireViewModel().validators.clearError()
            }

            this.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().ssnValidator(
                    getString(R.string.please_enter_ssn),
                    getString(R.string.field_must_be_nine_digits),
                    resources.getInteger(R.integer.ssn_max_length),
                ),
                false,
            )
        }

        // Continue is enabled only while the combined validators report valid.
        requireViewModel().validators.observe(viewLifecycleOwner) { isValid ->
            requireBinding().bottomNavigation.continueButton.isEnabled = isValid
        }

        requireBinding().socialSecurityNumber.addTextChangedListener(PhoneNumberFormatter())

        // The names come from the stored user's current value. A null user or name sets null text,
        // which leaves the field empty.
        requireBinding().firstName.setText(requireViewModel().dataStore.getUserData().value?.firstName)
        requireBinding().lastName.setText(requireViewModel().dataStore.getUserData().value?.lastName)
    }

    /** Leaving the flow goes back to the rent reporting screen (ProvideInfoLambda type 1). */
    fun exitFlowDialog() {
        ProvideInfoLambda(this, 1).invoke()
    }

    /** The privacy policy and the terms of use in the browser (ProvideInfoLambda types 2 and 3). */
    fun openPrivacyPolicy() {
        ProvideInfoLambda(this, 2).invoke()
    }

    fun openTermsAndConditions() {
        ProvideInfoLambda(this, 3).invoke()
    }

    /** The views, the picker's calls and the date format under the names this screen's code uses. */
    private val LayoutBottomNavigationBinding.container get() = backButton
    private val LayoutTermsConditionsAgreeingBinding.label get() = textView
    private fun DatePickerHelper.setCalendarType(type: DateLimit) { calendarType = type }
    private fun DatePickerHelper.show() = showPicker()
    private fun DatePickerHelper.setOnDateSetListener(listener: (Any) -> Unit) { onDateSetListener = listener }
    private fun FieldValidationObserver.start() = revalidate()
    private fun DateUtil.formatDate(millis: Long?) = formatMillis(millis)

    /**
     * Formats the picker's selected millis with the view model's date utility and writes the
     * result into the field. That write fires the text watchers attached in onViewReady.
     */
    fun updateDateOfBirth() {
        val date = calendarLazy.value.selectedDate

        requireBinding().dateOfBirth.setText(requireViewModel().dateUtil.formatDate(date))
    }
}
