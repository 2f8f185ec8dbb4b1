/*
 * Holds the state of one family member form. Each field has a MutableLiveData, a separate plain
 * String value and a FieldValidator built over that LiveData. The class extends NullableIntSource
 * and reports memberId as its value. copy passes every field object on unchanged, so a copy shares
 * LiveData and validators with the original. Which validators apply depends on isEditMode at the
 * moment they are read.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation
import validation.FieldValidator

/**
 * By default each validator wraps the LiveData declared just before it, so validators passed in by
 * copy keep watching the shared LiveData. This class never writes the plain values.
 */
class FamilyMemberFormViewModel(

    var memberId: Int? = null,
    private val originalMemberId: Int? = null,
    var isEditMode: Boolean = false,

    val invitation: ApplicationInvitation? = null,

    internal val email: MutableLiveData<String> = MutableLiveData(),
    internal var emailValue: String? = null,
    internal val firstName: MutableLiveData<String> = MutableLiveData(),
    internal var firstNameValue: String? = null,
    internal val lastName: MutableLiveData<String> = MutableLiveData(),
    internal var lastNameValue: String? = null,
    internal val phoneNumber: MutableLiveData<String> = MutableLiveData(),
    internal var phoneValue: String? = null,
    internal val relation: MutableLiveData<String> = MutableLiveData(),
    internal var relationValue: String? = null,
    internal val birthday: MutableLiveData<String> = MutableLiveData(),
    internal var birthdayValue: String? = null,

    var emailValidator: FieldValidator = FieldValidator(email),
    val firstNameValidator: FieldValidator = FieldValidator(firstName),
    val lastNameValidator: FieldValidator = FieldValidator(lastName),
    val phoneNumberValidator: FieldValidator = FieldValidator(phoneNumber),
    val relationValidator: FieldValidator = FieldValidator(relation),
    val birthdayValidator: FieldValidator = FieldValidator(birthday),
    var formCommand: FormCommand = FormCommand.ADD

) : NullableIntSource() {

    /**
     * This reads memberId, not originalMemberId, so changing memberId changes what the source
     * reports.
     */
    override fun getValue(): Int? = memberId

    // The names the occupant screens use for the fields above.
    val emailLiveData get() = email
    val firstNameLiveData get() = firstName
    val lastNameLiveData get() = lastName
    val phoneLiveData get() = phoneNumber
    /**
     * phoneLiveData and phoneNumberLiveData return one and the same LiveData.
     */
    val phoneNumberLiveData get() = phoneNumber
    val relationLiveData get() = relation
    val birthdayLiveData get() = birthday
    /**
     * dob and birthdayLiveData both return the birthday LiveData.
     */
    val dob get() = birthday
    val phoneValidator get() = phoneNumberValidator

    /** The renter profile's id, sent beside the applicant's own id when the occupant is saved. */
    val applicantId: Int? get() = originalMemberId

    /**
     * A new form object over the same fields, values and validators, so the list sees a changed
     * item while the form keeps its state.
     */
    fun copy() = FamilyMemberFormViewModel(
        memberId, originalMemberId, isEditMode, invitation,
        email, emailValue, firstName, firstNameValue, lastName, lastNameValue,
        phoneNumber, phoneValue, relation, relationValue, birthday, birthdayValue,
        emailValidator, firstNameValidator, lastNameValidator, phoneNumberValidator,
        relationValidator, birthdayValidator, formCommand
    )

    /**
     * The list is rebuilt on each read, so a change to isEditMode or a new emailValidator shows up
     * on the next read. Edit mode gives six validators: first name, last name, email, phone,
     * birthday, relation. Otherwise there are three: first name, last name, email.
     */
    val validators: List<FieldValidator?>
        get() = if (isEditMode) {
            listOf(
                firstNameValidator,
                lastNameValidator,
                emailValidator,
                phoneNumberValidator,
                birthdayValidator,
                relationValidator
            )
        } else {
            listOf(firstNameValidator, lastNameValidator, emailValidator)
        }
}
