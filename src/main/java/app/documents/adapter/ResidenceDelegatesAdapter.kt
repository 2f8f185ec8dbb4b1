package app.documents.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import delegates.AdapterDelegate

class ResidenceDelegatesAdapter(
    ownedDelegateAdapter: AdapterDelegate,
    rentDelegateAdapter: AdapterDelegate
) : AsyncListDifferDelegationAdapter<com.mobile.whitelabel.presentation.common.AdapterItem>(AttachmentsEditViewModel.diffCallback) {
    /**
     * Delegates are matched in the order they are added, so owned is checked before rent.
     */
    init {
        delegatesManager.addDelegate(ownedDelegateAdapter)
        delegatesManager.addDelegate(rentDelegateAdapter)
    }
}
