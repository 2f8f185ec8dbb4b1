package app.workflow

import app.charset.DispatchSource
import app.coroutines3.DispatchingSuspendLambda
import app.gestures.PollingStep
import app.interaction.PollRequest
import app.pointer.PollingScope
import app.pointer.PollingSource
import app.pointer.PollingTimeout
import app.pointer.ReceiveState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Waits for the first event; for event types 1 and 3 it polls with a timeout and, when the
 * timeout fires, launches the dispatching lambda and consumes the final event.
 * The flag is reset to false once polling has started.
 */
class PollingCollector(
    private val scope: CoroutineScope,
    private val owner: DispatchSource
) {
    suspend operator fun invoke(pollingScope: PollingScope) {
        // Shared with the dispatching lambda; the finally block resets it to false even on error
        // or cancellation.
        val deferredResult = MutableStateFlow(false)
        val poller = pollingScope as PollingSource
        val timeoutMillis = poller.config().timeoutMillis()
        val lastState = ReceiveState.Initial

        val initialStep = PollingStep.pollInitial(poller, 1)
        // Only event types 1 and 3 start polling; any other type returns before the try, so the
        // flag is not reset.
        if (initialStep.type != 1 && initialStep.type != 3) {
            return
        }
        try {
            try {
                poller.poll(
                    timeoutMillis = timeoutMillis,
                    request = PollRequest(lastState, null, 2)
                )
            } catch (e: PollingTimeout) {
                // UNDISPATCHED runs the lambda in this frame up to its first suspension, before
                // the final event is awaited.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = DispatchingSuspendLambda(22, deferredResult, owner, null)
                )
                // A null final event is ignored; otherwise it is consumed.
                PollingStep.awaitFinal(poller, lastState)?.consume()
            }
        } finally {
            deferredResult.value = false
        }
    }
}
