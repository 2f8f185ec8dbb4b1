/*
 * A contract for one item kind: itemType names the class it handles, createViewHolder builds the
 * holder, and bindView fills it using the adapter's swipe item manager.
 */
package com.mobile.whitelabel.base.pager.swipe

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl

interface SwipeItemDelegate<I : Any, H : RecyclerView.ViewHolder> {
    fun bindView(
        position: Int,
        item: I,
        mItemManger: SwipeItemRecyclerMangerImpl,
        holder: H,
    )

    fun createViewHolder(
        parent: ViewGroup,
    ): H

    fun itemType(): Class<out I>
}
