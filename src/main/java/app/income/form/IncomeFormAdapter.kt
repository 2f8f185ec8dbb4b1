/*
 * Drives a list of employment income forms headed by one Retry item at index 0. It adds a blank
 * form on plus, drops the last form on minus, and pads loaded data up to minimumItemCount. Each
 * form gets field rules built from the limit and message properties and from the required flags in
 * incomeSetup. The form's validators are then mirrored into the shared validators container, which
 * must change whenever items changes. applyDateValidators rebuilds the date checks from current
 * field values, and IncomeFormHandler also calls it when a form's employment type changes.
 */
package app.income.form

import app.clicklisteners.ItemDiffCallback
import android.content.Context
import app.form.FormBindingHandler
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.models.application.customization.income.IncomeSetup
import com.tenantcloud.tenant.R
import app.incomes.IncomeHistoryEditCallback
import app.income.form.ItemIncomeFormFactory
import app.dispatch.SwitchLambda
import phoneformat.PhoneNumberFormatter
import app.forms.EmploymentForm
import app.forms.ItemDelegatesAdapter
import app.forms.Retry
import validation.DisposableContainer
import validation.FieldValidator
import app.validation.LengthValidator
import validation.LengthValidator as RangeLengthValidator
import validation.RegexValidator
import app.validation.AddressValidator
import app.validation.FormatValidator
import app.validation.LimitRule
import app.validation.MinDateValidator
import app.validation.NotBlankValidator
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import app.datetime.DateUtil

