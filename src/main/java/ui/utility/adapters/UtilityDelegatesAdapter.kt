package ui.utility.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import delegates.AdapterDelegate

class UtilityDelegatesAdapter(
    utilityCompleteDelegate: AdapterDelegate<Any>,
    utilityIncompleteDelegate: AdapterDelegate<Any>,
    utilityIncompleteInternetDelegate: AdapterDelegate<Any>,
    utilityDisabledDelegate: AdapterDelegate<Any>,
) : AsyncListDifferDelegationAdapter<Any>(IncompleteInternetDelegates.delegate) {

    init {
        // Order matters: view types are numbered in registration order, and the first delegate
        // that accepts an item handles it.
        delegatesManager.run {
            addDelegate(utilityCompleteDelegate)
            addDelegate(utilityIncompleteDelegate)
            addDelegate(utilityIncompleteInternetDelegate)
            addDelegate(utilityDisabledDelegate)
        }
    }
}
