/*
 * Holds emergency contact forms in a delegate adapter, with retryItem at position 0, which
 * Retry.populate fills with the title, form count, contact info, minimum and footer. applyErrors
 * gives each form validation rules from the current error strings and the optional setup's
 * required flags. It also records the form's validators in fieldStates, so that removing or
 * replacing the form can unregister them. setContacts replaces the whole list and pads it to
 * minContacts; the plus and minus handlers append a form or drop the last one.
 */
package lambdas

import com.mobile.whitelabel.models.application.customization.contacts.emergency.EmergencyContactSetup
import com.tenantcloud.tenant.R
import app.clicklisteners.ItemDiffCallback
import app.validation.FormatValidator
import app.forms.EmergencyContactForm
import app.forms.ItemDelegatesAdapter
import app.forms.Retry
import app.snapshot.ActionHandler
import phoneformat.PhoneNumberFormatter
import validation.DisposableContainer

class EmergencyContactsAdapter(
    val deleteContact: (EmergencyContactForm) -> Unit,
    private val minContacts: Int,
    private val emergencyContactSetup: EmergencyContactSetup?,
    private val contactInfo: String,
    private val footerText: String?,
    phoneNumberFormatter: PhoneNumberFormatter,
) : ItemDelegatesAdapter(ItemDiffCallback(23)) {
    val fieldStates = DisposableContainer()
    /**
     * These strings are read only when applyErrors runs. Set them before setContacts or
     * onPlusClick; later changes leave the rules on existing forms as they were.
     */
    var contactError = ""
    var emptyEmailError = ""
    var emptyError = ""
    var relationshipError = ""
    var detailsError = ""
    var phoneError = ""

    init {
        delegatesManager.addDelegate(
            emergencyContactFormDelegate(
                phoneNumberFormatter,
                emergencyContactSetup,
                minContacts,
            ) { contact ->
                // ActionHandler kind 11 drops the form at its position and lowers the header's count.
                ActionHandler(this, 11)(items.indexOf(contact))
            },
        )
    }

    override fun onPlusClick() {
        val newItems = items.toMutableList()
        val toAdd = EmergencyContactForm()
        toAdd.applyErrors()
        newItems.add(toAdd)
        items = newItems
    }

    override fun onMinusClick() {
        val newItems = items.toMutableList()
        // If the last item is not an EmergencyContactForm the cast throws, and an empty list fails
        // on the index.
        val contactToRemove = newItems[newItems.size - 1] as EmergencyContactForm
        deleteContact(contactToRemove)
        contactToRemove.validators.forEach {
            fieldStates.remove(it)
        }
        newItems.remove(contactToRemove)
        items = newItems
    }

    fun setContacts(contacts: List<EmergencyContactForm>) {
        val previous = items.filterIsInstance<EmergencyContactForm>()
        previous.forEach { old -> old.validators.forEach { fieldStates.remove(it) } }
        val newItems = mutableListOf<Any>()
        contacts.forEach {
            // A form already shown, matched by identity, already carries its rules, so only its
            // validators are re-registered; running applyErrors on it again would add every rule
            // twice.
            if (previous.any { old -> old === it }) fieldStates.addAll(it.validators) else it.applyErrors()
            newItems.add(it)
        }

        // Pad with empty forms up to the required minimum
        if (contacts.size < minContacts) {
            for (i in 1..(minContacts - contacts.size)) {
                val newForm = EmergencyContactForm()
                newForm.applyErrors()
                newItems.add(newForm)
            }
        }

        newItems.add(
            0,
            retryItem.also {
                // The size is taken before the header is inserted, so it counts forms including
                // padding: 1 contact with minContacts 3 passes 3.
                Retry.populate(it, R.string.emergency_contacts_form_title, newItems.size, contactInfo, minContacts, footerText, 0)
            },
        )

        items = newItems
    }

    /**
     * A null setup or a missing flag makes email, relationship and details optional, while name
     * and phone rules are always added as required. Each call adds rules anew, so run it once per
     * form.
     */
    fun EmergencyContactForm.applyErrors() {
        phoneValidator.addRule(FormatValidator(1, phoneError, emptyError, true))
        requiredRule(contactError, true, nameValidator)
        emailValidator.addRule(
            FormatValidator(0, emptyEmailError, phoneError, emergencyContactSetup?.email?.required == true),
        )
        requiredRule(relationshipError, emergencyContactSetup?.relationship?.required == true, relationshipValidator)
        requiredRule(detailsError, emergencyContactSetup?.details?.required == true, detailsValidator)
        fieldStates.addAll(validators)
    }
}
