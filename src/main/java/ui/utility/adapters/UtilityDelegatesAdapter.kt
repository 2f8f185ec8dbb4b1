/*
 * A RecyclerView adapter whose rows are built by four adapter delegates, with submitted lists
 * diffed off the main thread using the shared callback from IncompleteInternetDelegates.
 */
package ui.utility.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class UtilityDelegatesAdapter(
    utilityCompleteDelegate: AdapterDelegate<List<Any>>,
    utilityIncompleteDelegate: AdapterDelegate<List<Any>>,
    utilityIncompleteInternetDelegate: AdapterDelegate<List<Any>>,
    utilityDisabledDelegate: AdapterDelegate<List<Any>>,
) : AsyncListDifferDelegationAdapter<Any>(IncompleteInternetDelegates.delegate) {

    /**
     * The manager gives each delegate a view type in the order it is added and asks them in that
     * order, so the first one that accepts an item renders it.
     */
    init {
        delegatesManager.run {
            addDelegate(utilityCompleteDelegate)
            addDelegate(utilityIncompleteDelegate)
            addDelegate(utilityIncompleteInternetDelegate)
            addDelegate(utilityDisabledDelegate)
        }
    }
}
