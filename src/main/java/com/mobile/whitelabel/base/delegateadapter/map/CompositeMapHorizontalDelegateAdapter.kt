/*
 * Drives a RecyclerView from a LinkedHashMap whose values, in insertion order, are the rows; the
 * keys play no part in positions. Each row's view type is the index of the delegate adapter that
 * claims it, so creation, binding and holder lifecycle calls are routed back to that delegate by
 * this index. swapData replaces the whole state and reports the changes through DiffUtil.
 */
package com.mobile.whitelabel.base.delegateadapter.map

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of the [androidx.recyclerview.widget.RecyclerView.Adapter] pattern allowing
 * the reuse of other self-sufficient [MapHorizontalDelegateAdapter] adapters.
 */
open class CompositeMapHorizontalDelegateAdapter<T>(
    vararg adapters: MapHorizontalDelegateAdapter<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open var adapterState: AdaptersStateMapHorizontal<T> =
        AdaptersStateMapHorizontal(adapters.asList())

    val items get() = adapterState.data

    override fun getItemCount(): Int {
        return adapterState.data.size
    }

    /**
     * The returned index is what onCreateViewHolder receives as viewType and what
     * holder.itemViewType later holds, so both find the same delegate again.
     */
    override fun getItemViewType(itemPosition: Int): Int {
        return adapterState.getAdapterPosition(itemPosition)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapterState.getAdapter(getItemViewType(position)).onBindViewHolder(
            holder,
            adapterState.data.values.toList(),
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return adapterState.getAdapter(viewType).onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        adapterState.getAdapter(holder.itemViewType).onAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        adapterState.getAdapter(holder.itemViewType).onDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        adapterState.getAdapter(holder.itemViewType).onRecycled(holder)
    }

    /**
     * Builds the new state through copy, so adapter lookups start with an empty cache sized to the
     * new data. The diff is computed on the calling thread against the old state, and the state is
     * replaced before dispatching, so binds triggered by the updates read the new values.
     */
    open fun swapData(data: LinkedHashMap<Int, T>) {
        val newAdapterState = adapterState.copy(data = data)
        val diffResult = DiffUtil.calculateDiff(
            MapHorizontalDiffUtilCallback(
                adapterState,
                newAdapterState
            )
        )
        adapterState = newAdapterState
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

}
