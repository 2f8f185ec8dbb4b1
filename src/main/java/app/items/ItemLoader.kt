/*
 * Collects what the prefetcher returns for each item on one line of a batched data source, in item
 * order. The source's result is read between TextUtils2.enterNonObservable and
 * restoreNonObservable. When no result exists, an empty list is returned.
 */
package app.items

import app.lease.LambdaDispatcher
import kotlin.jvm.internal.Ref
import snapshots.TextUtils2

class ItemLoader(
    val dataSource: BatchedLazyData
) {
    fun loadItems(index: Int): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        val source = dataSource
        val previous = TextUtils2.currentSnapshot()
        val readObserver = previous?.readObserver()
        val nonObservable = TextUtils2.enterNonObservable(previous)
        try {
            // A cached result takes priority, and resultState is read only when hasCachedResult is
            // false; either one may be null.
            val result = if (source.hasCachedResult) source.cachedResult else source.resultState.value
            if (result != null) {
                // One counter, starting at 1, is shared by every LambdaDispatcher built in the
                // loop below.
                val completedCount = Ref.IntRef()
                completedCount.element = 1
                val lineItems = result.itemsForLine(index)
                for (position in 0 until lineItems.size) {
                    val item = lineItems[position]
                    items.add(source.prefetcher.schedule(item.first, item.second.value, false, LambdaDispatcher(null, completedCount, lineItems, index, result)))
                }
            }
        } finally {
            // This runs even if scheduling throws, so the previous snapshot and its read observer
            // are always put back.
            TextUtils2.restoreNonObservable(previous, nonObservable, readObserver)
        }
        return items
    }
}
