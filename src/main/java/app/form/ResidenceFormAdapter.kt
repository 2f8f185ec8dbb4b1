/*
 * Builds a list adapter for residential-history forms, with a header item followed by one
 * ResidenceForm per residence. Every form added by showResidences or onPlusClick first goes
 * through applyValidation. That method attaches field validators chosen from ResidencesSetup and
 * registers them in the shared validationGroup, and onMinusClick removes them again for the last
 * form. The error texts and numeric limits are plain mutable fields that are read when
 * applyValidation runs, so callers set them before any forms are added. One FormBindingHandler,
 * built in init, binds every form row.
 */
package app.form

import app.clicklisteners.ItemDiffCallback
import app.datetime.DateUtil
import validation.DisposableContainer
import validation.RegexValidator
import app.forms.ItemDelegatesAdapter
import app.forms.ResidenceForm
import app.forms.Retry
import app.home.sections.CallbackDispatchFunction
import app.pdf.SwitchFunction3
import phoneformat.PhoneNumberFormatter
import app.residence2.ResidentialHistoryEditCallback
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import reference.contacts.ContactItemInflater
import app.validation.AddressValidator
import app.validation.FormatValidator
import app.validation.LengthValidator
import app.validation.NotBlankValidator
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.application.customization.residential.ResidencesSetup
import com.tenantcloud.tenant.R

