package app.home.sections

import gh0.b1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind must match the runtime type of source, or the cast throws ClassCastException. Kinds 0 to 8
 * (no caller builds them; 8 is WorkManager's constraint-state combine) stand in
 * TaggedFlowLibraryCopies.kt.
 */
class TaggedFlow(val source: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The decoder tag differs from kind: 14 for kind 9, 16 for all others.
            9 -> (source as b1_2<Any?>).collect(VobsubDecoder(collector, 14))
            else -> (source as b1_2<Any?>).collect(VobsubDecoder(collector, 16))
        }
    }
}
