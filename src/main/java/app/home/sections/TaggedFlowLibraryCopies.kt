package app.home.sections

import app.callbacks.ContinuationLambda
import app.factories.ArrayFactoryLambda
import gh0.b1_2
import gh0.c0_2
import gh0.f2_2
import gh0.h1_2
import gh0.n1_2
import hh0.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 to 8 of TaggedFlow, moved unchanged: no caller builds them (coroutines flow internals;
 * 8 is WorkManager's constraint-state combine). Left out of the build (left-out.txt).
 */
class TaggedFlowLibraryCopies(val source: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as h1_2<Any?>).collect(VobsubDecoder(collector, 0))
            1 -> (source as c0_2<Any?>).collect(VobsubDecoder(collector, 1))
            // Emits items in array order; an empty array emits nothing.
            2 -> for (item in source as Array<Any?>) collector.emit(item)
            // Emits source once, even when it is null.
            3 -> collector.emit(source)
            4 -> (source as b1_2<Any?>).collect(VobsubDecoder(collector, 4))
            5 -> (source as TaggedFlow).collect(VobsubDecoder(collector, 5))
            6 -> (source as n1_2<Any?>).collect(VobsubDecoder(collector, 6))
            7 -> (source as f2_2<Any?>).collect(VobsubDecoder(collector, 7))
            // combines every flow of the array into the collector
            8 -> { val arr = source as Array<Flow<Any?>>; c_2.a(ContinuationLambda(3, 2, null), collector, ArrayFactoryLambda(arr, 17), arr) }
        }
    }
}
