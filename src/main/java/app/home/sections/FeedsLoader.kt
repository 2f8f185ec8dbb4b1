package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.loadFeeds(reqId: Int) {
    val result = declineConnectionRequestUseCase.execute(reqId)
    result.fold(
        onSuccess = {
            viewModelScope.launch { removeConnectionRequest(reqId) }
            reloadHome()
        },
        onFailure = {
            updateRequestStatus(reqId, false)
            sectionState.value = Res.ERROR<Any?>(apiErrorMapper.toErrorResponse(it))
        }
    )
}
