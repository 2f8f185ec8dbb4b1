package app.home.sections

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.CoroutineScope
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

/** [loadFeeds] for request [reqId] as a block launched on the view model's scope (HomeAuthRefreshAction). */
class FeedsLoader(
    private val reqId: Int,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFeeds(reqId)
}
