package applicantedit

import androidx.lifecycle.viewModelScope
import app.applicantinfo.UpdateApplicantInfoCoroutine
import app.datetime.DatePattern
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import util.removePhone
import java.util.TimeZone

/**
 * Argument-less actions of the applicant info edit screen, selected by [kind]:
 * 0 saves the form, 1 and 2 clear the date of birth and the preferred move-in date (the fields'
 * clear icons), 4 goes back, 5 and 6 build the two date pickers.
 */
class ApplicantInfoEditAction(
    private val fragment: ApplicantInfoEditFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> save()
            1 -> {
                fragment.dateOfBirthPicker.selectedDate = null
                fragment.requireBinding().dateOfBirth.setText("")
            }
            2 -> {
                fragment.preferredMoveInDatePicker.selectedDate = null
                fragment.requireBinding().preferredMoveInDate.setText("")
            }
            4 -> NavigationHelper.navController(fragment).navigateUp()
            // The dates are picked in the account's zone, the one the form shows and saves them in.
            5, 6 -> return DatePickerHelper(fragment.requireContext()).apply {
                timeZone = TimeZone.getTimeZone(fragment.requireViewModel().dateUtil.zone(true))
            }
        }
        return Unit
    }

    /**
     * Sends the profile (names, e-mail, phone digits, bio, birthday) and the application's
     * preferred move-in date; the result arrives on submitResult. Dates go out as ISO 8601. The
     * applicant section is marked completed with the update unless it already is.
     */
    private fun save() {
        fragment.startProgress()
        val viewModel = fragment.requireViewModel()
        val sections = viewModel.applicationDataViewModel
        val isCompany = fragment.requireBinding().displayAsCompanySwitch.isChecked
        val name = BrideVelName(
            isCompany = isCompany,
            firstName = viewModel.firstName.value,
            middleName = viewModel.middleName.value,
            lastName = viewModel.lastName.value,
            companyName = if (isCompany) viewModel.companyName.value else null,
        )
        val brideVel = BrideVel(
            email = viewModel.email.value,
            phone = viewModel.phone.value?.removePhone(),
            about = viewModel.about.value,
            birthday = fragment.dateOfBirthPicker.selectedDate?.let {
                viewModel.dateUtil.formatMillis(it, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
            },
            name = name,
        )
        brideVel.id = sections.application?.getRentalProfile()?.id
        val details = ApplicationDetails(
            preferredMoveInDate = fragment.preferredMoveInDatePicker.selectedDate?.let {
                viewModel.dateUtil.formatMillis(it, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
            },
        )
        details.id = sections.application?.id
        if (!sections.isSectionCompleted(ApplicationCompleteSectionTypes.APPLICANT)) {
            details.completedSections =
                (sections.getCompletedSections() + ApplicationCompleteSectionTypes.APPLICANT.value).toMutableList()
        }
        viewModel.viewModelScope.launch {
            UpdateApplicantInfoCoroutine(viewModel, brideVel, details).run()
        }
    }
}
