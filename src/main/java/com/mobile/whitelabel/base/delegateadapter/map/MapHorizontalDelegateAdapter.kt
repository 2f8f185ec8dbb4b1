/*
 * Contract for one kind of row: it claims positions through isForViewType, creates and binds its
 * holders, and supplies the id and content DiffUtil compares, while the lifecycle hooks default to
 * doing nothing.
 */
package com.mobile.whitelabel.base.delegateadapter.map

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface MapHorizontalDelegateAdapter<T> {
    fun isForViewType(items: List<T>, position: Int): Boolean
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        items: List<T>,
        position: Int
    )
    fun itemContent(item: T): T
    fun itemId(item: T): Any
    fun onAttachedToWindow(holder: RecyclerView.ViewHolder) {}
    fun onDetachedFromWindow(holder: RecyclerView.ViewHolder) {}
    fun onRecycled(holder: RecyclerView.ViewHolder) {}
}
