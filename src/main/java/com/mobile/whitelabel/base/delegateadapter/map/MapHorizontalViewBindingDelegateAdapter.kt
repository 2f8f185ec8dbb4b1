/*
 * Fits binding-based rows into MapHorizontalDelegateAdapter: onCreateViewHolder builds a binding
 * through inflate and wraps it in Holder, and onBindViewHolder unwraps that binding and runs the
 * subclass's onBind with the item at the position. The item itself serves as its content.
 * Subclasses supply the item check, the item id and the bind step.
 */
package com.mobile.whitelabel.base.delegateadapter.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A map-list delegate that inflates a view binding per row and binds one item into it.
 * [inflate] is (LayoutInflater, parent, attachToParent) -> the row's binding.
 */
abstract class MapHorizontalViewBindingDelegateAdapter<T, VB : ViewBinding>(
    private val inflate: (Any?, Any?, Any?) -> Any?,
) : MapHorizontalDelegateAdapter<T> {
    abstract fun T.getItemId(): Any
    abstract fun isForViewType(item: T): Boolean
    abstract fun VB.onBind(item: T)

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(items: List<T>, position: Int): Boolean = isForViewType(items[position])

    /**
     * RecyclerView adds the row to its parent itself, so the binding is inflated unattached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false) as VB)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, items: List<T>, position: Int) {
        (holder as Holder<VB>).binding.onBind(items[position])
    }

    override fun itemContent(item: T): T = item

    override fun itemId(item: T): Any = item.getItemId()
}