class ResidenceFormAdapter(
    onAddressFieldClick: ResidentialHistoryEditCallback,
    val deleteResidence: ResidentialHistoryEditCallback,
    private val maxResidences: Int,
    dateUtil: DateUtil,
    private val residentialTitle: String?,
    private val residentialInfo: String,
    private val setup: ResidencesSetup?,
    mode: Int,
    phoneNumberFormatter: PhoneNumberFormatter,
) : ItemDelegatesAdapter(ItemDiffCallback(1)) {
    /**
     * Holds the validators registered by applyValidation, minus those taken out by onMinusClick.
     */
    val validationGroup = DisposableContainer()

    /**
     * These limits and the error texts below are passed into validators when applyValidation runs.
     * Changing them later leaves validators that were already built with the old values, so set
     * them before calling showResidences or onPlusClick.
     */
    var minLength = 0
    var minNumber = 0.0
    var maxNumber = 0.0
    var historyError: String = ""
    var landlordNameError: String = ""
    var addressError: String = ""
    var moveInDateError: String = ""
    var moveOutDateError: String = ""
    var rentError: String = ""
    var landlordEmailError: String = ""
    var phoneEmptyError: String = ""
    var addressRequiredError: String = ""
    var minLengthError: String = ""
    var minValueError: String = ""
    var maxValueError: String = ""
    var phoneFormatError: String = ""
    var cityError: String = ""
    var streetError: String = ""

    init {
        val updateValidator = SwitchFunction3(this, 1)

        // One handler is built here and shared by every row that the delegate below binds.
        val bindForm = FormBindingHandler(
            mode,
            phoneNumberFormatter,
            setup,
            dateUtil,
            updateValidator,
            maxResidences,
            CallbackDispatchFunction(onAddressFieldClick, 9),
            CallbackDispatchFunction(this, 10)
        )
        // The second lambda limits this delegate to ResidenceForm items, so the header item that
        // showResidences inserts is not bound by it.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<ResidenceForm, Any, ItemResidenceFormBinding>(
                { inflater, parent ->
                    ItemResidenceFormBinding.inflate(inflater, parent, false)
                },
                { item, _, _ -> item is ResidenceForm },
                ContactItemInflater,
            ) { bindForm(this) }
        )
    }

    /**
     * A copy is edited and then assigned back to items. The new form gets its validators before it
     * is appended at the end.
     */
    override fun onPlusClick() {
        val newItems = items.toMutableList()
        val residenceForm = ResidenceForm()
        applyValidation(residenceForm)
        newItems.add(residenceForm)
        items = newItems
    }

    override fun onMinusClick() {
        val newItems = items.toMutableList()

        // The last item is cast to ResidenceForm, so this is only valid while at least one form
        // follows the header.
        val element = newItems[newItems.size - 1] as ResidenceForm
        // The deletion callback receives the form before its validators leave validationGroup and
        // before it leaves the list.
        deleteResidence.invoke(element)

        for (validator in element.validators) {
            validationGroup.removeValidation(validator)
        }
        // addressValidator is registered by a call of its own in applyValidation, so it is removed
        // by a call of its own here.
        validationGroup.removeValidation(element.addressValidator)

        newItems.remove(element)
        items = newItems
    }

    /**
     * Rebuilds the whole list: the given forms in order, then empty padding forms, then the header
     * placed at the front.
     */
    fun showResidences(data: List<ResidenceForm>) {
        val residences = mutableListOf<Any>()
        data.forEach (
            {
                applyValidation(it)
                residences.add(it)
            }
        )

        // Pad the list with empty forms up to the maximum number of residences
        if (data.size < maxResidences) {
            // Example: with maxResidences 3 and two saved forms, one empty form is added, giving
            // three forms. With three or more saved forms nothing is added and none are dropped.
            for (i in 1..maxResidences - data.size) {
                val residenceForm = ResidenceForm()
                applyValidation(residenceForm)
                residences.add(residenceForm)
            }
        }
        // residences.size is read before the header is inserted, so it counts forms only (3 in the
        // example), while the final list holds one item more.
        Retry.populate(retryItem, R.string.residential_history_form_title, residences.size,
            residentialInfo, maxResidences, residentialTitle, 0)
        residences.add(0, retryItem)
        items = residences
    }

    /**
     * Appends validators to each field holder of the form and then registers them. With setup null
     * every required flag is false, except the explanation field, which is always required.
     */
    fun applyValidation(residenceForm: ResidenceForm) {
        val isPhoneRequired = setup?.landlordPhone?.required == true
        residenceForm.phoneValidator.addValidator(
            FormatValidator(
                1,
                phoneFormatError,
                phoneEmptyError,
                isPhoneRequired
            )
        )

        val datesRequired = setup?.moveInOutDates?.required == true
        addRequiredValidator(moveInDateError, datesRequired, residenceForm.moveInDateValidator)
        addRequiredValidator(moveOutDateError, datesRequired, residenceForm.moveOutDateValidator)

        val zipRequired = setup?.address?.required == true
        residenceForm.zipValidator.addValidator(
            LengthValidator(
                minLength,
                addressRequiredError,
                zipRequired,
                minLengthError
            )
        )
        // The address validator reuses the required flag of the zip field.
        residenceForm.addressValidator.addValidator(AddressValidator(cityError, streetError, addressError, zipRequired))

        val nameRequired = setup?.landlordName?.required == true
        addRequiredValidator(landlordNameError, nameRequired, residenceForm.managerNameValidator)
        addRequiredValidator(historyError, true, residenceForm.pleaseExplainValidator)

        val emailRequired = setup?.landlordEmail?.required == true
        residenceForm.emailValidator.addValidator(
            FormatValidator(
                0,
                landlordEmailError,
                phoneFormatError,
                emailRequired
            )
        )

        // Example inputs for the rent regex below: "0", "12" and "12.50" pass, while "012", ".5"
        // and "-1" do not.
        val rentRequired = setup?.rent?.required == true
        residenceForm.monthPaymentValidator.apply {
            addValidator(
                NotBlankValidator(
                    rentError,
                    rentRequired
                )
            )
            // Non-negative number without leading zeros, optional fraction
            addValidator(
                RegexValidator(
                    Regex("^(?:[1-9]\\d*|0)(?:\\.\\d+)?\$"),
                    phoneFormatError,
                    1
                )
            )
            // The two MaxValueValidator entries differ only in limit, message and last argument:
            // minNumber with minValueError and 1, then maxNumber with maxValueError and 0.
            addValidator(
                MaxValueValidator(
                    rentRequired,
                    minNumber,
                    minValueError,
                    1
                )
            )

            addValidator(
                MaxValueValidator(
                    rentRequired,
                    maxNumber,
                    maxValueError,
                    0
                )
            )
        }

        // addressValidator gets its own registration here, which matches its separate removal in
        // onMinusClick.
        validationGroup.addValidations(residenceForm.validators)
        validationGroup.addValidation(residenceForm.addressValidator)
    }
}
