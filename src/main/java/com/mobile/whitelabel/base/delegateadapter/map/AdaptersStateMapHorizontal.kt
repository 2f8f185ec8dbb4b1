/*
 * Pairs the map's values with the delegate adapters and finds which adapter handles each item
 * position. Lookups scan the adapters in order and cache the first match per position, so the
 * state is replaced with a copy, not mutated, when the data changes.
 */
package com.mobile.whitelabel.base.delegateadapter.map

data class AdaptersStateMapHorizontal<T>(
    private val adapters: List<MapHorizontalDelegateAdapter<T>>,
    val data: LinkedHashMap<Int, T> = LinkedHashMap()
) {
    /**
     * Sized once from the data given to the constructor, with -1 marking a position not resolved
     * yet; a copy made with new data gets a fresh cache of the new size.
     */
    private val adapterPositionsCache = Array<Int?>(data.size) { -1 }

    fun getAdapter(
        adapterPosition: Int
    ): MapHorizontalDelegateAdapter<T> {
        return adapters[adapterPosition]
    }

    fun getAdapterByItemPosition(itemPosition: Int): MapHorizontalDelegateAdapter<T> =
        adapters[getAdapterPosition(itemPosition)]

    fun getAdapterPosition(
        itemPosition: Int,
    ): Int {
        val cache = adapterPositionsCache[itemPosition]
        if (cache != null && cache != -1) {
            return cache
        } else {
            // The first adapter that claims the item wins; with adapters [A, B] where only B
            // accepts position 2, the result is 1, which is stored for later calls.
            val adapterPosition = adapters.indexOfFirst {
                it.isForViewType(data.values.toList(), itemPosition)
            }
            if (adapterPosition == -1) {
                throw IllegalStateException("Provide adapter for type  at position: $itemPosition")
            }
            adapterPositionsCache[itemPosition] = adapterPosition
            return adapterPosition
        }
    }
}
