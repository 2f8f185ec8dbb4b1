/*
 * Saves the applicant section. It sends the avatar held in applicationLiveData, the digits of the
 * rental profile id, the application id (empty when none), and the given profile and details
 * through updateApplicantInfoUseCase. On success, the returned profile first takes over the
 * current profile's related lists and is then stored, after which sections are marked and data
 * refreshed. Either way submitResult receives the outcome, and since that is a LiveData setValue,
 * run must resume on the main thread.
 */
package app.applicantinfo

import app.forms.AvatarActions
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.UpdateApplicationInfoData
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel

class UpdateApplicantInfoCoroutine(
    val viewModel: ApplicantInfoViewModel,
    val brideVel: BrideVel,
    val applicationDetails: ApplicationDetails
) {

    suspend fun run() {
        val application = viewModel.applicationDataViewModel
        val submitResult = viewModel.submitResult
        // A null slot passes through as null; a held value that is not an AvatarActions makes the
        // cast throw.
        val applicantInfo = viewModel.applicationLiveData.value as AvatarActions?

        val result = viewModel.updateApplicantInfoUseCase.execute(
            UpdateApplicationInfoData(
                applicantInfo,
                application.application?.getRentalProfile()?.id.getNumbersFromInput(),
                application.application?.id ?: "",
                brideVel,
                applicationDetails
            )
        )

        // Inside onSuccess, the destructured applicationDetails and brideVel are the response's
        // values and shadow the constructor properties of the same names.
        result
            .onSuccess { (applicationDetails, brideVel, fileTc) ->
                // Keep the related lists from the current rental profile
                brideVel.pets = application.application?.getRentalProfile()?.pets
                // All these reads come before setProfile below, so they take the lists of the
                // profile held before this save.
                brideVel.vehicles = application.application?.getRentalProfile()?.vehicles
                brideVel.residences = application.application?.getRentalProfile()?.residences
                brideVel.references = application.application?.getRentalProfile()?.references
                brideVel.emergencyContacts = application.application?.getRentalProfile()?.emergencyContacts
                brideVel.incomes =
                    application.application?.getRentalProfile()?.incomes

                application.application?.setProfile(brideVel, fileTc)
                application.application?.preferredMoveInDate = applicationDetails.preferredMoveInDate

                application.markSectionsCompleted(
                    applicationDetails.completedSections,
                    ApplicationCompleteSectionTypes.APPLICANT
                )
                application.landlordRequests?.main = null
                application.markUpdatedIfInfoRequested()
                application.refreshApplicationData()
                // Posted only after every update above has been called.
                submitResult.value = Res.SUCCESS(EmptyResponse())
            }.onFailure {
                submitResult.value = Res.ERROR<Any>(viewModel.apiErrorMapper.toErrorResponse(it))
            }
    }
}
