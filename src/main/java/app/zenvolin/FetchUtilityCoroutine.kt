package app.zenvolin

import com.mobile.whitelabel.models.Res
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the utility of a lease already known to the app. With no utility id nothing is requested
 * or posted; otherwise the items are stored in the shared utility holder and the utility, or the
 * mapped error, is posted to viewModel.result. The last argument is the launch's completion slot
 * and is not used.
 */
class FetchUtilityCoroutine(
    private val utilityId: String?,
    private val viewModel: ZenvoLinViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = utilityId ?: return
        viewModel.utilityUseCase.execute(id).fold(
            onSuccess = { utility ->
                viewModel.zenvoLinObservable.putUtilities(utility.id, utility.itemList ?: emptyList())
                viewModel.result.setValue(Res.SUCCESS(utility))
            },
            onFailure = {
                viewModel.result.setValue(Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it)))
            })
    }
}
