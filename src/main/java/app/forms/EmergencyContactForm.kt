/*
 * Holds one emergency contact's editable fields as LiveData, each paired with a FieldValidator
 * built over that same LiveData. It turns the current LiveData contents into an EmergencyContact
 * model. The validators list gathers the five validators so they can be checked together. copy
 * gives a second form object that shares the same LiveData and validator instances, so edits
 * through either are seen by both.
 */
package app.forms

import androidx.lifecycle.MutableLiveData

import com.mobile.whitelabel.models.jsonapi.EmergencyContact

import validation.FieldValidator
import app.text.formatPhone

class EmergencyContactForm(
    val recordId: Int? = null,
    val name: MutableLiveData<String> = MutableLiveData<String>(),
    var nameValue: String? = null,
    val email: MutableLiveData<String> = MutableLiveData<String>(),
    var emailValue: String? = null,
    val phone: MutableLiveData<String> = MutableLiveData<String>(),
    var phoneValue: String? = null,
    val relationship: MutableLiveData<String> = MutableLiveData<String>(),
    var relationshipValue: String? = null,
    val details: MutableLiveData<String> = MutableLiveData<String>(),
    var detailsValue: String? = null,
    val nameValidator: FieldValidator = FieldValidator(name),
    val emailValidator: FieldValidator = FieldValidator(email),
    val phoneValidator: FieldValidator = FieldValidator(phone),
    val relationshipValidator: FieldValidator = FieldValidator(relationship),
    val detailsValidator: FieldValidator = FieldValidator(details),
    val formCommand: FormCommand = FormCommand.ADD
) : NullableIntSource() {
    /**
     * Exposes the record id, which is null when the form was built without one.
     */
    override fun getValue(): Int? = recordId

    /** A new form object over the same fields, values and validators (ActionHandler kind 11). */
    fun copy() = EmergencyContactForm(
        recordId, name, nameValue, email, emailValue, phone, phoneValue, relationship, relationshipValue,
        details, detailsValue, nameValidator, emailValidator, phoneValidator, relationshipValidator,
        detailsValidator, formCommand,
    )

    val validators: List<FieldValidator>
        get() = listOf(
            nameValidator,
            emailValidator,
            phoneValidator,
            relationshipValidator,
            detailsValidator,
        )

    /**
     * Reads the LiveData fields, not the *Value strings. Only phone is reformatted, and only when
     * it is non-null.
     */
    fun toEmergencyContact(): EmergencyContact =
        EmergencyContact(
            name = name.value,
            email = email.value,
            phone = phone.value?.formatPhone(),
            relationship = relationship.value,
            details = details.value,
        ).also {
            // A null recordId leaves the id null rather than the text "null".
            it.id = recordId?.toString()
        }
}
