/*
 * Provides stateless helpers that act on an occupant row through its holder. They update the view
 * model's stored values and error messages and mirror them into the bound views. The binder uses
 * the hint and explanation helpers while binding. The date, validation and delete-or-edit helpers
 * keep the stored values and the views in step when the date, validation state or row mode
 * changes.
 */
package app.applicants

import app.forms.FamilyMemberFormViewModel
import app.forms.FormCommand
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.models.application.customization.applicants.ApplicantsSetup
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantsDeleteItem
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil

object OccupantFormHelper {
    /**
     * Example: a non-zero timestamp is stored in the view model in the ISO-8601-with-milliseconds
     * pattern and shown in the field in the screening pattern; a timestamp of 0 sets both to null
     * and clears the field.
     */
    fun bindDateOfBirth(
        holder: OccupantHolder,
        timestamp: Long,
        dateFormatter: DateUtil
    ) {
        val viewModel = holder.viewModel
        val dateFormatted =
            if (timestamp != 0L) dateFormatter.formatMillis(timestamp, DatePattern.SCREENING_PATTERN) else null
        viewModel.birthdayLiveData.value =
            if (timestamp != 0L) dateFormatter.formatMillis(timestamp, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS) else null
        holder.binding.dependentFields.dateOfBirth.setText(dateFormatted)
        // Validation runs on the displayed string, not the stored ISO value. The message kept in
        // birthdayValue is what OccupantFormBinder puts back on rebind.
        viewModel.birthdayValue = viewModel.birthdayValidator.validate(dateFormatted).errorMessage()
        holder.binding.dependentFields.dateOfBirthHolder.error =
            viewModel.birthdayValue
    }

    /**
     * Sets the email hint, hands the view model to postValue, then recomputes only the email error
     * and shows it; the other fields' errors are left as they are.
     */
    fun validateFields(
        holder: OccupantHolder,
        isDependent: Boolean,
        applicantsSetup: ApplicantsSetup?,
        postValue: LoadState
    ) {
        val viewModel = holder.viewModel
        val emailVisibility = if (isDependent) {
            applicantsSetup != null && applicantsSetup.email?.required == true
        } else {
            true
        }
        setEmailHint(holder, emailVisibility)
        // postValue is called before the email check, while emailValue still holds its previous
        // result.
        postValue.invoke(holder.viewModel)
        // It is cleared first, so an email that needs no check ends with no error.
        viewModel.emailValue = null
        if (viewModel.emailLiveData.value.isNullOrEmpty()) {
            if (emailVisibility) {
                // With an empty but required email, edit mode validates only if any of the six
                // fields has text. A row left fully blank gets no email error.
                if (viewModel.isEditMode) {
                    if (
                        !(viewModel.firstNameLiveData.value.isNullOrEmpty()
                                && viewModel.lastNameLiveData.value.isNullOrEmpty()
                                && viewModel.emailLiveData.value.isNullOrEmpty()
                                && viewModel.phoneLiveData.value.isNullOrEmpty()
                                && viewModel.birthdayLiveData.value.isNullOrEmpty()
                                && viewModel.relationLiveData.value.isNullOrEmpty())
                    ) {
                        viewModel.emailValue = viewModel.emailValidator.validate(viewModel.emailLiveData.value).errorMessage()
                    }
                } else if (
                    !(viewModel.firstNameLiveData.value.isNullOrEmpty()
                            && viewModel.lastNameLiveData.value.isNullOrEmpty()
                            && viewModel.emailLiveData.value.isNullOrEmpty())
                ) {
                    // Outside edit mode, only first and last name matter here because email is
                    // known to be empty. Example: first name "Ann" with an empty email runs the
                    // validator on the empty value and shows its message.
                    viewModel.emailValue = viewModel.emailValidator.validate(viewModel.emailLiveData.value).errorMessage()
                }
            }
        } else {
            // A non-empty email is always validated, whether it is required or not.
            viewModel.emailValue = viewModel.emailValidator.validate(viewModel.emailLiveData.value).errorMessage()
        }
        holder.binding.coApplicantFields.emailHolder.error =
            viewModel.emailValue
    }

    /**
     * true shows the dependent explanation; false shows the co-applicant one.
     */
    fun setExplanationText(
        holder: OccupantHolder,
        isDependentChoice: Boolean
    ) {
        if (isDependentChoice) {
            holder.binding.infoBlock.infoPanelText.text =
                holder.getString(R.string.dependent_explanation)
        } else {
            holder.binding.infoBlock.infoPanelText.text =
                holder.getString(R.string.co_applicant_explanation)
        }
    }

    /**
     * true uses the hint_email string; false uses the email string.
     */
    fun setEmailHint(
        holder: OccupantHolder,
        email: Boolean
    ) {
        if (email) {
            holder.binding.coApplicantFields.emailHolder.hint =
                holder.getString(R.string.hint_email)
        } else {
            holder.binding.coApplicantFields.emailHolder.hint =
                holder.getString(R.string.email)
        }
    }

    /**
     * Flips the row between UPDATE and ADD. From UPDATE it sends a delete item and resets to ADD
     * with no member id; from any other command it sends the view model to the update callback and
     * switches to UPDATE.
     */
    fun onDeleteOrEditClick(
        holder: OccupantHolder,
        onDeleteCoApplicant: LoadState,
        onUpdateCoApplicantClick: LoadState,
        absolutePosition: Int
    ) {
        val viewModel = holder.viewModel
        if (viewModel.formCommand == FormCommand.UPDATE) {
            // A null memberId is sent as 0, and the invitation id is passed through
            // getNumbersFromInput before sending.
            onDeleteCoApplicant.invoke(
                AdditionalOccupantsDeleteItem(
                    viewModel.memberId ?: 0,
                    viewModel.invitation?.id.getNumbersFromInput(),
                    FormCommand.UPDATE
                )
            )
            viewModel.formCommand = FormCommand.ADD
            viewModel.memberId = null
        } else {
            onUpdateCoApplicantClick.invoke(holder.viewModel)
            viewModel.formCommand = FormCommand.UPDATE
            // memberId takes the position passed in, and a later call in UPDATE sends that value
            // back as the delete item's id.
            viewModel.memberId = absolutePosition
        }
    }
}
