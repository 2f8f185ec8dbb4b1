/*
 * Submits a new ApplicationDetails through addCoApplicantUseCase, built from the given name and
 * e-mail, with sendInvitation set and the current application as its root. On success it records
 * the applicant and a matching BrideVel profile in applicationDataViewModel. Either way it posts
 * Res.SUCCESS or Res.ERROR to applicantSelected.
 */
package application

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.application.occupants.DependentProfileData
import com.mobile.whitelabel.models.jsonapi.BrideVel
import moe.banana.jsonapi2.HasOne

suspend fun CoApplicantViewModel.submitBrideVelRoutine(
    firstName: String,
    lastName: String,
    email: String
) {
    // This local addState is applicantSelected, not the view model's addState field, and both
    // branches post here. LiveData value can only be set on the main thread.
    val addState = applicantSelected

    val names = BrideVelName(
        firstName = firstName,
        lastName = lastName,
    )

    // Marked as a co-applicant (invited, unlike a dependent) and linked to the current
    // application as its root.
    val coApplicant = ApplicationDetails(
        newProfile = DependentProfileData(
            email = email,
            name = names,
        ),
        sendInvitation = true,
        root = HasOne(applicationDataViewModel.application)
    )

    // Suspends until the use case returns a Result, and fold then runs exactly one branch.
    val coApplicantResponse = addCoApplicantUseCase.execute(coApplicant)

    coApplicantResponse.fold(
        onSuccess = { _ ->

            val profileObj = BrideVel(
                email = email,
                name = names
            )
            // Take over the id of the profile linked to the co-applicant, if there is one
            coApplicant.profile?.let {
                // The profile is resolved in coApplicant's own document. If that gives null,
                // profileObj gets no id here.
                val returnedProfile = it.get(coApplicant.document)
                returnedProfile?.let {
                    profileObj.id = returnedProfile.id
                }
            }

            applicationDataViewModel.updateApplicant(
                applicant = coApplicant,
                profile = profileObj
            )

            addState.value = Res.SUCCESS(coApplicant)
        },
        onFailure = { exception ->
            val errorResponse = apiErrorMapper.toErrorResponse(exception)

            val res = Res.ERROR<ApplicationDetails>(errorResponse)
            addState.value = res
        }
    )
}
