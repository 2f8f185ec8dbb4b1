/*
 * Holds one income entry's form state: a LiveData per field, a plain string beside most of them,
 * and a FieldValidator built over each field's LiveData. isEmployed chooses both which validators
 * are checked and which fields toIncome sends, so those two must be read together. toIncome turns
 * the current LiveData contents into an Income model and also writes the zip field into the stored
 * address. As a data class, its equality and copy work on the LiveData objects themselves, not on
 * their contents.
 */
package app.forms

import androidx.lifecycle.MutableLiveData

import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo



import validation.FieldValidator
import app.text.formatPhone

data class EmploymentForm(
    val recordId: Int? = null,
    var isEmployed: Boolean = true,
    val employmentType: MutableLiveData<EmploymentTypes> = MutableLiveData<EmploymentTypes>(EmploymentTypes.FULL_TIME),
    val address: MutableLiveData<AddressInfo> = MutableLiveData<AddressInfo>(),
    var addressValue: String? = null,
    val income: MutableLiveData<String> = MutableLiveData<String>(),
    var incomeValue: String? = null,
    val freelanceIncome: MutableLiveData<String> = MutableLiveData<String>(),
    var freelanceIncomeValue: String? = null,
    val name: MutableLiveData<String> = MutableLiveData<String>(),
    var nameValue: String? = null,
    val incomeSource: MutableLiveData<String> = MutableLiveData<String>(),
    var incomeSourceValue: String? = null,
    val position: MutableLiveData<String> = MutableLiveData<String>(),
    var positionValue: String? = null,
    val startDate: MutableLiveData<String> = MutableLiveData<String>(),
    var startDateValue: String? = null,
    val endDate: MutableLiveData<String> = MutableLiveData<String>(),
    var endDateValue: String? = null,
    val supervisorEmail: MutableLiveData<String> = MutableLiveData<String>(),
    var supervisorEmailValue: String? = null,
    val zip: MutableLiveData<String> = MutableLiveData<String>(),
    var zipValue: String? = null,
    val supervisorPhone: MutableLiveData<String> = MutableLiveData<String>(),
    var supervisorPhoneValue: String? = null,
    val supervisorName: MutableLiveData<String> = MutableLiveData<String>(),
    var supervisorNameValue: String? = null,
    val workPhone: MutableLiveData<String> = MutableLiveData<String>(),
    var workPhoneValue: String? = null,
    val officeNumber: MutableLiveData<String> = MutableLiveData<String>(),
    var officeNumberValue: String? = null,
    var isCurrent: Boolean = true,
    var companyValue: String? = null,
    val addressValidator: FieldValidator = FieldValidator(address),
    val zipValidator: FieldValidator = FieldValidator(zip),
    val officeNumberValidator: FieldValidator = FieldValidator(officeNumber),
    val supervisorNameValidator: FieldValidator = FieldValidator(supervisorName),
    val supervisorEmailValidator: FieldValidator = FieldValidator(supervisorEmail),
    val supervisorPhoneValidator: FieldValidator = FieldValidator(supervisorPhone),
    val workPhoneValidator: FieldValidator = FieldValidator(workPhone),
    val monthIncomeValidator: FieldValidator = FieldValidator(income),
    val monthIncomeFreelanceValidator: FieldValidator = FieldValidator(freelanceIncome),
    val positionValidator: FieldValidator = FieldValidator(position),
    val companyValidator: FieldValidator = FieldValidator(name),
    val incomeSourceValidator: FieldValidator = FieldValidator(incomeSource),
    var startDateValidator: FieldValidator = FieldValidator(startDate),
    var endDateValidator: FieldValidator = FieldValidator(endDate),
    val formCommand: FormCommand = FormCommand.ADD,
    var shouldSyncZip: Boolean = true,
) : NullableIntSource() {
    override fun getValue() = recordId

    // Rebuilt on every read, so it follows the current isEmployed and any start or end date
    // validator that has been replaced. The company validator checks the name field, because the
    // company name is kept there.
    val validators: List<FieldValidator>
        get() {
            // Employed gives eleven validators, covering supervisor, office, work phone, monthly
            // income, position, company, dates and zip. Otherwise only income source and freelance
            // income are checked.
            return if (isEmployed) {
                listOf(
                    supervisorEmailValidator,
                    supervisorNameValidator,
                    supervisorPhoneValidator,
                    officeNumberValidator,
                    workPhoneValidator,
                    monthIncomeValidator,
                    positionValidator,
                    companyValidator,
                    startDateValidator,
                    endDateValidator,
                    zipValidator,
                )
            } else {
                listOf(
                    incomeSourceValidator,
                    monthIncomeFreelanceValidator,
                )
            }
        }

    fun toIncome(): Income {
        val addressInfo = address.value
        // Copies the separately entered zip code into the address before it is sent
        if (shouldSyncZip && addressInfo != null) {
            // Changes the AddressInfo held by the address LiveData in place, without setting a new
            // value, so observers are not notified. A null zip overwrites any zip already in the
            // address.
            addressInfo.zip = zip.value
        }
        // Null start and end dates are sent as empty strings. Income text is read as a number only
        // when non-null.
        return if (isEmployed) {
            // For example, income "2500.50" becomes 2500.5, while "2,500" or "" becomes null. The
            // phones go through formatPhone only when they are non-null.
            Income(
                employmentType = employmentType.value?.value,
                name = name.value,
                position = position.value,
                income = income.value?.toDoubleOrNull(),
                address = addressInfo,
                startDate = startDate.value.orEmpty(),
                endDate = endDate.value.orEmpty(),
                isCurrent = isCurrent,
                supervisorPhone = supervisorPhone.value?.formatPhone(),
                supervisorEmail = supervisorEmail.value,
                supervisorName = supervisorName.value,
                workPhone = workPhone.value?.formatPhone(),
                officeNumber = officeNumber.value,
            )
        } else {
            // Stores the income source in name and reads the freelance income field. Address,
            // dates, supervisor and phone fields are not sent, even when filled in.
            Income(
                employmentType = employmentType.value?.value,
                name = incomeSource.value,
                income = freelanceIncome.value?.toDoubleOrNull(),
            )
        }.also {
            // Applies to whichever branch was built; a null recordId gives a null id.
            it.id = recordId?.toString()
        }
    }
}
