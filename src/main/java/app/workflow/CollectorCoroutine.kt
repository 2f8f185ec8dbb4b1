/*
 * Starts collecting a polling flow in the given scope, choosing the path by kind.
 */
package app.workflow

import app.charset.DispatchSource
import app.coroutines3.ChannelCollector
import app.gestures.CollectorFlows
import app.pointer.ChannelFlow
import app.pointer.PollingFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine lambda collecting a flow.
 */
class CollectorCoroutine(
    private val flow: PollingFlow,
    private val owner: DispatchSource,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With kind 0, collectFlow receives a PollingCollector. Any other kind casts the flow to
        // ChannelFlow, which fails if the flow is of another type.
        if (this.kind == 0) {
            CollectorFlows.collectFlow(flow, PollingCollector(scope, owner))
        } else {
            (flow as ChannelFlow).receiveInto(ChannelCollector(scope, owner))
        }
    }
}
