package app.app.coroutine

import app.usecases.detail.DependentDetailsSuspendLambda
import app.usecases.detail.DependentPairUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/**
 * The body DependentPairUseCase runs in coroutineScope: the dependent's application details
 * (first pair, id to ApplicationDetails) and its renter profile (second pair, id to BrideVel) are
 * updated side by side, and both results are returned once both calls have finished. A failure of
 * either call cancels the other and is rethrown.
 */
class FetchFeedsJob(
    private val useCase: DependentPairUseCase,
    private val details: Pair<*, *>,
    private val profile: Pair<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        val detailsUpdate = scope.async { DependentDetailsSuspendLambda(useCase, details, 0).invokeSuspend() }
        val profileUpdate = scope.async { DependentDetailsSuspendLambda(useCase, profile, 1).invokeSuspend() }
        return detailsUpdate.await() to profileUpdate.await()
    }
}
