/*
 * Loads an application by id, shares it with the sections view model and posts it to
 * detailsResult.
 */
package app.application.ui

import com.mobile.whitelabel.models.Res

internal suspend fun ApplicationDetailsViewModel.loadApplicationDetails(
    applicationId: Int,
    shouldReload: Boolean
) {
    val result = getApplicationDetailsUseCase.execute(applicationId)

    result.onSuccess { application ->
        applicationDataViewModel.setApplication(application)
        // shouldReload is not used here. It is only carried through for the observer to read.
        detailsResult.value = Res.SUCCESS(Pair(application, shouldReload))
    }.onFailure {
        detailsResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
    }

}
