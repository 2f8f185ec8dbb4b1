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
import app.datetime.DateUtil

class EditDependantAction(private val fragment: EditDependantFragment, private val caseIndex: Int) : Function0<Any> {
  override fun invoke(): Any {
    return when (caseIndex) {
      0 -> DatePickerHelper(fragment.requireContext())
      else -> {
        val binding = fragment.requireBinding() as FragmentDependentEditBinding
        val args = fragment.args.value
        // Progress starts here and is stopped by EditDependantResultHandler only when the update
        // result arrives.
        fragment.startProgress()
        val viewModel = fragment.requireViewModel() as EditDependantViewModel
        // All form values are read before the coroutine starts, so the request uses the text as it
        // was when this action ran.
        val firstName = binding.form.firstNameInput.text.toString()
        val lastName = binding.form.lastNameInput.text.toString()
        val email = binding.form.emailInput.text.toString()
        val phoneNumber = ml0.e_2.h0(binding.form.phoneInput.text.toString())
        // If formatDate returns null, the raw field text is sent unchanged.
        val birthDate = DateUtil.formatDate(binding.form.birthDateInput.text.toString(), viewModel.dateUtil) ?: binding.form.birthDateInput.text.toString()
        val relation = binding.form.relationInput.text.toString()
        // A null id is sent as -1 rather than skipping the request.
        val dependantId = args.dependantData.id ?: -1
        val rentalProfileId = args.dependantData.rentalProfileId ?: -1
        viewModel.viewModelScope.launch {
          val params = Pair(
            Pair(rentalProfileId, BrideVel(email, phoneNumber, null, birthDate, BrideVelName(null, firstName, null, lastName, null))),
            Pair(dependantId, ApplicationDetails(null, relation))
          )

          val result = viewModel.updateDependantUseCase.execute(params)
          val error = result.exceptionOrNull()
          if (error == null) {
            val updated = result.getOrThrow()
            // The shared application data is updated before updateResult is set, so observers of
            // the success already see the changed dependant.
            viewModel.applicationDataViewModel.updateDependant(updated.first, updated.second)
            viewModel.updateResult.value = Res.SUCCESS(updated.first)
          } else {
            viewModel.updateResult.value = Res.ERROR(viewModel.apiErrorMapper.map(error))
          }
        }
        // The update branch returns Unit, while case 0 returns a new date picker helper.
        Unit
      }
    }
  }
}
