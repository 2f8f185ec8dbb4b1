/*
 * Marks the vehicles section of the application as completed and reports the outcome through
 * vehiclesResult. If the section is already completed, no request is sent. Otherwise the update
 * result is folded either into recording the returned sections and posting success, or into
 * handing the forms back and posting an error.
 */
package app.coroutines.batch

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.forms.VehicleForm

suspend fun VehiclesSectionViewModel.completeVehiclesSection(items: ArrayList<VehicleForm>) {
    when {
        applicationData.isSectionCompleted(
            ApplicationCompleteSectionTypes.VEHICLES
        ) -> {
            vehiclesResult.value = Res.SUCCESS(EmptyResponse())
        }
        else -> {
            // The request carries only the current completed sections plus the vehicles entry and
            // the application id; the id is null when no application is loaded.
            angleUpdateApplicationUseCase.execute(ApplicationDetails().apply {
                completedSections = applicationData.getCompletedSections().plus(
                    ApplicationCompleteSectionTypes.VEHICLES.value
                ).toMutableList()
                id = applicationData.application?.id
            })
                .fold({
                    applicationData.markSectionsCompleted(
                        it.completedSections,
                        ApplicationCompleteSectionTypes.VEHICLES
                    )
                    vehiclesResult.value = Res.SUCCESS(EmptyResponse())
                }, {
                    // On failure the forms are pushed back onto vehicleChannel. trySend never
                    // suspends, and it reports a full channel instead of throwing.
                    vehicleChannel.trySend(items)
                    vehiclesResult.value = Res.ERROR<Any>(apiErrorMapper.toErrorResponse(it))
                })
        }
    }
}
