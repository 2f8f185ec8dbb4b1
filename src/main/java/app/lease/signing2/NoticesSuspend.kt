/*
 * Submits a notices request for the view model's lease and reports the outcome on errorEvent.
 */
package app.lease.signing2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesRequest

internal suspend fun LeaseSigningViewModel.sendNotices(
    noticesRequest: NoticesRequest
) {
    // Success and failure both land on errorEvent, so observers must check whether the Res is
    // SUCCESS or ERROR.
    signNoticesUseCase.execute(leaseId to noticesRequest)
        .onSuccess { emptyResponse ->
            errorEvent.setValue(Res.SUCCESS(emptyResponse))
        }
        .onFailure { failure ->
            errorEvent.setValue(Res.ERROR<Any>(apiErrorMapper.toErrorResponse(failure)))
        }
}
