/*
 * Routes a FlowWrapper's collection by caseId: each branch casts source and argument to the
 * classes that case expects and sends the values on to the given collector. Cases 0, 3 and 4
 * combine an array of flows. Case 0 pairs the first two values, and cases 3 and 4 apply the
 * argument as a two- or three-argument transform. Every other case wraps the collector in a
 * TransactionsCollector, built from a fixed number, the collector and the argument, and collects a
 * single flow through it. A source or argument that is not of the expected class throws
 * ClassCastException at its cast, before anything is collected.
 */
package app.home.sections

// FlowWrapper's cases that no caller builds, moved here unchanged from FlowWrapper.kt. Kept
// outside the build.

import remoteconfig.RemoteConfigManager
import usecases.RemoveCoApplicantUseCase
import app.dialog.DialogHolder
import app.listings.search.ListingsFlowTransform
import app.navigation.request.RemoveMatchPredicate
import app.transactions.TransactionsCollector
import app.transaction.TransactionsViewModel
import com.mobile.whitelabel.enums.UploadFileTypes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

/**
 * Suspends until the chosen source completes or fails, so the caller's collect returns only then,
 * and exceptions from the casts or from upstream reach the caller.
 */
private suspend fun FlowWrapper.movedCases(collector: FlowCollector<Any?>) {
        when (caseId) {
            0 -> {
                // The array needs at least two flows: with only one, values[1] is out of bounds on
                // the first emission.
                val flows = source as Array<Flow<Any?>>
                val viewModel = argument as HomeViewModel
                // combine waits until every flow has emitted once, then emits on each change. Only
                // the first two values are paired, but any further flows still hold back the first
                // emission.
                combine(*flows) { values -> Pair(values[0], values[1]) }.collect(collector)
            }
            1 -> {
                val flow = source as Flow<Any?>
                val filter = argument as UploadFileTypes
                // Cases 1, 2 and 5 to 8 differ only in the argument's class and the number passed
                // first to TransactionsCollector: 0, 1, 4, 9, 10 and 11.
                val wrapper = TransactionsCollector(0, collector, filter)
                flow.collect(wrapper)
            }
            2 -> {
                val flow = source as Flow<Any?>
                val filter = argument as DialogHolder
                val wrapper = TransactionsCollector(1, collector, filter)
                flow.collect(wrapper)
            }
            3 -> {
                // Only flows[0] and flows[1] are used: an array of three leaves its third flow
                // uncollected, and fewer than two throws when indexed.
                val flows = source as Array<Flow<Any?>>
                val transform = argument as suspend (Any?, Any?) -> Any?
                combine(flows[0], flows[1], transform).collect(collector)
            }
            4 -> {
                // Only the first three flows are used, so the array needs at least three entries.
                val flows = source as Array<Flow<Any?>>
                val transform = argument as suspend (Any?, Any?, Any?) -> Any?
                combine(flows[0], flows[1], flows[2], transform).collect(collector)
            }
            5 -> {
                val flow = source as Flow<Any?>
                val filter = argument as TransactionsViewModel
                val wrapper = TransactionsCollector(4, collector, filter)
                flow.collect(wrapper)
            }
            6 -> {
                val flow = source as Flow<Any?>
                val filter = argument as RemoveMatchPredicate
                val wrapper = TransactionsCollector(9, collector, filter)
                flow.collect(wrapper)
            }
            7 -> {
                val flow = source as Flow<Any?>
                val state = argument as Function2<*, *, *>
                val wrapper = TransactionsCollector(10, collector, state)
                flow.collect(wrapper)
            }
            8 -> {
                val flow = source as Flow<Any?>
                val filter = argument as RemoveCoApplicantUseCase
                val wrapper = TransactionsCollector(11, collector, filter)
                flow.collect(wrapper)
            }
            else -> {
                // Every other caseId lands here. Collecting a SharedFlow never completes normally,
                // so this call returns only by cancellation or an exception.
                val flow = source as SharedFlow<Any?>
                val filter = argument as RemoteConfigManager
                val wrapper = TransactionsCollector(18, collector, filter)
                flow.collect(wrapper)
            }
        }
}
