/*
 * Marks the additional-occupants section of the application as completed on the server and reports
 * the outcome through viewModel.occupantsLiveData. When the section is already completed it posts
 * SUCCESS without a request. Otherwise it sends the extended list of completed sections. On
 * success it records the server's list as completed; on failure it sends the applicants on
 * occupantsFlow and posts the mapped error.
 */
package app.occupants

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.forms.FamilyMemberFormViewModel

class CompleteOccupantsSectionCoroutine(private val viewModel: OccupantsViewModel, private val applicants: ArrayList<FamilyMemberFormViewModel>) {

    suspend operator fun invoke() {
        val occupantsLiveData = viewModel.occupantsLiveData
        val applicationDataViewModel = viewModel.applicationDataViewModel

        if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)) {
            //Section Already completed
            occupantsLiveData.value = Res.SUCCESS(EmptyResponse())
            return
        }

        val applicationDetails = ApplicationDetails()
        val completedSections = applicationDataViewModel.getCompletedSections()
        // The request carries the whole list, so with two sections already completed, three values
        // are sent.
        applicationDetails.completedSections = (completedSections + ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS.value).toMutableList()
        applicationDetails.id = applicationDataViewModel.application?.id

        val updatedDetailsResult = viewModel.updateApplicationUseCase.execute(applicationDetails)

        val updatedDetailsException = updatedDetailsResult.exceptionOrNull()

        if (updatedDetailsException == null) {
            val updatedDetails = updatedDetailsResult.getOrThrow()
            // The list the server returns, not the one sent, is what is recorded locally.
            applicationDataViewModel.markSectionsCompleted(updatedDetails.completedSections, ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)
            occupantsLiveData.value = Res.SUCCESS(EmptyResponse())
        } else {
            viewModel.occupantsFlow.send(applicants)
            val error = viewModel.apiErrorMapper.toErrorResponse(updatedDetailsException)
            occupantsLiveData.value = Res.ERROR<Any>(error)
        }
    }
}
