/*
 * Routes each paged item to one of several swipe delegates, chosen by the item's exact runtime
 * class. The delegate's position in the constructor arguments serves as the RecyclerView view
 * type. Null items, which the paging base returns for placeholders, get their own view type and an
 * empty inflated holder. Subclasses still supply the swipe layout id for each position.
 */
package com.mobile.whitelabel.base.pager.swipe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.pager.EmptyViewHolder
import com.mobile.whitelabel.databinding.ItemEmptyBinding
import java.util.LinkedHashMap

abstract class SwipeDelegateAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: SwipeItemDelegate<out T, out RecyclerView.ViewHolder>
) : SwipePagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    abstract override fun getSwipeLayoutResourceId(position: Int): Int
    /**
     * View type for null items; it is negative so it cannot collide with a delegate index, which
     * starts at 0.
     */
    private val placeholderIdentifier = -1
    private val delegatesIndexMap: Map<Class<*>, Int>
    private val delegatesList: List<SwipeItemDelegate<T, RecyclerView.ViewHolder>>

    init {
        // Each item type may be handled by only one delegate.
        delegatesIndexMap = LinkedHashMap<Class<*>, Int>().apply {
            delegates.forEachIndexed { index, delegate ->
                if (put(delegate.itemType(), index) != null) throw IllegalArgumentException()
            }
        }

        delegatesList = delegates.map {
            @Suppress("UNCHECKED_CAST")
            it as? SwipeItemDelegate<T, RecyclerView.ViewHolder> ?: throw IllegalArgumentException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Lookup uses the exact class, so an item whose class is a subclass of a registered type
        // finds no entry and throws. With delegates A then B, a B item gets view type 1.
        return getItem(position)?.let { data ->
            delegatesIndexMap[data::class.java] ?: throw IllegalArgumentException()
        } ?: placeholderIdentifier
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (data != null) {
            // The view type doubles as the index into delegatesList.
            delegatesList[getItemViewType(position)].bindView(
                position = position,
                item = data,
                mItemManger = mItemManger,
                holder = holder
            )
        } else if (getItemViewType(position) != placeholderIdentifier) {
            throw NullPointerException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        placeholderIdentifier -> {
            EmptyViewHolder(
                ItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        else -> {
            delegatesList[viewType].createViewHolder(parent)
        }
    }
}
