/*
 * Builds a report request with the stored user's name and email and runs it. Either the response
 * or any thrown error, mapped by apiErrorMapper, is set on resultLiveData as a Res.
 */
package app.report

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.ReportListingRequest
import com.mobile.whitelabel.models.user.User

suspend fun ReportListingViewModel.SendReportCoroutine(
    fragment: String,
    selectedCheckBox: Int,
    args: String
) {
    val user: User = dataStore.userDataFlow.value!!
    val request = ReportListingRequest(fragment, selectedCheckBox, user.fullName!!, user.email!!, args)
    runCatching { reportListingUseCase.reportListing(request) }.fold(
        onSuccess = { response -> resultLiveData.value = Res.SUCCESS(response) },
        onFailure = { error -> resultLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(error)) }
    )
}
