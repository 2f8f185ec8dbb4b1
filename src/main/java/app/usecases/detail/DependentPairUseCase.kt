/*
 * Unpacks a pair of pairs and runs FetchFeedsJob inside coroutineScope, returning whatever that
 * block returns.
 */
package app.usecases.detail

import app.app.coroutine.FetchFeedsJob
import applications.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import kotlinx.coroutines.coroutineScope

/**
 * dependentRepository stays public because DependentDetailsSuspendLambda reads it through this use
 * case.
 */
class DependentPairUseCase(val dependentRepository: ApplicationApiHolder) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // params must be a Pair of two Pairs, and any other shape throws ClassCastException before
        // the job starts.
        val pair = params as Pair<*, *>
        return coroutineScope(
            FetchFeedsJob(
                this,
                pair.first as Pair<*, *>,
                pair.second as Pair<*, *>,
                null,
            ),
        )
    }
}
