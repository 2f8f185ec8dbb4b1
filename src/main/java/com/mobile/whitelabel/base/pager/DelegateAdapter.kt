/*
 * A PagingDataAdapter that hands each item to the delegate registered for its exact runtime class.
 * The delegate's index in the constructor list serves as the view type. Null items, which Paging
 * supplies as placeholders, get view type -1 and an empty inflated view instead of a delegate.
 */
package com.mobile.whitelabel.base.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemEmptyBinding

abstract class DelegateAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: ItemDelegate<out T, *>
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    private val placeholderIdentifier: Int = -1
    private val delegatesIndexMap: Map<Class<*>, Int>
    private val delegatesList: List<ItemDelegate<T, RecyclerView.ViewHolder>>

    init {
        // Each item type may be handled by only one delegate
        val indexMap = LinkedHashMap<Class<*>, Int>()
        // Duplicate itemType classes throw. With delegates (A, B), A items get view type 0 and B
        // items get 1.
        delegates.forEachIndexed { index, delegate ->
            if (indexMap.put(delegate.itemType(), index) != null) {
                throw IllegalArgumentException()
            }
        }
        delegatesIndexMap = indexMap
        delegatesList = delegates.map { element ->
            element as? ItemDelegate<T, RecyclerView.ViewHolder> ?: throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Lookup is by exact class, so an item whose class has no delegate throws, and that
        // includes a subclass of a registered type.
        return getItem(position)?.let { item ->
            delegatesIndexMap[item::class.java] ?: throw IllegalArgumentException()
        } ?: placeholderIdentifier
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding calls getItemViewType again to pick the same delegate that created the holder.
        getItem(position)?.let { item ->
            delegatesList[getItemViewType(position)].bindView(
                position,
                item,
                holder
            )
        } ?: run {
            if (getItemViewType(position) != placeholderIdentifier)
                throw NullPointerException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than -1 is an index into delegatesList.
        return if (viewType == placeholderIdentifier) {
            EmptyViewHolder(
                ItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else
            delegatesList[viewType].createViewHolder(parent)
    }
}
