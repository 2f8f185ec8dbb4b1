package app.coroutines4

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

object ConstraintCoroutine {
    // Collects the source's flow, switching to the given context unless it is empty
    fun collectState(
        context: CoroutineContext,
        source: ItemsSource,
    ): suspend CoroutineScope.() -> Unit = {
        if (context == EmptyCoroutineContext) {
            // collectLatest cancels an unfinished submit when a newer value arrives, so only the
            // latest value is sure to be submitted.
            source.flow.collectLatest { value ->
                source.submit(value)
            }
        } else {
            // Suspends until the flow completes or the calling coroutine is cancelled.
            withContext(context) {
                source.flow.collectLatest { value ->
                    source.submit(value)
                }
            }
        }
    }

    // Runs the source's update collection, switching to the given context unless it is empty
    fun collectUpdates(
        context: CoroutineContext,
        source: ItemsSource,
    ): suspend CoroutineScope.() -> Unit = {
        if (context == EmptyCoroutineContext) {
            source.collectUpdates()
        } else {
            withContext(context) {
                source.collectUpdates()
            }
        }
    }
}
