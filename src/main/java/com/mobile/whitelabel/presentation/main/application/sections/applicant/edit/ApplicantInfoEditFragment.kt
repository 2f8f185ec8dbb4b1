/*
 * Shows and edits an applicant's personal details: onViewReady fills every field from
 * ApplicantInfoViewModel, wires the two date pickers, the avatar image picker and per-field
 * validators, and then observes the submit result. Most click, back-press, date and result
 * handling goes to ApplicantInfoEditAction and ApplicantInfoEditCallback objects, each built with
 * this fragment and an integer kind that selects the behaviour. A single Save observer is attached
 * to either errorEvents or navigationEvents, depending on the company switch. Field values are set
 * before most text watchers are added, and each validator is set up on the view model before it is
 * bound to its field.
 */
package com.mobile.whitelabel.presentation.main.application.sections.applicant.edit

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import applicantedit.ApplicantInfoEditAction
import applicantedit.ApplicantInfoEditCallback
import applicantedit.ApplicantInfoTextWatcher
import app.applicantinfo.ApplicantInfoViewModel
import app.tasks.AvatarLoader
import validation.bindTextValidator
import applicantedit.bindTextValidator
import applicantedit.activate
import app.ui.calendar.CalendarType2
import app.ui.calendar.DatePickerHelper
import app.ui.calendar.DateLimitType
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.FragmentPersonalInfoEditBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import backpress.addBackPressCallback
import permissions.PermissionManager
import java.lang.ref.WeakReference

