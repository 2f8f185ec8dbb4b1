/*
 * Supplies a flow whose collect wraps the downstream collector in a case-specific collector and
 * then collects the source through it. Case 9 uses a TransactionsCollector with an ArrayList
 * argument, and cases 10 and 11 use ListingsFlowTransform in mode 0 or 1 with an IntRef. Other
 * caseIds throw IllegalArgumentException.
 */
package app.home.sections

import remoteconfig.RemoteConfigManager
import usecases.RemoveCoApplicantUseCase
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
 * Flow whose source and collecting behaviour are selected by [caseId]. The cases no caller builds
 * (0 to 8 and the fall-through) stand in FlowWrapperUncalled.kt.
 */
class FlowWrapper(
    val caseId: Int,
    val source: Any,
    val argument: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseId) {
            9 -> {
                val flow = source as Flow<Any?>
                val action = argument as ArrayList<*>
                val wrapper = TransactionsCollector(16, collector, action)
                // Collection returns only when the source flow completes, and values reach
                // collector only through the wrapper.
                flow.collect(wrapper)
            }
            10 -> {
                // Cases 10 and 11 require the source to be another FlowWrapper, so wrappers are
                // chained.
                val flow = source as FlowWrapper
                // IntRef is passed by reference, so any change made during collection is visible
                // to whoever supplied it.
                val maxAttempts = argument as Ref.IntRef
                val wrapper = ListingsFlowTransform(0, collector, maxAttempts)
                flow.collect(wrapper)
            }
            11 -> {
                val flow = source as FlowWrapper
                val count = argument as Ref.IntRef
                val wrapper = ListingsFlowTransform(1, collector, count)
                flow.collect(wrapper)
            }
            else -> throw IllegalArgumentException("Unknown caseId " + caseId)
        }
    }
}
