package dependent

import androidx.lifecycle.viewModelScope

import app.ui.calendar.DatePickerHelper

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.application.occupants.DependentProfileData
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment

import extensions.normalizePhone

import kotlinx.coroutines.launch

import moe.banana.jsonapi2.HasOne

/**
 * Each form action is a no-argument function bound to one fragment, so the screen can hold and
 * invoke actions without knowing their parameters.
 */
sealed interface AddDependentFormFunction : Function0<Any> {
    data class OnVerifyClick(private val fragment: AddDependentFragment) : AddDependentFormFunction {

        override fun invoke() {
            // Progress is stopped in AddDependentResultHandler.OnSaveResult once saveResult emits,
            // on success or on error.
            fragment.startProgress()

            val vm = fragment.requireViewModel()
            val binding = fragment.requireBinding()

            // All field text is read here, on the calling thread, before the coroutine starts, so
            // the request uses the values as they were at click time.
            val email = binding.content.emailInput.text.toString()
            // If the typed birthday cannot be converted to the API date format, the raw text is
            // sent unchanged.
            val dob = vm.dateUtil.toApiDate(binding.content.birthdayInput.text.toString())
                ?: binding.content.birthdayInput.text.toString()
            val phoneNumber = binding.content.phoneInput.text.toString().normalizePhone()
            val relation = binding.content.relationshipInput.text.toString()
            val firstName = binding.content.firstNameInput.text.toString()
            val lastName = binding.content.lastNameInput.text.toString()
            vm.viewModelScope.launch {
                val saveResult = vm.saveResult
                val dataViewModel = vm.applicationDataViewModel
                val app = dataViewModel.application
                val name = BrideVelName(firstName = firstName, lastName = lastName)
                val detailData = DependentProfileData(
                    email = email,
                    name = name,
                    dob = dob,
                    phoneNumber = phoneNumber
                )
                val applicationDetails = ApplicationDetails(
                    dependentProfileData = detailData,
                    relation = relation,
                    isMain = false,
                    application = HasOne(app)
                )
                // On success the profile is rebuilt locally from the submitted values. Its id is
                // copied only when the applicant's profile resolves against applicant.document;
                // otherwise it stays unset. saveResult is set before updateApplicant runs.
                vm.addDependentUseCase.execute(applicationDetails).fold(
                    onSuccess = { applicant ->
                        val aRelation = relation
                        val aEmail = email
                        val aPhone = phoneNumber
                        val aDob = dob
                        val aName = name
                        val profile = BrideVel(
                            email = aEmail,
                            phoneNumber = aPhone,
                            dob = aDob,
                            name = aName
                        )
                        applicant.profile?.get(applicant.document)?.let { profile.id = it.id }
                        applicant.relation = aRelation
                        val aApplicant = applicant

                        saveResult.value = Res.SUCCESS(Pair(aApplicant, profile))
                        dataViewModel.updateApplicant(aApplicant, profile)
                    },
                    onFailure = { error ->
                        saveResult.value = Res.ERROR(vm.apiErrorMapper.toErrorResponse(error))
                    }
                )
            }
        }
    }

    data class OnStartBirthdaySelection(private val fragment: AddDependentFragment) :
        AddDependentFormFunction {
        /**
         * Returns a new helper built on the fragment's context.
         */
        override fun invoke() = DatePickerHelper(fragment.requireContext())
    }
}
