package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.loadEmptyResult(reqId: Int) {
    val result = declineCoApplicantInvitationUseCase.execute(reqId)
    result.fold(
        onSuccess = {
            viewModelScope.launch { removeInvitationRequest(reqId) }
            refreshStatus()
        },
        onFailure = {
            updateRequestStatus(reqId, false)
            sectionState.value = Res.ERROR<Any?>(apiErrorMapper.toErrorResponse(it))
        }
    )
}
