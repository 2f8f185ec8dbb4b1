/*
 * A RecyclerView adapter for AttachmentData that diffs new lists off the main thread with
 * AttachmentDiffUtil. Each item is rendered by the first registered delegate that accepts it.
 */
package com.mobile.whitelabel.base.files.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.attachments.AttachmentData

class AttachmentAdapter(
    delegates: List<AdapterDelegate<List<AttachmentData>>>,
) : AsyncListDifferDelegationAdapter<AttachmentData>(AttachmentDiffUtil()) {
    init {
        delegates.forEach(delegatesManager::addDelegate)
    }
}
