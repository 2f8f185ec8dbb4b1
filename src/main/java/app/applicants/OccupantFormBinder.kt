/*
 * Binds one occupant row of the applicant form from its holder's view model. It chooses between
 * the co-applicant and dependent options, sets the email hint and explanation text, and attaches
 * the click listeners and the throttled delete flow. It then copies stored values and error
 * messages into the fields and wires the date controls to the shared date picker. The row's text
 * watchers are detached before that copy and attached again after it. The box chosen as checked is
 * shared with the click listeners through checkedRef.
 */
package app.applicants

import android.text.TextWatcher
import android.widget.TextView
import app.form.EndIconCopyListener
import app.form.FormClickListener
import app.form.ResidenceRowBinder
import app.forms.FamilyMemberFormViewModel
import kotlinx.coroutines.flow.onEach
import app.ui.calendar.DatePickerHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.LayoutApplicationFormTitleBinding
import com.mobile.whitelabel.databinding.LayoutCoApplicantFormBinding
import com.mobile.whitelabel.databinding.LayoutDependentPartFormFieldsBinding
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import app.datetime.DatePattern
import app.datetime.DateUtil
import kotlinx.coroutines.flow.launchIn
import kotlin.jvm.internal.Ref
import net.cachapa.expandablelayout.ExpandableLayout
import values.LazyValue

/**
 * The list argument to invoke is ignored and every value comes from holder, so invoke can run
 * again to rebind the same row; the callbacks, watchers and datePicker passed in here are reused
 * across those runs.
 */
