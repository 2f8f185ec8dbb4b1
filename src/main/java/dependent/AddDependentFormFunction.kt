/*
 * Builds the add-dependent form's actions as no-argument functions bound to the fragment.
 * OnVerifyClick reads the form fields, shows progress, and then, in the view model's scope, sends
 * an ApplicationDetails through addDependentUseCase. The outcome is stored in the view model's
 * saveResult, which AddDependentResultHandler.OnSaveResult handles to stop progress and then
 * navigate or show errors. OnStartBirthdaySelection only constructs a date picker helper for the
 * fragment's context.
 */
package dependent

import androidx.lifecycle.viewModelScope

import app.ui.calendar.DatePickerHelper

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.application.occupants.DependentProfileData
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment

import app.datetime.DatePattern
import util.removePhone

import kotlinx.coroutines.launch

import moe.banana.jsonapi2.HasOne

sealed interface AddDependentFormFunction : Function0<Any> {
    data class OnVerifyClick(private val fragment: AddDependentFragment) : AddDependentFormFunction {

        override fun invoke() {
            // Progress is stopped by OnSaveResult once saveResult is set, and both the success and
            // the failure branches below set it.
            fragment.startProgress()

            val vm = fragment.requireViewModel()
            val binding = fragment.requireBinding()

            // All fields are read before the coroutine starts, so the values sent are the ones on
            // screen at the click.
            val email = binding.form.email.text.toString()
            // The field shows the date as FULL_DATE_PATTERN; the API takes ISO 8601. A blank
            // field gives null, and then the raw text is sent unchanged.
            val dob = vm.dateUtil.reformatDate(binding.form.dateOfBirth.text.toString(), DatePattern.FULL_DATE_PATTERN, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
                ?: binding.form.dateOfBirth.text.toString()
            // removePhone is applied to the typed phone, and that stripped value goes both to the
            // request and to the local profile built on success.
            val phoneNumber = binding.form.phone.text.toString().removePhone()
            val relation = binding.form.relationship.text.toString()
            val firstName = binding.form.firstName.text.toString()
            val lastName = binding.form.lastName.text.toString()
            vm.viewModelScope.launch {
                val saveResult = vm.saveResult
                val dataViewModel = vm.applicationDataViewModel
                val app = dataViewModel.application
                val name = BrideVelName(firstName = firstName, lastName = lastName)
                val detailData = DependentProfileData(
                    email = email,
                    name = name,
                    phone = phoneNumber,
                    birthday = dob
                )
                // A dependent is not invited (unlike a co-applicant) and is linked to the current
                // application as its root.
                val applicationDetails = ApplicationDetails(
                    newProfile = detailData,
                    relation = relation,
                    sendInvitation = false,
                    root = HasOne(app)
                )
                // On success the returned value is cast to ApplicationDetails and a local BrideVel
                // is built from the typed values. That profile takes the server's id when
                // applicant.profile resolves against applicant.document, and the typed relation is
                // written back onto the applicant. saveResult gets the pair before the shared
                // applicationDataViewModel is updated with it. On failure the error is mapped
                // through apiErrorMapper into Res.ERROR.
                vm.addDependentUseCase.execute(applicationDetails).fold(
                    onSuccess = { result ->
                        val applicant = result as ApplicationDetails
                        val aRelation = relation
                        val aEmail = email
                        val aPhone = phoneNumber
                        val aDob = dob
                        val aName = name
                        val profile = BrideVel(
                            email = aEmail,
                            phone = aPhone,
                            birthday = aDob,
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
         * Returns the newly built helper as the function's Any result; nothing here shows it or
         * listens to it.
         */
        override fun invoke() = DatePickerHelper(fragment.requireContext())
    }
}
