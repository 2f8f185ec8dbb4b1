/*
 * Builds and keeps the applicant forms list for a delegate-driven adapter: a header marker first,
 * then one FamilyMemberFormViewModel per applicant. Each form gets its validation rules in
 * applyValidation, and its validators are added to changeTracker. Deleting a form, whether through
 * onMinusClick or ApplicantFormCallback, takes its validators out again. The four
 * ApplicantFormCallback instances built in init carry the per-form actions: edit toggle, delete by
 * index, mark for deletion and unmark. Set the limits and error texts before forms are validated,
 * because the rules receive their values when they are created.
 */
package app.applicants

import android.content.Context
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import app.forms.FamilyMemberFormViewModel
import app.forms.ItemDelegatesAdapter
import app.forms.Retry
import com.tenantcloud.tenant.R
import app.validation.FormatValidator
import app.validation.NotBlankValidator
import app.callbacks.BindingFactory
import app.clicklisteners.ItemDiffCallback
import app.delegates.BindingAdapterDelegate
import app.fields.ApplicantFieldDelegate
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantsDeleteItem
import app.datetime.DateUtil
import app.text.StringUtils
import phoneformat.PhoneNumberFormatter
import validation.DisposableContainer
import validation.LengthValidator
import validation.RegexValidator

/**
 * The item list is a header marker followed by FamilyMemberFormViewModel entries. changeTracker holds the
 * validators of every form currently shown.
 */
