/*
 * Holds the editable state of one residence entry, with LiveData fields, matching error strings
 * and a FieldValidator over each LiveData. The isCurrent and isOwned flags decide both which
 * validators getValidators returns and which Residence constructor shape toResidence uses. When
 * isOwned is true, payment, manager, email and phone are used; when it is false, the explanation
 * field is used in their place. updateZip controls whether the separate zip field is copied onto
 * the address object during conversion.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import util.removePhone
import validation.FieldValidator

class ResidenceForm(
    val residenceId: Int? = null,

    var isCurrent: Boolean = true,
    var isOwned: Boolean = true,
    val address: MutableLiveData<AddressInfo> = MutableLiveData(),
    var addressError: String? = null,

    val moveInDate: MutableLiveData<String> = MutableLiveData(),
    var moveInDateError: String? = null,

    val moveOutDate: MutableLiveData<String> = MutableLiveData(),
    var moveOutDateError: String? = null,

    val monthPayment: MutableLiveData<String> = MutableLiveData(),
    var monthPaymentError: String? = null,

    val managerName: MutableLiveData<String> = MutableLiveData(),
    var managerNameError: String? = null,

    val email: MutableLiveData<String> = MutableLiveData(),
    var emailError: String? = null,

    val zip: MutableLiveData<String> = MutableLiveData(),
    var zipError: String? = null,

    val phone: MutableLiveData<String> = MutableLiveData(),
    var phoneError: String? = null,

    val pleaseExplain: MutableLiveData<String> = MutableLiveData(),
    var pleaseExplainError: String? = null,

    val addressValidator: FieldValidator = FieldValidator(address),
    val zipValidator: FieldValidator = FieldValidator(zip),
    val emailValidator: FieldValidator = FieldValidator(email),
    val phoneValidator: FieldValidator = FieldValidator(phone),
    val managerNameValidator: FieldValidator = FieldValidator(managerName),
    val moveInDateValidator: FieldValidator = FieldValidator(moveInDate),
    val moveOutDateValidator: FieldValidator = FieldValidator(moveOutDate),
    val pleaseExplainValidator: FieldValidator = FieldValidator(pleaseExplain),
    val monthlyPaymentValidator: FieldValidator = FieldValidator(monthPayment),

    val formCommand: FormCommand = FormCommand.ADD,
    var updateZip: Boolean = true
) : NullableIntSource() {
    // Supplies residenceId as the NullableIntSource value, which is null for a form without an id.
    override fun getValue(): Int? {
        return residenceId
    }

    // Builds a new mutable list on each call, so flags changed after construction take effect. For
    // example, isOwned=false with isCurrent=false yields pleaseExplain, zip, moveInDate and
    // moveOutDate, which is four validators.
    fun getValidators(): List<FieldValidator> {
        val result = if (isOwned) {
            mutableListOf(
                monthlyPaymentValidator,
                managerNameValidator,
                emailValidator,
                phoneValidator,
                zipValidator,
                moveInDateValidator
            )
        } else {
            mutableListOf(
                pleaseExplainValidator,
                zipValidator,
                moveInDateValidator
            )
        }
        // A current residence has no move-out date to validate
        if (!isCurrent) {
            result.add(moveOutDateValidator)
        }
        return result
    }

    // Writes zip into the AddressInfo held by address in place, so the change persists in that
    // LiveData value. When address is null the also block is skipped and null is passed on. A
    // current residence sends an empty string as its move-out date rather than null.
    fun toResidence(): Residence = address.value?.also { addressInfo ->
        if (updateZip) addressInfo.zip = zip.value
    }.let { addressInfo ->
        val moveOutDateStr: String? = if (isCurrent) "" else moveOutDate.value
        if (isOwned) Residence(
            addressInfo,
            isCurrent,
            email.value,
            phone.value?.removePhone(),
            false,
            moveInDate.value,
            moveOutDateStr,
            monthPayment.value?.toDoubleOrNull(),
            managerName.value
        ) else Residence(
            addressInfo,
            isCurrent,
            null,
            null,
            true,
            moveInDate.value,
            moveOutDateStr,
            null,
            null,
            pleaseExplain.value
        )
    }.also { it.id = residenceId?.toString() }
}
