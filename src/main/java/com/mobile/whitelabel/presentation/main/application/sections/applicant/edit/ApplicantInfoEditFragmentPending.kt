package com.mobile.whitelabel.presentation.main.application.sections.applicant.edit

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import applicantedit.ApplicantInfoClickListener
import applicantedit.ApplicantInfoEditAction
import applicantedit.ApplicantInfoEditCallback
import applicantedit.ApplicantInfoTextWatcher
import app.applicantinfo.ApplicantInfoViewModel
import app.tasks.AvatarLoader
import binding.bindTextValidator
import calendar.CalendarRange
import app.ui.calendar.DatePickerHelper
import calendar.DefaultCalendar
import com.mobile.whitelabel.base.ActivityResultDispatcher
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.FragmentPersonalInfoEditBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import dates.DatePattern
import formatting.PhoneFormatter
import app.imagepicker.ImagePicker
import imageprovider.ImageProvider
import injection.InstanceProvider
import listeners.FragmentCheckedChangeListener
import navigation.addBackCallback
import app.ui.FunctionObserver
import permissions.PermissionManager
import phone.PhoneTextWatcher
import app.changeemail.FormValidityObserver
import ui.rows.FieldTextWatcher
import java.lang.ref.WeakReference

/**
 * Edit screen for the applicant's personal info. Fields are filled from the view model first;
 * watchers and validators are attached afterwards.
 */
