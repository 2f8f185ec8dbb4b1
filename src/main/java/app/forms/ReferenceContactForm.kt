/*
 * Holds the editable state of one reference contact, where each field is a LiveData string paired
 * with a nullable error string and a FieldValidator built over that same LiveData. getValidators
 * gathers the five validators, and toReferenceContact turns the current values into a
 * ReferenceContact model.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import util.removePhone
import validation.FieldValidator

class ReferenceContactForm(
    val referenceId: Int? = null,

    val name: MutableLiveData<String> = MutableLiveData(),
    var nameError: String? = null,

    val email: MutableLiveData<String> = MutableLiveData(),
    var emailError: String? = null,

    val phone: MutableLiveData<String> = MutableLiveData(),
    var phoneError: String? = null,

    val relationship: MutableLiveData<String> = MutableLiveData(),
    var relationshipError: String? = null,

    val yearsKnown: MutableLiveData<String> = MutableLiveData(),
    var yearsKnownError: String? = null,

    val nameValidator: FieldValidator = FieldValidator(name),
    val emailValidator: FieldValidator = FieldValidator(email),
    val phoneValidator: FieldValidator = FieldValidator(phone),
    val relationshipValidator: FieldValidator = FieldValidator(relationship),
    val yearsKnownValidator: FieldValidator = FieldValidator(yearsKnown),

    val formCommand: FormCommand = FormCommand.ADD
) : NullableIntSource() {
    /**
     * Supplies referenceId as the NullableIntSource value, which is null for a form created
     * without an id.
     */
    override fun getValue(): Int? {
        return referenceId
    }

    fun getValidators(): List<FieldValidator> {
        return listOf(
            nameValidator,
            emailValidator,
            phoneValidator,
            relationshipValidator,
            yearsKnownValidator
        )
    }

    /**
     * Reads each LiveData value at call time, so unset fields pass null. A yearsKnown value such
     * as "five" becomes null instead of throwing, and a null referenceId leaves the model id null.
     */
    fun toReferenceContact(): ReferenceContact = ReferenceContact(
        name.value,
        email.value,
        phone.value?.removePhone(),
        relationship.value,
        yearsKnown.value?.toIntOrNull()
    ).also { it.id = referenceId?.toString() }
}