class ApplicantInfoEditFragment :
    BaseFragment<FragmentPersonalInfoEditBinding, ApplicantInfoViewModel>(ApplicantInfoViewModel::class) {

    /**
     * Created on first access under a lock; in the code shown, only its regionCode is read, for
     * the phone field's NullTextWatcher.
     */
    private val phoneFormatter = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhoneNumberFormatter("US") }
    /**
     * The fragment is held through a WeakReference, so this manager does not keep the fragment
     * reachable on its own.
     */
    private val permissionManager = PermissionManager(WeakReference(this))
    /**
     * Starts as true and is replaced in onViewReady by whether the loaded applicant has a photo
     * URL.
     */
    private var hasPhoto = true

    /**
     * lazy receives the action object itself as its initializer, so kind 5 runs only on the first
     * read of dateOfBirthPicker; the getter then casts the result to DatePickerHelper.
     */
    private val dateOfBirthPickerLazy = lazy(ApplicantInfoEditAction(this, 5))

    private val preferredMoveInDatePickerLazy = lazy(ApplicantInfoEditAction(this, 6))

    /**
     * Registration happens at construction, as the Activity Result API requires it to happen
     * before the fragment is started; every gallery pick started by startImagePick returns here.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ApplicantInfoEditCallback(this, 6)(it) }

    /**
     * One observer instance is moved between two sources, so it listens to at most one of them at
     * a time. Save is enabled while the whole form passes.
     */
    private val observer = Observer<Boolean> { isValid -> requireBinding().bottomNavigation.save.isEnabled = isValid }

    /**
     * The cast fails with ClassCastException if initializer kind 5 ever returns something other
     * than a DatePickerHelper.
     */
    val dateOfBirthPicker: DatePickerHelper
        get() = dateOfBirthPickerLazy.value as DatePickerHelper

    val preferredMoveInDatePicker: DatePickerHelper
        get() = preferredMoveInDatePickerLazy.value as DatePickerHelper

    // Company applicants are validated through navigationEvents, individuals through errorEvents.
    private fun switchToNavigationEvents() {
        // Removing first keeps the observer attached to one source. Calling this again while
        // already switched is harmless, because observe with the same observer and owner is
        // ignored.
        requireViewModel().errorEvents.removeObserver(this.observer)
        // A newly attached observer receives the source's latest value, if one was set, so Save is
        // re-evaluated as soon as the mode changes.
        requireViewModel().navigationEvents.observe(viewLifecycleOwner, this.observer)
    }

    private fun switchToErrorEvents() {
        requireViewModel().navigationEvents.removeObserver(this.observer)
        requireViewModel().errorEvents.observe(viewLifecycleOwner, this.observer)
    }

    /**
     * The picker's intent is launched for a result, which ApplicantInfoEditCallback kind 6
     * takes.
     */
    private fun startImagePick(imageProvider: ImageProvider) {
        ImagePicker.with(this).provider(imageProvider).createIntent { activityResultLauncher.launch(it) }
    }

    /**
     * Runs the setup in dependency order: required hints, then field values, then pickers and
     * avatar, then validators, and last the submit and trailing-validator observers.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().liveData.observe(viewLifecycleOwner) { ApplicantInfoEditCallback(this, 3)(it) }
        // With no application details, the initial state is marked SUCCESS(Unit) straight away.
        if (requireViewModel().applicationDetails == null) {
            requireViewModel().initialLiveData.value = Res.SUCCESS(Unit)
        }
        // The back-press callback is scoped to the view lifecycle, so it is dropped with the view;
        // the toolbar cancel below skips it and navigates up directly.
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            ApplicantInfoEditCallback(this@ApplicantInfoEditFragment, 7)(null)
        }
        requireBinding().toolbar.title.text = getString(R.string.personal_info)
        requireBinding().toolbar.cancel.setOnClickListener { findNavController().navigateUp() }
        click(requireBinding().bottomNavigation.back, 300L) { ApplicantInfoEditAction(this, 4)() }
        requireBinding()
            .displayAsCompanySwitch
            .setOnCheckedChangeListener { _, isChecked ->
                // A company shows its name field and is validated with it.
                requireBinding().expandableLayoutCompany.isExpanded = isChecked
                // The listener fires only when the checked state changes, which is why onViewReady
                // also switches explicitly after setting the initial state.
                if (isChecked) switchToNavigationEvents() else switchToErrorEvents()
            }

        // A null setup, or a field entry without required set to true, counts as optional. Each of
        // the following hint blocks follows the same rule.
        if (requireViewModel().setup?.middleName?.required == true) {
            requireBinding().middleNameHolder.hint =
                getString(R.string.hint_required_middle_name)
        } else {
            requireBinding().middleNameHolder.hint = getString(R.string.hint_middle_name)
        }

        if (requireViewModel().setup?.dateOfBirth?.required == true) {
            requireBinding().dateOfBirthHolder.hint =
                getString(R.string.hint_required_date_of_birth)
        } else {
            requireBinding().dateOfBirthHolder.hint =
                getString(R.string.date_of_birth)
        }

        if (requireViewModel().setup?.phone?.required == true) {
            requireBinding().phoneHolder.hint =
                getString(R.string.hint_phone_number)
        } else {
            requireBinding().phoneHolder.hint =
                getString(R.string.phone_number)
        }

        if (requireViewModel().setup?.preferredMoveInDate?.required == true) {
            requireBinding().preferredMoveInDateHolder.hint =
                getString(R.string.hint_required_preferred_move_in_date)
        } else {
            requireBinding().preferredMoveInDateHolder.hint =
                getString(R.string.hint_optional_preferred_move_in_date)
        }

        if (requireViewModel().setup?.about?.required == true) {
            requireBinding().shortBioHolder.hint =
                getString(R.string.hint_required_short_bio)
        } else {
            requireBinding().shortBioHolder.hint =
                getString(R.string.hint_optional_short_bio)
        }

        click(requireBinding().bottomNavigation.save, 300L) { ApplicantInfoEditAction(this, 0)() }

        hasPhoto = requireViewModel().applicantInfo?.photo != null

        // Only the gallery provider is offered when the avatar is tapped.
        requireBinding().avatarBlock.imageHolder.setOnClickListener { startImagePick(ImageProvider.GALLERY) }

        // This watcher is attached before the phone text is set below, so the stored phone number
        // passes through it, unlike the fields watched later.
        requireBinding().phone.addTextChangedListener(NullTextWatcher((phoneFormatter.value as PhoneNumberFormatter).regionCode))
        requireBinding().firstName.setText(requireViewModel().resolveFirstName())
        // Last name and email fall back to the signed-in user's values; middle name, company name,
        // bio and phone have no fallback and stay empty when absent.
        requireBinding().lastName.setText(
            requireViewModel().applicantInfo
                ?.brideVelName
                ?.lastName ?: requireViewModel().user?.lastName
        )
        requireBinding().middleName.setText(
            requireViewModel()
                .applicantInfo
                ?.brideVelName
                ?.middleName
        )
        requireBinding().email.setText(
            requireViewModel().applicantInfo?.email ?: requireViewModel().user?.email
        )
        requireBinding().companyName.setText(
            requireViewModel().applicantInfo?.brideVelName?.companyName
        )
        requireBinding().shortBio.setText(requireViewModel().applicantInfo?.about)
        requireBinding().phone.setText(requireViewModel().applicantInfo?.phone)
        // With no applicant info or no company flag, the form opens in individual mode.
        val isCompany =
            requireViewModel().applicantInfo?.brideVelName?.isCompany
                ?: false
        // Setting the switch can fire the listener above, which expands the company block and
        // switches the Save observer; the explicit switch that follows covers the case where the
        // state does not change.
        requireBinding().displayAsCompanySwitch.isChecked = isCompany
        if (isCompany) {
            switchToNavigationEvents()
        } else {
            switchToErrorEvents()
        }

        // The stored birthday is ISO 8601 with milliseconds, read in the account's zone, in which
        // it is shown and saved. A missing birthday leaves the picker with no selected date.
        dateOfBirthPicker.selectedDate =
            requireViewModel().applicantInfo?.birthday?.let { dob ->
                requireViewModel().dateUtil.toEpochMillis(
                    dob,
                    DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
                    true
                )
            }
        // An applicant is an adult: the latest date of birth is 18 years ago.
        dateOfBirthPicker.calendarType = CalendarType2()
        // Kind 1 handles dates chosen for the birth date; kind 2 below handles the move-in date.
        dateOfBirthPicker.onDateSetListener = ApplicantInfoEditCallback(this, 1)

        requireBinding().dateOfBirth.setOnClickListener { dateOfBirthPicker.showPicker() }

        requireBinding().dateOfBirthHolder.endIconCopyMode { ApplicantInfoEditAction(this, 1)() }

        // Both dates are shown as FULL_DATE_PATTERN; an empty date shows nothing.
        requireBinding().dateOfBirth.setText(requireViewModel().dateUtil.formatMillis(
            dateOfBirthPicker.selectedDate,
            DatePattern.FULL_DATE_PATTERN
        ))

        // The move-in date comes already converted to millis from the view model, unlike the
        // birthday, which is parsed here. It uses DateLimitType.NONE rather than the birth date's
        // CalendarType2.
        preferredMoveInDatePicker.selectedDate = requireViewModel().preferredMoveInDateMillis
        preferredMoveInDatePicker.calendarType = DateLimitType.NONE
        preferredMoveInDatePicker.onDateSetListener = ApplicantInfoEditCallback(this, 2)

        requireBinding().preferredMoveInDate.setOnClickListener { preferredMoveInDatePicker.showPicker() }

        requireBinding().preferredMoveInDateHolder.endIconCopyMode { ApplicantInfoEditAction(this, 2)() }
        requireBinding().preferredMoveInDate.setText(
            requireViewModel().dateUtil.formatMillis(
                preferredMoveInDatePicker.selectedDate,
                DatePattern.FULL_DATE_PATTERN
            ))
        // The resolved first name is passed alongside the photo URL; the URL may be null when the
        // applicant has none.
        val avatarLoader = AvatarLoader(
            requireActivity(),
            requireViewModel().resolveFirstName(),
            2
        )
        avatarLoader.imageUrl = requireViewModel().applicantInfo?.photo
        avatarLoader.loadInto(requireBinding().avatarBlock.imageAvatar)
        // Called after the avatar has been loaded into the image view.
        requireViewModel().setupAvatar()

        // Each minimum is read once from resources and used for both the validator and its
        // message, so the message and the check always show the same number.
        val firstNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_first_name_min_value)
        val middleNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_middle_name_min_value)
        val lastNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_last_name_min_value)

        // All text fields were filled above, before these watchers are added, so the initial
        // values do not go through ApplicantInfoTextWatcher.
        with(requireBinding()) {
            // Each field gets its own watcher kind: first name uses 8, and the remaining fields
            // use 0 to 7 in the order they appear below.
            firstName.addTextChangedListener(
                ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 8)
            )
            // Each setup call runs before its validator property is read for binding, so the field
            // is bound to the validator as setup left it.
            requireViewModel().setupFirstNameValidator(
                firstNameRequiredError = getString(R.string.first_name_required),
                errorMatching = getString(R.string.please_enter_valid_information),
                minError = getString(R.string.must_be_more_than, firstNameMinLength.toString()),
                minLength = firstNameMinLength
            )
            firstName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().firstNameValidator,
                markInitialAsError = false
            ).activate()
            lastName.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 0))
            requireViewModel().setupLastNameValidator(
                lastNameRequiredError = getString(R.string.last_name_required),
                errorMatching = getString(R.string.please_enter_valid_information),
                minError = getString(R.string.must_be_more_than, lastNameMinLength.toString()),
                minLength = lastNameMinLength
            )
            lastName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().lastNameValidator,
                markInitialAsError = false
            ).activate()
            middleName.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 1))
            requireViewModel().setupMiddleNameValidator(
                middleNameRequiredError = getString(R.string.middle_name_required),
                errorMatching = getString(R.string.please_enter_valid_information),
                minError = getString(R.string.must_be_more_than, middleNameMinLength.toString()),
                minLength = middleNameMinLength
            )
            middleName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().middleNameValidator,
                markInitialAsError = false
            ).activate()
            phone.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 2))
            // Phone and email validators take only empty and format messages, with no minimum
            // length.
            requireViewModel().setupPhoneValidator(
                emptyError = getString(R.string.please_enter_phone_number),
                phoneError = getString(R.string.phone_is_not_valid)
            )
            phone.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().phoneValidator,
                markInitialAsError = false
            ).activate()
            email.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 3))
            requireViewModel().setupEmailValidator(
                emptyEmailError = getString(R.string.please_enter_email_address),
                validEmailError = getString(R.string.please_enter_valid_email_address)
            )
            email.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().emailValidator,
                markInitialAsError = false
            ).activate()
            shortBio.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 4))
            requireViewModel().setupShortBioValidator(
                shortBioError = getString(R.string.please_enter_short_bio)
            )
            // The view model exposes the short-bio validator as aboutValidator, matching the about
            // field it is filled from.
            shortBio.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().aboutValidator,
                markInitialAsError = false
            ).activate()
            companyName.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 5))
            requireViewModel().setupCompanyNameValidator(
                companyError = getString(R.string.please_enter_company_name)
            )
            // The company-name validator is bound even in individual mode; whether it counts is
            // decided by which source the Save observer is on.
            companyName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().companyNameValidator,
                markInitialAsError = false
            ).activate()
            preferredMoveInDate.addTextChangedListener(
                ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 6)
            )
            requireViewModel().setupPreferredMoveInDateValidator(
                pmdError = getString(R.string.please_enter_preferred_move_in_date)
            )
            // Only the two date fields pass markInitialAsError as true; every text field passes
            // false, so their starting values are treated differently by bindTextValidator.
            preferredMoveInDate.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().preferredMoveInDateValidator,
                markInitialAsError = true
            ).activate()
            dateOfBirth.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragment, 7))
            requireViewModel().setupDateOfBirthValidator(
                dobError = getString(R.string.please_enter_date_of_birth)
            )
            // The date-of-birth text was set before this watcher was added, so the initial
            // formatted date does not reach watcher kind 7.
            dateOfBirth.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().birthdayValidator,
                markInitialAsError = true
            ).activate()
        }

        // These observers are registered after every validator is bound, so a delivered result or
        // trailing-validation value finds the fields already wired.
        requireViewModel().submitResult.observe(viewLifecycleOwner) { ApplicantInfoEditCallback(this, 8)(it) }
        requireViewModel().trailingValidator.observe(viewLifecycleOwner) { ApplicantInfoEditCallback(this, 9)(it) }
    }
}
