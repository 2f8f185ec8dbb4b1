package attachments.delegate

import bindingdelegates.ViewBindingDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * Items are diffed off the main thread using RemoteMediaDelegateKey. Delegates are checked in the
 * order added.
 */
class RemoteMediaAdapter(
    remoteMediaViewDelegate: ViewBindingDelegate,
    remoteMediaNotReadyDelegate: ViewBindingDelegate,
) : AsyncListDifferDelegationAdapter<AttachmentData>(RemoteMediaDelegateKey) {

    init {
        delegatesManager
            .addDelegate(remoteMediaViewDelegate)
            .addDelegate(remoteMediaNotReadyDelegate)
    }
}