class IncomeFormAdapter(
    onAddressFieldClick: IncomeHistoryEditCallback,
    val deleteIncome: IncomeHistoryEditCallback,
    private val context: Context,
    private val dateUtil: DateUtil,
    private val minimumItemCount: Int,
    private val incomeInfo: String,
    private val incomeSetup: IncomeSetup?,
    private val historyTitle: String?,
    mode: Int,
    phoneNumberFormatter: PhoneNumberFormatter
) : ItemDelegatesAdapter(ItemDiffCallback(12)) {

    /**
     * The limits and messages below are read only when applyValidators builds a form's rules, and
     * their current values are passed into those rules. They must therefore be set before
     * loadForms or onPlusClick; later changes leave existing forms untouched.
     */
    var incomeMax = 0
    var incomeMaxError = ""
    var positionMin = 0
    var positionMinError = ""
    var positionMax = 0
    var positionMaxError = ""
    var incomeValue : Double = 0.0
    var incomeMaxValueError = ""
    var officeNumberMin = 0
    var officeNumberMinError = ""
    var officeNumberMax = 0
    var officeNumberMaxError = ""
    var supervisorNameMin = 0
    var supervisorNameMinError = ""
    var supervisorNameMax = 0
    var supervisorNameMaxError = ""
    var incomeMin = 0
    var incomeMinError = ""
    var companyAddressMin = 0
    var companyCityMinError = ""
    var positionErrorMessage = ""
    var companyAddressError = ""
    var companyCity = ""
    var incomeRequiredError = ""
    var incomeNameError = ""
    var positionRequiredError = ""
    var incomeRequiredValue = ""
    var officeNumberRequiredError = ""
    var workPhoneError = ""
    var supervisorNameRequiredError = ""
    var supervisorPhoneError = ""
    var supervisorEmailError = ""
    var startEndDatesError = ""
    var emptyCityError = ""
    var emptyStreetError = ""
    var errorMatching = ""

    /**
     * Holds the validators of every form now in items. Any path that adds or drops a form must
     * also add or remove that form's entries here.
     */
    val validators = DisposableContainer()


    override fun onPlusClick() {
        // A fresh list is built and assigned instead of editing items in place, so the diff
        // callback can compare the old and new lists.
        val oldList = items.toMutableList()
        val form = EmploymentForm()
        applyValidators(form)
        oldList.add(form)
        items = oldList
    }

    override fun onMinusClick() {
        val oldList = items.toMutableList()

        // Requires the last item to be an EmploymentForm, so this must not run when only the Retry
        // header remains.
        val last = oldList[oldList.size - 1] as EmploymentForm
        // deleteIncome sees the form first. Then its field validators and its separately
        // registered address validator leave the shared container, and only after that does the
        // form leave the list.
        deleteIncome.invoke(last)

        val inputFields = last.validators

        validators.apply {
            for (validator in inputFields) {
                remove(validator)
            }
            remove(last.addressValidator)
        }
        oldList.remove(last)
        items = oldList
    }

    /**
     * Rebuilds items from data, registering rules for each given form, then appends blank forms
     * until minimumItemCount forms exist.
     */
    fun loadForms(data: List<EmploymentForm>) {
        val list = mutableListOf<Any>()
        for (form in data) {
            applyValidators(form)
            list.add(form)
        }

        // Example: loading two forms with minimumItemCount 4 adds two blank forms. With four or
        // more loaded, nothing is added.
        if (data.size < minimumItemCount) {
            for (i in 0 until minimumItemCount - data.size) {
                val form = EmploymentForm()
                applyValidators(form)
                list.add(form)
            }
        }
        // list.size here counts only forms, because the header is not yet in the list.
        Retry.populate(
            retryItem,
            R.string.income_history_form_title,
            list.size,
            incomeInfo,
            minimumItemCount,
            historyTitle,
            8
        )
        // Putting the header at index 0 shifts every form to positions 1 and up. Those are the
        // indexes IncomeFormHandler compares when deleting.
        list.add(0, retryItem)
        items = list
    }

    /**
     * Adds rules to each field validator of the form and registers the form's validators in the
     * adapter container. It runs once for every form that enters items.
     */
    private fun applyValidators(form: EmploymentForm) {
        with(form) {
            // Every required flag below is false when incomeSetup or its entry is null, which
            // leaves that field optional.
            val nameRequired = incomeSetup?.name?.required == true
            companyValidator.apply {
                addRule(NotBlankValidator(incomeRequiredError, nameRequired))
                addRule(RangeLengthValidator(incomeMin, 1, incomeMinError))
                addRule(RangeLengthValidator(incomeMax, 0, incomeMaxError))
            }
            incomeSourceValidator.apply {
                addRule(NotBlankValidator(incomeNameError, nameRequired))
                addRule(RangeLengthValidator(incomeMin, 1, incomeMinError))
                addRule(RangeLengthValidator(incomeMax, 0, incomeMaxError))
            }
            val positionRequired = incomeSetup?.position?.required == true
            positionValidator.apply {
                addRule(NotBlankValidator(positionRequiredError, positionRequired))
                addRule(RangeLengthValidator(positionMin, 1, positionMinError))
                addRule(RangeLengthValidator(positionMax, 0, positionMaxError))
            }

            val incomeRequired = incomeSetup?.income?.required == true
            monthIncomeValidator.apply {
                addRule(NotBlankValidator(incomeRequiredValue, incomeRequired))
                // The pattern accepts non-negative decimals without signs or leading zeros. "0",
                // "15" and "12.50" pass, while "012", "-3", ".5" and "5." fail.
                addRule(
                    RegexValidator(
                        Regex("^(?:[1-9]\\d*|0)(?:\\.\\d+)?$"),
                        errorMatching,
                        1
                    )
                )
                addRule(LimitRule(this@IncomeFormAdapter.incomeValue, incomeMaxValueError, 0))
            }

            monthIncomeFreelanceValidator.apply {
                addRule(NotBlankValidator(incomeRequiredValue, incomeRequired))
                addRule(
                    RegexValidator(
                        Regex("^(?:[1-9]\\d*|0)(?:\\.\\d+)?$"),
                        errorMatching,
                        1
                    )
                )
                addRule(LimitRule(this@IncomeFormAdapter.incomeValue, incomeMaxValueError, 0))
            }

            val companyAddressRequired = incomeSetup?.companyAddress?.required == true
            addressValidator.addRule(
                AddressValidator(emptyCityError, emptyStreetError, companyAddressError, companyAddressRequired)
            )

            // The zip rule uses the company address required flag, so address and zip become
            // mandatory together.
            zipValidator.addRule(LengthValidator(companyAddressMin, companyCity, companyAddressRequired, companyCityMinError))

            val officeNumberRequired = incomeSetup?.officeNumber?.required == true
            officeNumberValidator.apply {
                addRule(NotBlankValidator(officeNumberRequiredError, officeNumberRequired))
                addRule(RangeLengthValidator(officeNumberMin, 1, officeNumberMinError))
                addRule(RangeLengthValidator(officeNumberMax, 0, officeNumberMaxError))
            }

            val workPhoneRequired = incomeSetup?.workPhone?.required == true
            workPhoneValidator.addRule(FormatValidator(1, errorMatching, workPhoneError, workPhoneRequired))

            val supervisorNameRequired = incomeSetup?.supervisorName?.required == true
            supervisorNameValidator.apply {
                addRule(
                    NotBlankValidator(
                        supervisorNameRequiredError,
                        supervisorNameRequired
                    )
                )
                addRule(RangeLengthValidator(supervisorNameMin, 1, supervisorNameMinError))
                addRule(RangeLengthValidator(supervisorNameMax, 0, supervisorNameMaxError))
            }

            val supervisorEmailRequired = incomeSetup?.supervisorEmail?.required == true
            supervisorEmailValidator.addRule(
                FormatValidator(
                    0, supervisorEmailError, errorMatching, supervisorEmailRequired
                )
            )

            val supervisorPhoneRequired = incomeSetup?.supervisorPhone?.required == true
            supervisorPhoneValidator.addRule(
                FormatValidator(1, errorMatching, supervisorPhoneError, supervisorPhoneRequired)
            )

            val startDateRequired = incomeSetup?.startEndDates?.required == true

            startDateValidator.addRule(NotBlankValidator(errorMatching, startDateRequired))

            val required = startDateRequired && !isCurrent

            endDateValidator.addRule(
                MinDateValidator(
                    required,
                    startDate.value,
                    context.getString(R.string.date_must_be_after_start_date),
                    errorMatching,
                    dateUtil
                )
            )

            // Replaces the start and end date validators with fresh ones.
            applyDateValidators(this)

            // Inside with(form), a bare validators means the form's own list, so the adapter
            // container is named explicitly here.
            this@IncomeFormAdapter.validators.addAll(validators)
            // The address validator is registered only for employed forms. IncomeFormHandler adds
            // it or leaves it out again when the employment type changes.
            if (isEmployed) {
                this@IncomeFormAdapter.validators.add(addressValidator)
            }
        }
    }

    /**
     * Replaces both date validators with new ones and rebuilds their rules from the fields'
     * current values, which discards any earlier rules.
     */
    fun applyDateValidators(form: EmploymentForm) {
        val end = form.endDate
        val start = form.startDate
        form.endDateValidator = FieldValidator(end)
        form.startDateValidator = FieldValidator(start)
        val errorText = positionErrorMessage

        // The end date must follow the start date only when the job is not current and a start
        // date is filled in. If isCurrent is true or the start is blank, the end date check is
        // optional.
        val required = !form.isCurrent && start.value.isNotNullAndEmptyAndBlank()

        // start.value is read now, so a later change to the start date affects this check only
        // after this method runs again.
        form.endDateValidator.addRule(
            MinDateValidator(
                required,
                start.value,
                context.getString(R.string.date_must_be_after_start_date),
                errorText,
                dateUtil
            )
        )
        // The start date becomes required if incomeSetup asks for it or if an end date has been
        // entered, so an end date can't stand alone.
        val startDateRequired = incomeSetup?.startEndDates?.required == true || end.value.isNotNullAndEmptyAndBlank()

        form.startDateValidator.addRule(NotBlankValidator(startEndDatesError, startDateRequired))
    }


    init {

        // One binding handler is shared by every row. It gets a handler with selector 0, which
        // re-registers validators after an employment type change, and one with selector 1, which
        // deletes a form by position.
        val bindForm = FormBindingHandler(
            mode,
            phoneNumberFormatter,
            incomeSetup,
            IncomeFormHandler(this, 0),
            minimumItemCount,
            dateUtil,
            IncomeFormHandler(this, 1),
            SwitchLambda(onAddressFieldClick, 11)
        )
        delegatesManager
            .addDelegate(
                adapterDelegateViewBinding<EmploymentForm, Any, ItemIncomeFormBinding>(
                    { _, parent -> ItemIncomeFormFactory(parent) },
                    { item, items, position -> IncomeStatePredicate()(item, items, position) },
                ) { bindForm(this) }
            )
    }
}