class OccupantFormBinder(
    private val holder: OccupantHolder,
    private val applicantsSetup: ApplicantsSetup?,
    private val checkedRef: Ref.ObjectRef<SmoothCheckBox>,
    private val dateFormatter: DateUtil,
    private val datePicker: DatePickerHelper,
    private val onCoApplicantToggle: LoadState,
    private val onRemoveOccupant: LoadState,
    private val onUpdateOccupant: LoadState,
    private val onDeleteClick: LoadState,
    private val firstNameWatcher: LazyValue,
    private val lastNameWatcher: LazyValue,
    private val phoneWatcher: LazyValue,
    private val emailWatcher: LazyValue,
    private val dateOfBirthWatcher: LazyValue,
    private val incomeWatcher: LazyValue,
) : Function1<List<Any>, Unit> {
    /**
     * Holds the delete-click collector started by the most recent invoke, so the next invoke can
     * cancel it first and leave this binder at most one active collector.
     */
    private var deleteClicksJob: Job? = null

    override operator fun invoke(@Suppress("UNUSED_PARAMETER") item: List<Any>) {
        val binding = holder.binding
        val viewModel = holder.viewModel

        // This is a var because edit mode swaps it to the dependent box; whichever box ends up
        // here is published through checkedRef further down.
        var checked: SmoothCheckBox = binding.coApplicantCheckBox
        val dependentCheckBox: SmoothCheckBox = binding.dependentCheckBox
        val applicationFormTitle: LayoutApplicationFormTitleBinding = binding.applicationFormTitle
        val coApplicantFields: LayoutCoApplicantFormBinding = binding.coApplicantFields
        val emailEt: TextView = coApplicantFields.email
        val lastNameEt: TextView = coApplicantFields.lastName
        val firstNameEt: TextView = coApplicantFields.firstName
        val dependentFields: LayoutDependentPartFormFieldsBinding = binding.dependentFields
        val dateOfBirthLayout: TextInputLayout = dependentFields.dateOfBirthHolder
        val relationshipEt: TextView = dependentFields.relationship
        val phoneEt: TextView = dependentFields.phone
        val dateOfBirthEt: TextInputEditText = dependentFields.dateOfBirth
        val expandableDependentFields: ExpandableLayout = binding.expandableDependentFields

        // Edit mode selects the dependent option: the dependent box is ticked, the co-applicant
        // box cleared and the dependent fields expand with animation; otherwise the boxes are
        // reversed and the fields collapse.
        if (viewModel.isEditMode) {
            dependentCheckBox.isChecked = true
            checked.isChecked = false
            expandableDependentFields.setExpanded(true, true)
            checked = dependentCheckBox
        } else {
            dependentCheckBox.isChecked = false
            checked.isChecked = true
            expandableDependentFields.collapse()
        }

        // isEditMode is passed as the dependent choice, so edit mode shows the dependent
        // explanation text.
        OccupantFormHelper.setExplanationText(holder, viewModel.isEditMode)
        // Example: in edit mode with applicantsSetup null, or with email.required false or null,
        // this is false; outside edit mode it is always true. validateFields applies the same
        // rule.
        val emailRequired: Boolean = if (viewModel.isEditMode) {
            applicantsSetup != null && applicantsSetup.email?.required == true
        } else {
            true
        }
        OccupantFormHelper.setEmailHint(holder, emailRequired)
        // Both choice listeners share the same Ref, callbacks and member id and differ only in the
        // last argument, 1 here and 0 below. memberId is read at this point, so a later change to
        // it in the view model does not reach these listeners.
        binding.coApplicantChoice.setOnClickListener(
            OccupantNotificationClickListener(
                checkedRef,
                holder,
                applicantsSetup,
                onCoApplicantToggle,
                viewModel.memberId,
                onRemoveOccupant,
                onUpdateOccupant,
                1
            )
        )
        binding.dependentChoice.setOnClickListener(
            OccupantNotificationClickListener(
                checkedRef,
                holder,
                applicantsSetup,
                onCoApplicantToggle,
                viewModel.memberId,
                onRemoveOccupant,
                onUpdateOccupant,
                0
            )
        )
        // Delete clicks are throttled to one per 500 ms
        // Each click removes this row: onDeleteClick gets the row's index in the list.
        deleteClicksJob?.cancel()
        // Each invoke starts this flow in a new MainScope, and the stored job is the handle used
        // to stop it. The adapter position is read when the click arrives, not at bind time.
        deleteClicksJob = applicationFormTitle.deleteButton.clicks().throttleFirst(500L)
            .onEach { onDeleteClick.invoke(holder.absoluteAdapterPosition) }
            .launchIn(MainScope())
        // This is set after the listeners are built; because they hold checkedRef itself, they
        // read this value when clicked.
        checkedRef.element = checked
        // Watchers are detached while the stored values are put back into the fields
        firstNameEt.removeTextChangedListener(firstNameWatcher.value as TextWatcher)
        lastNameEt.removeTextChangedListener(lastNameWatcher.value as TextWatcher)
        emailEt.removeTextChangedListener(phoneWatcher.value as TextWatcher)
        phoneEt.removeTextChangedListener(emailWatcher.value as TextWatcher)
        dateOfBirthEt.removeTextChangedListener(dateOfBirthWatcher.value as TextWatcher)
        relationshipEt.removeTextChangedListener(incomeWatcher.value as TextWatcher)
        // The title is formatted with the adapter position as its count argument.
        applicationFormTitle.title.text = holder.getString(R.string.co_occupant_count, holder.absoluteAdapterPosition)
        // Stored error messages are put back on the layouts, and a null value clears the error
        // shown.
        coApplicantFields.firstNameHolder.error = viewModel.firstNameValue
        coApplicantFields.lastNameHolder.error = viewModel.lastNameValue
        coApplicantFields.emailHolder.error = viewModel.emailValue
        dependentFields.phoneHolder.error = viewModel.phoneValue
        dateOfBirthLayout.error = viewModel.birthdayValue
        dependentFields.relationshipHolder.error = viewModel.relationValue
        // The text comes from each LiveData's current value, which may be null.
        firstNameEt.setText(viewModel.firstNameLiveData.value)
        lastNameEt.setText(viewModel.lastNameLiveData.value)
        emailEt.setText(viewModel.emailLiveData.value)
        phoneEt.setText(viewModel.phoneLiveData.value)
        val birth = viewModel.birthdayLiveData.value
        // The birthday is stored in the ISO-8601-with-milliseconds pattern and shown in the
        // screening pattern; bindDateOfBirth produces the same two forms starting from a
        // timestamp.
        val dateFormatted = dateFormatter.formatDate(
            birth,
            DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
            DatePattern.SCREENING_PATTERN
        )
        dateOfBirthEt.setText(dateFormatted)
        relationshipEt.setText(viewModel.relationLiveData.value)
        // A tap on the field and a tap on the layout's end icon both go through the shared
        // datePicker, with listeners built from this holder.
        dateOfBirthEt.setOnClickListener(FormClickListener(holder, datePicker, 2))
        dateOfBirthLayout.endIconCopyMode(EndIconCopyListener(holder, datePicker, dateFormatter, 2))
        // datePicker is one instance for this binder, so this assignment replaces the date-set
        // listener from any earlier invoke, and the row bound last receives picked dates.
        datePicker.onDateSetListener = ResidenceRowBinder(holder, dateFormatter, 5)
        // Reattaching only after every setText above means the watchers see only edits made after
        // binding.
        firstNameEt.addTextChangedListener(firstNameWatcher.value as TextWatcher)
        lastNameEt.addTextChangedListener(lastNameWatcher.value as TextWatcher)
        emailEt.addTextChangedListener(phoneWatcher.value as TextWatcher)
        phoneEt.addTextChangedListener(emailWatcher.value as TextWatcher)
        dateOfBirthEt.addTextChangedListener(dateOfBirthWatcher.value as TextWatcher)
        relationshipEt.addTextChangedListener(incomeWatcher.value as TextWatcher)
    }
}
