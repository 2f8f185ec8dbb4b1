/*
 * Tells DiffUtil how two map states differ by comparing, position by position, the id and content
 * that each state's own adapter takes from the item there. Each side resolves its adapters through
 * its own state's cache.
 */
package com.mobile.whitelabel.base.delegateadapter.map

import androidx.recyclerview.widget.DiffUtil

class MapHorizontalDiffUtilCallback<M>(
    private val oldState: AdaptersStateMapHorizontal<M>,
    private val newState: AdaptersStateMapHorizontal<M>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldState.data.size

    override fun getNewListSize(): Int = newState.data.size

    /**
     * Ids are compared with equals, so itemId must give equal values for the same logical item in
     * both states.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemId(oldState, oldItemPosition) == itemId(newState, newItemPosition)
    }

    /**
     * Contents are compared through each state's adapter, so an item whose id is unchanged but
     * whose content changed is rebound by a swap.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemContent(oldState, oldItemPosition) == itemContent(newState, newItemPosition)
    }

    /**
     * Each call copies the map's values into a new list to reach the position, so every comparison
     * takes time linear in the data size.
     */
    private fun itemContent(
        state: AdaptersStateMapHorizontal<M>,
        position: Int
    ): M {
        return with(state) {
            getAdapterByItemPosition(position).itemContent(
                data.values.toList()[position]
            )
        }
    }

    private fun itemId(state: AdaptersStateMapHorizontal<M>, position: Int): Any {
        return with(state) {
            return getAdapterByItemPosition(position).itemId(data.values.toList()[position])
        }
    }

}
