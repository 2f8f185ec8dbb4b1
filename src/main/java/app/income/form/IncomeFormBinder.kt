/*
 * Binds one income entry (the EmploymentForm held by the DelegateHolder) onto its
 * ItemIncomeFormBinding each time invoke runs. It first writes the form's state into the views:
 * employment type boxes, which section is expanded, the current-job switch, error messages, text
 * and dates. It then attaches listeners that write user changes back into the form. The text
 * watchers from IncomeFieldsWatchers are removed before the views are filled and added again at
 * the end, because setText fires attached TextWatchers. The date pickers, the clear icons and the
 * current switch all go through applyStartDate/applyEndDate, and the delete-click coroutine is
 * kept in a field so that each rebind replaces it.
 */
package app.income.form

import android.view.View
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.models.application.IncomeFieldsWatchers
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import delegates.DelegateHolder
import app.dispatch.SwitchLambda
import app.forms.EmploymentForm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The same startDateHandler is passed as the completion callback for both start-date and end-date
 * changes. The delete button is shown only at adapter positions strictly greater than
 * nonDeletablePosition.
 */
class IncomeFormBinder(
    private val bindingHolder: DelegateHolder,
    private val nonDeletablePosition: Int,
    private val selectedCheckBox: Ref.ObjectRef<SmoothCheckBox?>,
    private val dateFormatter: DateUtil,
    private val startDateHandler: IncomeFormHandler,
    private val endDatePicker: DatePickerHelper,
    private val startDatePicker: DatePickerHelper,
    private val deleteHandler: IncomeFormHandler,
    private val watchersLazy: Lazy<IncomeFieldsWatchers>,
    private val addressNavigator: SwitchLambda,
) : (List<Any?>) -> Unit {

    /**
     * Holds the click collection started by the latest invoke; a holder that is bound again
     * cancels it first, so only one collector calls deleteHandler.
     */
    private var deleteClicksJob: Job? = null

    override fun invoke(items: List<Any?>) {
        // Precondition: the holder's binding must be an ItemIncomeFormBinding, otherwise this cast
        // throws.
        with(bindingHolder.binding as ItemIncomeFormBinding) {
            val item = bindingHolder.form

            val deleteButton = applicationFormTitle.deleteButton
            val incomeSourceInput = freelanceFields.incomeSourceInput
            val freelanceMonthlyIncomeInput = freelanceFields.freelanceMonthlyIncomeInput
            val endDateInput = classicFields.endDateInput
            val startDateInput = classicFields.startDateInput
            val addressInput = classicFields.addressInput
            val companyInput = classicFields.companyInput
            val positionInput = classicFields.positionInput
            val monthlyIncomeInput = classicFields.monthlyIncomeInput
            val officeNumberInput = classicFields.officeNumberInput
            val workPhoneNumberInput = classicFields.workPhoneNumberInput
            val supervisorNameInput = classicFields.supervisorNameInput
            val supervisorEmailInput = classicFields.supervisorEmailInput
            val supervisorPhoneNumberInput = classicFields.supervisorPhoneNumberInput
            val zipInput = classicFields.zipInput
            val endDateHolder = classicFields.endDateHolder
            val startDateHolder = classicFields.startDateHolder
            val zipHolder = classicFields.zipHolder
            val isCurrentCheckBox = classicFields.isCurrentSwitch

            // A form with no employment type is shown as FULL_TIME, which expands the classic
            // fields and checks the full-time box; the form value itself stays null.
            val type = item.employmentType.value ?: EmploymentTypes.FULL_TIME
            val isCurrent = item.isCurrent
            val classicIncomeFormExpandLayout = expandableClassicFields
            val freelanceIncomeFormExpandLayout = expandableFreelanceFields

            isCurrentCheckBox.isChecked = isCurrent
            // FULL_TIME and PART_TIME show the classic fields; UNEMPLOYED and OTHER show the
            // freelance fields. Exactly one of the two sections is expanded.
            if (type == EmploymentTypes.FULL_TIME || type == EmploymentTypes.PART_TIME) {
                classicIncomeFormExpandLayout.setExpanded(true, false)
                freelanceIncomeFormExpandLayout.setExpanded(false, false)
            } else {
                freelanceIncomeFormExpandLayout.setExpanded(true, false)
                classicIncomeFormExpandLayout.setExpanded(false, false)
            }

            // Each branch checks exactly one of the four boxes and returns it. Because this when
            // is used as an expression with no else, adding an EmploymentTypes value will not
            // compile until a branch is added here.
            val checkedBox = when (type) {
                EmploymentTypes.FULL_TIME -> {
                    fullTimeCheckBox.isChecked = true
                    partTimeCheckBox.isChecked = false
                    unemployedCheckBox.isChecked = false
                    otherCheckBox.isChecked = false
                    fullTimeCheckBox
                }

                EmploymentTypes.PART_TIME -> {
                    fullTimeCheckBox.isChecked = false
                    partTimeCheckBox.isChecked = true
                    unemployedCheckBox.isChecked = false
                    otherCheckBox.isChecked = false
                    partTimeCheckBox
                }

                EmploymentTypes.UNEMPLOYED -> {
                    fullTimeCheckBox.isChecked = false
                    partTimeCheckBox.isChecked = false
                    unemployedCheckBox.isChecked = true
                    otherCheckBox.isChecked = false
                    unemployedCheckBox
                }

                EmploymentTypes.OTHER -> {
                    fullTimeCheckBox.isChecked = false
                    partTimeCheckBox.isChecked = false
                    unemployedCheckBox.isChecked = false
                    otherCheckBox.isChecked = true
                    otherCheckBox
                }
            }

            // For a current job the end-date section is collapsed, and otherwise it is expanded.
            // This mirrors what the switch listener below does when the user toggles it.
            val isCurrentIncome = item.isCurrent
            val endDateHolderVisibility = classicFields.expandableEndDate
            if (isCurrentIncome) endDateHolderVisibility.collapse() else endDateHolderVisibility.setExpanded(
                true,
                true
            )

            // The zip field can be edited only when the form's shouldSyncZip flag is set.
            zipHolder.isEnabled = item.shouldSyncZip

            // With nonDeletablePosition = 0, the entry at position 0 has no delete button, and
            // positions 1 and higher show one.
            deleteButton.visibility = if (bindingHolder.absoluteAdapterPosition > nonDeletablePosition) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Clicks are throttled with a 500 ms window. The handler reads bindingHolder.form when
            // the click happens, so it receives whatever form the holder has at that moment. Each
            // bind launches in a new MainScope, and the stored job is the only handle that can
            // stop it.
            deleteClicksJob?.cancel()
            deleteClicksJob = deleteButton.clicks()
                .throttleFirst(500L)
                .onEach { deleteHandler.invoke(bindingHolder.form) }
                .launchIn(MainScope())

            // The checkbox matching the type is published through the shared Ref, so any code
            // holding the same Ref sees the currently checked box.
            selectedCheckBox.element = (checkedBox)

            // Lazy gives the same watcher instances here and in the re-add block below. Removal
            // must come before the setText calls so that filling the fields does not feed
            // programmatic text back through the watchers.
            val watchers = watchersLazy.value

            freelanceMonthlyIncomeInput.apply { removeTextChangedListener(watchers.incomeFreelanceWatcher) }
            incomeSourceInput.apply { removeTextChangedListener(watchers.incomeSourceWatcher) }
            zipInput.apply { removeTextChangedListener(watchers.zipWatcher) }
            monthlyIncomeInput.apply { removeTextChangedListener(watchers.incomeWatcher) }
            companyInput.apply { removeTextChangedListener(watchers.companyWatcher) }
            positionInput.apply { removeTextChangedListener(watchers.positionWatcher) }
            officeNumberInput.apply { removeTextChangedListener(watchers.officeWatcher) }
            workPhoneNumberInput.apply { removeTextChangedListener(watchers.workPhoneWatcher) }
            supervisorNameInput.apply { removeTextChangedListener(watchers.supervisorNameWatcher) }
            supervisorEmailInput.apply { removeTextChangedListener(watchers.supervisorEmailWatcher) }
            supervisorPhoneNumberInput.apply { removeTextChangedListener(watchers.supervisorPhoneWatcher) }

            // The raw absoluteAdapterPosition is the format argument, so the number in the title
            // equals the adapter position.
            applicationFormTitle.title.text = (bindingHolder.getString(
                R.string.income_source_number,
                bindingHolder.absoluteAdapterPosition
            ))

            // Error messages are kept on the form rather than in the views, so a recycled view
            // shows this form's messages and not those of the previous form.
            classicFields.addressHolder.error = (item.addressValue)
            classicFields.companyHolder.error = (item.nameValue)
            classicFields.positionHolder.error = (item.positionValue)
            classicFields.monthlyIncomeHolder.error = (item.incomeValue)
            zipHolder.error = (item.zipValue)
            classicFields.officeNumberHolder.error = (item.officeNumberValue)
            classicFields.workPhoneNumberHolder.error = (item.workPhoneValue)
            classicFields.supervisorNameHolder.error = (item.supervisorNameValue)
            classicFields.supervisorEmailHolder.error = (item.supervisorEmailValue)
            classicFields.supervisorPhoneNumberHolder.error = (item.supervisorPhoneValue)
            startDateHolder.error = (item.startDateValue)
            endDateHolder.error = (item.endDateValue)
            freelanceFields.incomeSourceHolder.error = (item.incomeSourceValue)
            freelanceFields.freelanceMonthlyIncomeHolder.error = item.freelanceIncomeValue

            freelanceMonthlyIncomeInput.setText((item.freelanceIncome.value))
            incomeSourceInput.setText((item.incomeSource.value))
            zipInput.setText((item.zip.value))
            // Only residentAddress of the stored address is shown. The field has no watcher,
            // because it changes through addressNavigator.
            addressInput.setText((item.address.value?.residentAddress))

            monthlyIncomeInput.setText((item.income.value))
            companyInput.setText((item.name.value))
            positionInput.setText((item.position.value))
            officeNumberInput.setText((item.officeNumber.value))
            workPhoneNumberInput.setText((item.workPhone.value))
            supervisorNameInput.setText((item.supervisorName.value))
            supervisorEmailInput.setText((item.supervisorEmail.value))
            supervisorPhoneNumberInput.setText((item.supervisorPhone.value))
            // The start date is stored as an ISO-8601 string with milliseconds and shown in the
            // screening pattern.
            startDateInput.setText(dateFormatter.reformatDate(item.startDate.value, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, DatePattern.SCREENING_PATTERN))
            endDateInput.setText(dateFormatter.reformatDate(item.endDate.value, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, DatePattern.SCREENING_PATTERN))

            // Turning the switch on collapses the end date and calls applyEndDate with 0.
            // formatTimestamp returns null for 0, so the stored end date becomes null, the input
            // is set to null, the validator runs on null and startDateHandler is called. Turning
            // it off only expands the section and leaves the end date empty.
            isCurrentCheckBox.setOnCheckedChangeListener { _, isChecked ->
                bindingHolder.form.isCurrent = isChecked
                if (isChecked) {
                    classicFields.expandableEndDate.collapse()
                    applyEndDate(bindingHolder, 0L, dateFormatter, startDateHandler)
                } else {
                    classicFields.expandableEndDate.setExpanded(true, true)
                }
            }

            addressInput.setOnClickListener {
                addressNavigator.invoke(bindingHolder)
            }

            // The picker opens at the stored start date, or at 0 when the stored value is blank,
            // because parseTimestamp returns 0 for blank input.
            startDateInput.setOnClickListener {
                startDatePicker.show(parseTimestamp(bindingHolder.form.startDate.value, dateFormatter))
            }

            // The end icon clears the picked date
            startDateHolder.endIconCopyMode {
                // Passing 0 stores a null start date, sets null text in the input and re-runs the
                // validator on null, so the error message reflects an empty date.
                applyStartDate(bindingHolder, 0L, dateFormatter, startDateHandler)
            }

            // A picked time in ms is stored as an ISO string, shown in the screening pattern and
            // validated, and then startDateHandler receives the form.
            startDatePicker.setOnDateSetListener { time ->
                applyStartDate(bindingHolder, time, dateFormatter, startDateHandler)
            }

            endDateInput.setOnClickListener {
                endDatePicker.show(parseTimestamp(bindingHolder.form.endDate.value, dateFormatter))
            }

            endDateHolder.endIconCopyMode {
                applyEndDate(bindingHolder, 0L, dateFormatter, startDateHandler)
            }

            // The end-date completion also goes to startDateHandler, the same callback used for
            // the start date.
            endDatePicker.setOnDateSetListener { time ->
                applyEndDate(bindingHolder, time, dateFormatter, startDateHandler)
            }

            // The watchers are re-added only after every setText above, so from here on only user
            // edits reach them. The address and date inputs get no watcher because their values
            // change through the click handlers.
            classicFields.run {
                val watchers = watchersLazy.value

                zipInput.addTextChangedListener(watchers.zipWatcher)
                monthlyIncomeInput.addTextChangedListener(watchers.incomeWatcher)
                freelanceMonthlyIncomeInput.addTextChangedListener(watchers.incomeFreelanceWatcher)
                companyInput.addTextChangedListener(watchers.companyWatcher)
                incomeSourceInput.addTextChangedListener(watchers.incomeSourceWatcher)
                positionInput.addTextChangedListener(watchers.positionWatcher)
                officeNumberInput.addTextChangedListener(watchers.officeWatcher)
                workPhoneNumberInput.addTextChangedListener(watchers.workPhoneWatcher)
                supervisorNameInput.addTextChangedListener(watchers.supervisorNameWatcher)
                supervisorEmailInput.addTextChangedListener(watchers.supervisorEmailWatcher)
                supervisorPhoneNumberInput.addTextChangedListener(watchers.supervisorPhoneWatcher)
            }
        }
    }
}
