package applicantedit

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment

/**
 * Puts a field's text into the matching value of the view model, which its validator checks.
 * [kind]: 0 last name, 1 middle name, 2 phone, 3 e-mail, 4 short bio, 5 company name,
 * 6 preferred move-in date, 7 date of birth, 8 first name.
 */
class ApplicantInfoTextWatcher(
    private val fragment: ApplicantInfoEditFragment,
    private val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.requireViewModel()
        val target = when (kind) {
            0 -> viewModel.lastName
            1 -> viewModel.middleName
            2 -> viewModel.phone
            3 -> viewModel.email
            4 -> viewModel.about
            5 -> viewModel.companyName
            6 -> viewModel.preferredMoveInDate
            7 -> viewModel.birthday
            else -> viewModel.firstName
        }
        val text = s?.toString()
        if (target.value != text) target.value = text
    }
}