class ApplicantsAdapter(
    context: Context,
    dateUtil: DateUtil,
    val deleteApplicant: (FamilyMemberFormViewModel) -> Unit,
    val removeFromDelete: (FamilyMemberFormViewModel) -> Unit,
    val addTomDelete: (AdditionalOccupantsDeleteItem) -> Unit,
    val applicantsSetup: ApplicantsSetup?,
    val header: String?,
    phoneNumberFormatter: PhoneNumberFormatter
) : ItemDelegatesAdapter(ItemDiffCallback(23)) {

    /**
     * These limits are handed to LengthValidator by value inside applyValidation. Changing them
     * later only affects forms validated after the change. All of them default to 0.
     */
    var nameMinLength = 0
    var nameMaxLength = 0
    var lastNameMinLength = 0
    var lastNameMaxLength = 0
    /**
     * Error texts are passed by value into the rules, so a form keeps the text that was current
     * when applyValidation ran on it.
     */
    var nameError = ""
    var lastNameError = ""
    var emailEmptyError = ""
    var phoneEmptyError = ""
    var dateEmptyError = ""
    var relationshipError = ""
    var formatError = ""
    var nameMinError = ""
    var nameMaxError = ""
    var lastNameMinError = ""
    var lastNameMaxError = ""
    var relationShipMinError = ""
    var relationShipMaxError = ""
    var lastEmailMaxError = ""
    /**
     * Holds the validators of the forms now in the list. Callback type 0 removes a form's
     * validators and re-adds them after swapping its email validator.
     */
    val changeTracker = DisposableContainer()

    init {
        // The numbers pick the ApplicantFormCallback branch. 3 falls through to its else branch,
        // which unmarks a form for deletion. The delegate receives them in a different order:
        // edit, addToDelete, removeFromDelete, delete.
        val applicantFormDelegate = ApplicantFormCallback(this, 0)
        val deleteFormDelegate = ApplicantFormCallback(this, 1)
        val addToDeleteFormDelegate = ApplicantFormCallback(this, 2)
        val removeFromDeleteFormDelegate = ApplicantFormCallback(this, 3)

        // This is the only delegate registered here, so every row rendered by this adapter goes
        // through ApplicantFieldDelegate.
        delegatesManager.addDelegate(
            BindingAdapterDelegate(
                BindingFactory(4),
                OccupantItemPredicate(3),
                ApplicantFieldDelegate(
                    phoneNumberFormatter,
                    applicantsSetup,
                    dateUtil,
                    applicantFormDelegate,
                    addToDeleteFormDelegate,
                    removeFromDeleteFormDelegate,
                    deleteFormDelegate,
                    1
                ),
                OccupantFormInflater.INSTANCE
            )
        )
    }

    /**
     * Works on a copy of items. The new form is validated, which adds its rules and registers it
     * in changeTracker, before it is appended, and only then does setItems publish the new list.
     */
    override fun onPlusClick() {
        items.toMutableList().apply {
            FamilyMemberFormViewModel().let { item ->
                applyValidation(item)
                add(item)
            }
        }.also { item -> setItems(item) }
    }

    override fun onMinusClick() {
        // The last item must be a FamilyMemberFormViewModel. A list ending in the header throws
        // ClassCastException, and an empty list throws NoSuchElementException.
        items.toMutableList().apply {
            last().let {
                it as FamilyMemberFormViewModel
                // deleteApplicant is told about the form before it leaves the list. Its validators
                // then come out of changeTracker so a removed form no longer takes part in
                // validation.
                deleteApplicant.invoke(it)
                with(this@ApplicantsAdapter) {
                    it.validators.forEach { validator ->
                        changeTracker.removeValidator(validator)
                    }
                }
                // The form is removed from the copy, not from items; setItems then swaps the
                // shortened list in.
                remove(it)
            }
        }.also { setItems(it) }
    }

    /**
     * Replaces the whole list. The header goes first, populated with data.size, so with two forms
     * the list is [header, f1, f2] and the first form sits at index 1, as the delete-by-index
     * callback expects.
     */
    fun setForms(data: List<FamilyMemberFormViewModel>) {
        mutableListOf<Any>().apply {
            Retry.populate(
                retryItem, R.string.applicants_form_title, data.size, null, 0, header, 56
            ).let {
                add(retryItem)
            }
            data.forEach {
                applyValidation(it)
                add(it)
            }
        }.also { setItems(it) }
    }

    /**
     * Adds rules to the form's own validators and then registers them. Calling it twice on the
     * same form stacks duplicate rules, so run it once per form.
     */
    fun applyValidation(item: FamilyMemberFormViewModel) {
        item.firstNameValidator.apply {
            addRule(NotBlankValidator(nameError, true))
            // A name must start with two letters and may continue with letters, digits,
            // whitespace, apostrophe, comma, period or hyphen. "Jo-Ann" passes; "J." fails because
            // its second character is not a letter.
            addRule(
                RegexValidator(
                    "^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$".toRegex(),
                    formatError,
                    1
                )
            )
            addRule(LengthValidator(nameMinLength, 1, nameMinError))
            addRule(LengthValidator(nameMaxLength, 0, nameMaxError))
        }
        item.lastNameValidator.apply {
            addRule(NotBlankValidator(lastNameError, true))
            addRule(
                RegexValidator(
                    "^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}$".toRegex(),
                    formatError,
                    1
                )
            )
            addRule(LengthValidator(lastNameMinLength, 1, lastNameMinError))
            addRule(LengthValidator(lastNameMaxLength, 0, lastNameMaxError))
        }
        // In edit mode, email is required only if applicantsSetup says so, and a null setup means
        // not required. Outside edit mode it is always required. ApplicantFormCallback type 0
        // rebuilds this rule each time edit mode flips.
        item.emailValidator.addRule(
            FormatValidator(
                0,
                emailEmptyError,
                formatError,
                if (item.isEditMode) {
                    applicantsSetup?.email?.required ?: false
                } else {
                    true
                }
            )
        )
        // Relationship, and birthday below, are required only when the setup explicitly says
        // required == true. A null setup or a null field leaves them optional.
        StringUtils.addRequiredRule(
            relationshipError,
            applicantsSetup?.relationship?.required == true,
            item.relationValidator
        )
        item.phoneValidator.addRule(
            FormatValidator(
                1,
                formatError,
                phoneEmptyError,
                applicantsSetup?.phone?.required == true
            )
        )
        StringUtils.addRequiredRule(
            dateEmptyError,
            applicantsSetup?.dateOfBirth?.required == true,
            item.birthdayValidator
        )
        // Registration is undone in onMinusClick and in callback type 1.
        changeTracker.addValidators(item.validators)
    }
}
