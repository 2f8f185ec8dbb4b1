/*
 * Serves two edit-dependant screen actions chosen by caseIndex. Index 0 builds a DatePickerHelper.
 * Any other index reads the form, starts progress and launches the update in viewModelScope. It
 * returns Unit at once, before the update finishes, and the outcome arrives later through
 * updateResult.
 */
package dependants

import androidx.lifecycle.viewModelScope
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.databinding.FragmentDependentEditBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.edit.EditDependantFragment
import kotlinx.coroutines.launch
import app.datetime.DatePattern
import util.removePhone

class EditDependantAction(private val fragment: EditDependantFragment, private val caseIndex: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (caseIndex) {
      0 -> DatePickerHelper(fragment.requireContext())
      else -> {
        val binding = fragment.requireBinding() as FragmentDependentEditBinding
        val args = fragment.args
        // Progress is stopped by the screen's observer of updateResult, not here.
        fragment.startProgress()
        val viewModel = fragment.requireViewModel() as EditDependantViewModel
        // All field text is read on the calling thread, before the launch, so the coroutine never
        // touches the view.
        val firstName = binding.form.firstName.text.toString()
        val lastName = binding.form.lastName.text.toString()
        val email = binding.form.email.text.toString()
        val phoneNumber = binding.form.phone.text.toString().removePhone()
        // The field shows the date as FULL_DATE_PATTERN; the server takes ISO 8601. A blank field
        // gives null, and then the raw field text is sent unchanged.
        val birthDate = viewModel.dateUtil.reformatDate(binding.form.dateOfBirth.text.toString(), DatePattern.FULL_DATE_PATTERN, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS) ?: binding.form.dateOfBirth.text.toString()
        val relation = binding.form.relationship.text.toString()
        // A missing id or rental profile id becomes -1 and is sent to the use case as is.
        val dependantId = args.dependantData.id ?: -1
        val rentalProfileId = args.dependantData.rentalProfileId ?: -1
        // Running in viewModelScope lets the request outlive the fragment's view until the
        // ViewModel is cleared.
        viewModel.viewModelScope.launch {
          // The use case takes the details update first and the profile update second.
          val params = Pair(
            Pair(dependantId, ApplicationDetails(null, relation)),
            Pair(rentalProfileId, BrideVel(email, phoneNumber, null, birthDate, BrideVelName(null, firstName, null, lastName, null)))
          )

          val result = viewModel.updateDependantUseCase.execute(params)
          val error = result.exceptionOrNull()
          if (error == null) {
            // At runtime the cast only checks for a Pair. The element types are checked where
            // first and second are used.
            @Suppress("UNCHECKED_CAST")
            val updated = result.getOrThrow() as Pair<ApplicationDetails, BrideVel>
            // The shared applicant is updated before SUCCESS is posted, so the screen that
            // navigates up on success finds fresh data.
            viewModel.applicationDataViewModel.updateApplicant(updated.first, updated.second)
            viewModel.updateResult.value = Res.SUCCESS(updated.first)
          } else {
            viewModel.updateResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(error))
          }
        }
        Unit
      }
    }
  }
}
