/*
 * Marks the pets section complete on the server unless it is already marked, and publishes the
 * outcome on petsDeleteStatus. On success the server's returned completedSections replace the
 * local record. On failure the forms are re-sent and the mapped error is reported.
 */
package app.application.pets

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes.PETS
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.forms.PetForm

/**
 * Complete Pets Section Coroutine process
 */
suspend fun PetsViewModel.completePetsSection(petForms: ArrayList<PetForm>) {
    // An already-completed section skips the request and reports SUCCESS directly, so a repeated
    // call sends nothing.
    petsDeleteStatus.value = if (!applicationDataViewModel.isSectionCompleted(PETS)) {

        // On failure the given forms are published again on petsResultFlow, each with its index,
        // and the mapped error is reported.
        updateApplicationUseCase.execute(
            ApplicationDetails().apply {
                // The request carries the whole locally known completed-section list with PETS
                // appended, not just the new section.
                completedSections = applicationDataViewModel.getCompletedSections().plus(PETS.value).toMutableList()
                id = applicationDataViewModel.application?.id
            })
            .fold(
                onSuccess = {
                    applicationDataViewModel.markSectionsCompleted(
                        it.completedSections,
                        PETS
                    )
                    Res.SUCCESS(EmptyResponse())
                },
                onFailure = {
                    petsResultFlow.send(petForms.mapIndexed { index, form -> index to Res.SUCCESS(form) })
                    Res.ERROR(apiErrorMapper.toErrorResponse(it))
                }
            )

    } else Res.SUCCESS(EmptyResponse())
}
