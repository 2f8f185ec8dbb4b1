package attachments.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.mobile.whitelabel.base.files.adapter.AttachmentDiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * Items are diffed off the main thread using AttachmentDiffUtil. Delegates are checked in the
 * order added.
 */
class RemoteMediaAdapter(
    remoteMediaViewDelegate: AdapterDelegate<List<AttachmentData>>,
    remoteMediaNotReadyDelegate: AdapterDelegate<List<AttachmentData>>,
) : AsyncListDifferDelegationAdapter<AttachmentData>(AttachmentDiffUtil()) {

    init {
        delegatesManager
            .addDelegate(remoteMediaViewDelegate)
            .addDelegate(remoteMediaNotReadyDelegate)
    }
}
