/*
 * Deletes an application, then flags dependent data for reload and reports the outcome through
 * deleteResult.
 */
package app.application.ui

import com.mobile.whitelabel.models.Res

internal suspend fun ApplicationDetailsViewModel.deleteApplication(applicationId: Int) {
    val result = deleteApplicationUseCase.execute(applicationId)

    result.onSuccess { response ->
        setRefreshRequired()
        // The refresh flags are raised before the result is posted, so observers already see the
        // stale state marked.
        deleteResult.value = Res.SUCCESS(response)
    }.onFailure {
        deleteResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
    }
}
