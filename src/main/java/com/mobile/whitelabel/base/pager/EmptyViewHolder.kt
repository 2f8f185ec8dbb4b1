/*
 * Holder for the empty layout DelegateAdapter shows for null placeholder items.
 */
package com.mobile.whitelabel.base.pager

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemEmptyBinding

class EmptyViewHolder(itemBinding: ItemEmptyBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
