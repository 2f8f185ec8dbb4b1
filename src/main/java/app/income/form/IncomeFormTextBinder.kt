/*
 * Each instance is tied to one form and one field, so a row needs a separate binder for each text
 * field it edits. Selectors 0 to 9 each pick a named field.
 */
package app.income.form

import app.forms.EmploymentForm

// Posts edited text to the form field chosen by selector and stores its companion value.
class IncomeFormTextBinder(
    private val form: EmploymentForm,
    private val selector: Int,
) : (String, String?) -> Unit {

    /**
     * The text goes to the field through postValue, while rawValue is assigned straight to the
     * form. A null rawValue is stored as null.
     */
    override fun invoke(text: String, rawValue: String?) {
        when (selector) {
            0 -> form.supervisorPhone.apply {
                this.postValue(text)
                form.supervisorPhoneValue = rawValue
            }
            1 -> form.incomeSource.apply {
                this.postValue(text)
                form.incomeSourceValue = rawValue
            }
            2 -> form.position.apply {
                this.postValue(text)
                form.positionValue = rawValue
            }
            3 -> form.income.apply {
                this.postValue(text)
                form.incomeValue = rawValue
            }
            4 -> form.freelanceIncome.apply {
                this.postValue(text)
                form.freelanceIncomeValue = rawValue
            }
            5 -> form.zip.apply {
                this.postValue(text)
                form.zipValue = rawValue
            }
            6 -> form.officeNumber.apply {
                this.postValue(text)
                form.officeNumberValue = rawValue
            }
            7 -> form.workPhone.apply {
                this.postValue(text)
                form.workPhoneValue = rawValue
            }
            8 -> form.supervisorName.apply {
                this.postValue(text)
                form.supervisorNameValue = rawValue
            }

            9 -> form.supervisorEmail.apply {
                this.postValue(text)
                form.supervisorEmailValue = rawValue
            }
            else -> {
                form.name.apply {
                    this.postValue(text)
                    form.nameValue = rawValue
                }
            }
        }
    }
}
