package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.CoroutineScope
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

/** [loadEmptyResult] for request [reqId] as a block launched on the view model's scope (HomeAuthRefreshAction). */
class EmptyResultLoader(
    private val reqId: Int,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadEmptyResult(reqId)
}