class ApplicantInfoEditFragmentPending :
    BaseFragment<FragmentPersonalInfoEditBinding, ApplicantInfoViewModel>(ApplicantInfoViewModel::class) {

    private val phoneFormatter = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceProvider(this, 12))
    private val permissionManager = PermissionManager(WeakReference(this))
    /**
     * Starts as true and is only set from the loaded profile in onViewReady, where a null photo
     * makes it false.
     */
    private var hasPhoto = true

    private val dateOfBirthPickerLazy = lazy(ApplicantInfoEditAction(this, 5))

    private val preferredMoveInDatePickerLazy = lazy(ApplicantInfoEditAction(this, 6))

    /**
     * A field initializer registers the launcher while the fragment is being constructed. Android
     * requires registration before the fragment is started.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 21)
    )

    /**
     * One observer instance is moved between two sources, so it listens to at most one of them at
     * a time.
     */
    private val observer = FormValidityObserver(this, 16)

    private val dateOfBirthPicker: DatePickerHelper
        get() = dateOfBirthPickerLazy.value as DatePickerHelper

    private val preferredMoveInDatePicker: DatePickerHelper
        get() = preferredMoveInDatePickerLazy.value as DatePickerHelper

    // Company applicants are validated through navigationEvents, individuals through errorEvents.
    private fun switchToNavigationEvents() {
        // Removing first keeps the observer off both streams when the company switch is toggled
        // back and forth.
        requireViewModel().errorEvents.removeObserver(this.observer)
        requireViewModel().navigationEvents.observe(viewLifecycleOwner, this.observer)
    }

    private fun switchToErrorEvents() {
        requireViewModel().navigationEvents.removeObserver(this.observer)
        requireViewModel().errorEvents.observe(viewLifecycleOwner, this.observer)
    }

    /**
     * Crop is forced to a 1:1 square. The size cap is 1024 * 1024 = 1,048,576 bytes, and the
     * longest sides are capped at 1080 px.
     */
    private fun startImagePick(imageProvider: ImageProvider) {
        ImagePicker(this).apply {
            this.imageProvider = imageProvider
            cropX = 1f
            cropY = 1f
            cropEnabled = true
            maxFileSize = 1024 * 1024L
            maxWidth = 1080
            maxHeight = 1080
        }.pickImage(ApplicantInfoEditCallback(this, 6))
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().liveData.observe(
            viewLifecycleOwner,
            FunctionObserver(ApplicantInfoEditCallback(this, 3), 25)
        )
        // When no application details are loaded, the initial load is marked as a success with no
        // payload.
        if (requireViewModel().applicationDetails == null) {
            requireViewModel().initialLiveData.value = Res.SUCCESS(Unit)
        }
        requireActivity().onBackPressedDispatcher.addBackCallback(
            viewLifecycleOwner,
            onBackPressed = ApplicantInfoEditCallback(this, 7)
        )
        requireBinding().toolbar.tvTitle.text = getString(R.string.personal_info)
        requireBinding().toolbar.ivNavigate.setOnClickListener(ApplicantInfoClickListener(this, 2))
        click(requireBinding().bottomNavigation.back, 300L, ApplicantInfoEditAction(this, 4))
        // CompoundButton calls this listener on programmatic changes too, so the isChecked
        // assignment further down can trigger it.
        requireBinding()
            .displayAsCompanySwitch
            .setOnCheckedChangeListener(FragmentCheckedChangeListener(this, 4))

        // A null setup or field rule counts as not required, so the plain or optional hint is
        // shown.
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

        // For phone, the required case uses hint_phone_number and the optional case uses
        // phone_number.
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

        click(requireBinding().bottomNavigation.save, 300L, ApplicantInfoEditAction(this, 0))

        hasPhoto = requireViewModel().applicantInfo?.photo != null

        requireBinding().avatarBlock.clAvatar.setOnClickListener(ApplicantInfoClickListener(this, 0))

        // Resolves the injected formatter before the US watcher is attached.
        phoneFormatter.value as PhoneFormatter
        // Attached before the saved phone text is set below, so the initial value also passes
        // through the US formatting watcher.
        requireBinding().phone.addTextChangedListener(PhoneTextWatcher("US"))
        requireBinding().firstName.setText(requireViewModel().resolveFirstName())
        // Last name and email fall back to the user account when the applicant profile lacks them.
        // Middle name, company, bio and phone have no fallback.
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
        // A missing profile or flag counts as an individual applicant. This choice also picks
        // which event stream drives validation.
        val isCompany =
            requireViewModel().applicantInfo?.brideVelName?.isCompany
                ?: false
        requireBinding().displayAsCompanySwitch.isChecked = isCompany
        if (isCompany) {
            switchToNavigationEvents()
        } else {
            switchToErrorEvents()
        }

        // The stored birthday is ISO 8601 with milliseconds, parsed with inTimeZone = false. A
        // missing birthday leaves the picker with no selected date.
        dateOfBirthPicker.selectedDate =
            requireViewModel().applicantInfo?.birthday?.let { dob ->
                requireViewModel().dateUtil.toTimeInMillis(
                    dateStr = dob,
                    datePattern = DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
                    inTimeZone = false
                )
            }
        dateOfBirthPicker.calendarType = CalendarRange(null, 6)
        dateOfBirthPicker.onSet = ApplicantInfoEditCallback(this, 1)

        requireBinding().dateOfBirth.setOnClickListener(ApplicantInfoClickListener(this, 1))

        requireBinding().dateOfBirthHolder.endIconCopyMode(ApplicantInfoEditAction(this, 1))

        // Date of birth is shown without the day (withDay = false). The move-in date below
        // includes it.
        requireBinding().dateOfBirth.text = requireViewModel().dateUtil.calendarMillisToString(
            dateOfBirthPicker.selectedDate,
            withDay = false
        )

        // The move-in date comes pre-converted to millis from the view model, unlike the birthday,
        // which is parsed here.
        preferredMoveInDatePicker.selectedDate = requireViewModel().preferredMoveInDateMillis
        preferredMoveInDatePicker.calendarType = DefaultCalendar
        preferredMoveInDatePicker.onSet = ApplicantInfoEditCallback(this, 2)

        requireBinding().preferredMoveInDate.setOnClickListener(ApplicantInfoClickListener(this, 3))

        requireBinding().preferredMoveInDateHolder.endIconCopyMode(ApplicantInfoEditAction(this, 2))
        requireBinding().preferredMoveInDate.text =
            requireViewModel().dateUtil.calendarMillisToString(
                preferredMoveInDatePicker.selectedDate,
                withDay = true
            )
        // The first name is passed alongside the photo. Both are set before loadInto, and the
        // photo may be null.
        val avatarLoader = AvatarLoader(
            requireActivity(),
            requireViewModel().resolveFirstName(),
            2
        )
        avatarLoader.photo = requireViewModel().applicantInfo?.photo
        avatarLoader.loadInto(requireBinding().avatarBlock.imageAvatar)
        requireViewModel().setupAvatar()

        // These minimum lengths come from integer resources and appear only inside the "must be
        // more than" error messages.
        val firstNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_first_name_min_value)
        val middleNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_middle_name_min_value)
        val lastNameMinLength =
            requireContext().resources.getInteger(R.integer.applicant_last_name_min_value)

        // All text fields were filled above, before these watchers are added, so the initial
        // values do not go through ApplicantInfoTextWatcher or FieldTextWatcher.
        with(requireBinding()) {
            firstName.addTextChangedListener(
                FieldTextWatcher(1, this@ApplicantInfoEditFragmentPending, firstName)
            )
            // Each setup call must run before the matching bindTextValidator, because binding
            // reads the validator property that setup prepares.
            requireViewModel().setupFirstNameValidator(
                firstNameRequiredError = getString(R.string.first_name_required),
                errorMatching = getString(R.string.please_enter_valid_information),
                minError = getString(R.string.must_be_more_than, firstNameMinLength.toString())
            )
            // With markInitialAsError = false, the pre-filled value is not flagged until the field
            // changes.
            firstName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().firstNameValidator,
                markInitialAsError = false
            ).activate()
            lastName.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 0))
            requireViewModel().setupLastNameValidator(
                lastNameRequiredError = getString(R.string.last_name_required),
                errorMatching = getString(R.string.please_enter_valid_information),
                minError = getString(R.string.must_be_more_than, lastNameMinLength.toString())
            )
            lastName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().lastNameValidator,
                markInitialAsError = false
            ).activate()
            middleName.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 1))
            requireViewModel().setupMiddleNameValidator(
                middleNameRequiredError = getString(R.string.middle_name_required),
                errorMatching = getString(R.string.please_enter_valid_information),
                minError = getString(R.string.must_be_more_than, middleNameMinLength.toString())
            )
            middleName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().middleNameValidator,
                markInitialAsError = false
            ).activate()
            phone.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 2))
            requireViewModel().setupPhoneValidator(
                emptyError = getString(R.string.please_enter_phone_number),
                phoneError = getString(R.string.phone_is_not_valid)
            )
            phone.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().phoneValidator,
                markInitialAsError = false
            ).activate()
            email.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 3))
            requireViewModel().setupEmailValidator(
                emptyEmailError = getString(R.string.please_enter_email_address),
                validEmailError = getString(R.string.please_enter_valid_email_address)
            )
            email.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().emailValidator,
                markInitialAsError = false
            ).activate()
            shortBio.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 4))
            requireViewModel().setupShortBioValidator(
                shortBioError = getString(R.string.please_enter_short_bio)
            )
            shortBio.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().aboutValidator,
                markInitialAsError = false
            ).activate()
            companyName.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 5))
            requireViewModel().setupCompanyNameValidator(
                companyError = getString(R.string.please_enter_company_name)
            )
            companyName.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().companyNameValidator,
                markInitialAsError = false
            ).activate()
            preferredMoveInDate.addTextChangedListener(
                ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 6)
            )
            requireViewModel().setupPreferredMoveInDateValidator(
                pmdError = getString(R.string.please_enter_preferred_move_in_date)
            )
            // The two date fields pass markInitialAsError = true, so an empty or invalid initial
            // date is flagged as soon as the screen opens.
            preferredMoveInDate.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().preferredMoveInDateValidator,
                markInitialAsError = true
            ).activate()
            dateOfBirth.addTextChangedListener(ApplicantInfoTextWatcher(this@ApplicantInfoEditFragmentPending, 7))
            requireViewModel().setupDateOfBirthValidator(
                dobError = getString(R.string.please_enter_date_of_birth)
            )
            dateOfBirth.bindTextValidator(
                viewLifeCycleOwner = viewLifecycleOwner,
                validator = requireViewModel().birthdayValidator,
                markInitialAsError = true
            ).activate()
        }

        // These are registered last, after every validator has been set up and bound.
        requireViewModel().submitResult.observe(
            viewLifecycleOwner,
            FunctionObserver(ApplicantInfoEditCallback(this, 8), 25)
        )
        requireViewModel().trailingValidator.observe(
            viewLifecycleOwner,
            FunctionObserver(ApplicantInfoEditCallback(this, 9), 25)
        )
    }
}
