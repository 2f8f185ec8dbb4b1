/*
 * Rewrites each PagingData a flow collector receives, then passes it downstream, in one of two
 * modes picked by adapterPosition. Mode 0 wraps listings as RealItem and counts them in a shared
 * IntRef. Any other mode appends a SeparatorItem carrying that count at the end of the list.
 */
package app.listings.search

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel.RealItem
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel.SeparatorItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ListingsFlowTransform(
    private val adapterPosition: Int,
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val firstIndexOfFPage: Ref.IntRef
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
    override suspend fun emit(value: Any?) {
        when(adapterPosition) {
            // Wraps each listing and counts them
            0 -> {
                (value as PagingData<DetailsListing>).let {
                    // Restarts the count for each new PagingData, so a refresh does not add onto
                    // the old total.
                    firstIndexOfFPage.element = 0
                    value.map {
                        ++firstIndexOfFPage.element
                        RealItem(it)
                    }
                }.also { downstream.emit(it) }
            }
            // Appends a separator carrying the count after the last item
            else -> {
                (value as PagingData<RealItem>).insertSeparators { before: RealItem?, after: RealItem? ->
                    return@insertSeparators if (after == null)
                        // after is null only past the last item, so one separator closes the list,
                        // holding whatever the counter reads then; 20 counted listings give
                        // SeparatorItem(20).
                        SeparatorItem(firstIndexOfFPage.element) else null
                }.also {
                    downstream.emit(it)
                }
            }
        }
    }
}
