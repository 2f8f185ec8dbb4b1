/*
 * Runs the stored block with a ReceiverScope built from flowScope and the calling scope's
 * coroutine context.
 */
package app.snapshot

import kotlinx.coroutines.CoroutineScope

class ActionSuspendLambda(
        val block: suspend ReceiverScope.() -> Unit,
        val flowScope: MutableState,
        val viewType: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ReceiverScope(flowScope, scope.coroutineContext).block()
    }
}
