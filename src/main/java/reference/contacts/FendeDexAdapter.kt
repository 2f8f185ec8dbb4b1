/*
 * Keeps a list of reference contact forms behind a header item at index 0, and registers every
 * form's validators in validationRules. setContacts rebuilds the whole list, pads it to minCount
 * with blank forms and refreshes the header. onPlusClick and onMinusClick add or drop the last
 * form, and deleteContactAt drops one form by position. Each removal calls deleteContact and
 * unregisters the form's rules before it publishes a new list through setItems.
 */
package reference.contacts

import app.actions2.LambdaDispatcher
import app.clicklisteners.ItemDiffCallback
import app.forms.ItemDelegatesAdapter
import app.forms.ReferenceContactForm
import app.forms.Retry
import app.references.ReferenceContactEditCallback
import app.validation.FormatValidator
import app.validation.NotBlankValidator
import com.mobile.whitelabel.models.application.customization.contacts.reference.ReferenceContactSetup
import com.tenantcloud.tenant.R
import adapters.BindingAdapterDelegate
import phoneformat.PhoneNumberFormatter
import validation.DisposableContainer
import validation.RegexValidator

class FendeDexAdapter(
    private val minCount: Int,
    private val contactType: String?,
    private val setup: ReferenceContactSetup?,
    private val contactLabel: String?,
    private val deleteContact: ReferenceContactEditCallback,
    phoneNumberFormatter: PhoneNumberFormatter
) : ItemDelegatesAdapter(ItemDiffCallback(23)) {

    /**
     * The limits and messages below are copied into rules only when a form is created, so changing
     * them later does not affect existing forms.
     */
    var maxValue: Int = 99
    var invalidFormatError: String = ""
    var relationshipError: String = ""
    var phoneEmptyError: String = ""
    var emailEmptyError: String = ""
    var nameError: String = ""
    var requiredError: String = ""
    var minValueError: String = ""
    var minValue: Int = 0
    var maxValueError: String = ""
    val validationRules = DisposableContainer()

    init {
        // Registers the row type for ReferenceContactForm items, inflated without attaching to the
        // parent.
        delegatesManager.addDelegate(
                BindingAdapterDelegate(
                        { i: android.view.LayoutInflater, p: android.view.ViewGroup -> com.mobile.whitelabel.databinding.ItemReferenceContactFormBinding.inflate(i, p, false) },
                        ContactItemMatcher(),
                        ReferenceFormInitializer(
                                phoneNumberFormatter,
                                setup,
                                minCount,
                                LambdaDispatcher(this, 11),
                                5
                        ),
                        ContactItemInflater
                )
        )
    }

    override fun onPlusClick() {
        // Works on a copy so that setItems receives a new list to compare against the old one.
        val items = items.toMutableList()
        val newContact = ReferenceContactForm()
        applyValidators(newContact)
        items.add(newContact)
        setItems(items)
    }

    override fun onMinusClick() {
        val items = items.toMutableList()
        val lastContact = items[items.lastIndex] as ReferenceContactForm
        deleteContact.invoke(lastContact)
        // Removes the dropped form's rules from the shared container, as every removal path here
        // does.
        lastContact.getValidators().forEach {
            validationRules.remove(it)
        }
        items.remove(lastContact)
        setItems(items)
    }

    /**
     * Removes the form at [position] (the header is 0) and its rules and lowers the header's count; a
     * row's delete button reaches this through LambdaDispatcher kind 11.
     */
    fun deleteContactAt(position: Int) {
        val items = items.toMutableList()
        // A position past the end, or the header at index 0, returns without any change.
        val contact = items.getOrNull(position) as? ReferenceContactForm ?: return
        deleteContact.invoke(contact)
        contact.getValidators().forEach { validationRules.remove(it) }
        items.remove(contact)
        items[0] = (items[0] as Retry).withDecrementedLevel()
        setItems(items)
    }

    fun setContacts(data: List<ReferenceContactForm>) {
        val previous = this.items.filterIsInstance<ReferenceContactForm>()
        // All old rules are removed first, so no form's rules are counted twice after the rebuild.
        previous.forEach { old -> old.getValidators().forEach { validationRules.remove(it) } }
        val items = mutableListOf<Any>()
        data.forEach { contact ->
            if (previous.any { it === contact }) validationRules.addAll(contact.getValidators()) else applyValidators(contact)
            items.add(contact)
        }

        // Pads the list with blank forms: with minCount 3 and 1 contact, 2 blank forms are added.
        if (data.size < minCount) {
            val countToAdd = minCount - data.size
            for (i in 1..countToAdd) {
                val contact = ReferenceContactForm()
                applyValidators(contact)
                items.add(contact)
            }
        }
        // The count leaves out the header: 1 contact padded to minCount 3 gives 3.
        typeMatcher.populate(
                R.string.reference_contacts_form_title,
                items.size,
                contactType,
                minCount,
                contactLabel
        )
        // Because the header takes index 0, the forms sit at position 1 and after.
        items.add(0, typeMatcher)

        setItems(items)
    }

    private fun applyValidators(contact: ReferenceContactForm) {
        // The name is always required.
        StringUtils.addRequiredRule(nameError, true, contact.nameValidator)
        // Email is required only when setup marks it as required; a null setup leaves it optional.
        contact.emailValidator.addRule(
                FormatValidator(
                        0,
                        emailEmptyError,
                        invalidFormatError,
                        setup?.email?.required ?: false
                )
        )

        // The phone number is always required.
        contact.phoneValidator.addRule(
                FormatValidator(
                        1,
                        invalidFormatError,
                        phoneEmptyError,
                        true
                )
        )

        // Relationship follows setup in the same way, and a null setup leaves it optional.
        StringUtils.addRequiredRule(
                relationshipError,
                setup?.relationship?.required == true,
                contact.relationshipValidator
        )

        contact.yearsKnownValidator.let {
            it.addRule(NotBlankValidator(requiredError, setup?.yearsKnown?.required == true))
            // whole number from 0 to 99 without leading zeros
            it.addRule(
                RegexValidator(
                        Regex("^(0|[1-9]\\d{0,1})$"),
                        invalidFormatError,
                        1
                )
            )
            // The bounds use minValue and maxValue as they stand at this moment, which are 0 and
            // 99 unless changed.
            it.addRule(ValueLimitValidator(minValue, 1, minValueError, setup?.yearsKnown?.required == true))
            it.addRule(ValueLimitValidator(maxValue, 0, maxValueError, setup?.yearsKnown?.required == true))
        }

        // Registers every rule of this form in the shared container that the removal paths clear.
        validationRules.addAll(contact.getValidators())
    }
}
