/*
 * Shows residence items in a list by handing each one to either the owned or the rent delegate.
 */
package app.documents.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ResidenceDelegatesAdapter(
    ownedDelegateAdapter: AdapterDelegate<List<Any>>,
    rentDelegateAdapter: AdapterDelegate<List<Any>>
) : ListDelegationAdapter<List<Any>>() {
    init {
        // Owned is registered first, so it is asked first whether it handles an item.
        delegatesManager.addDelegate(ownedDelegateAdapter)
        delegatesManager.addDelegate(rentDelegateAdapter)
    }
}
