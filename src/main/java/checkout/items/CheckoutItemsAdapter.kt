/*
 * A recycler adapter that diffs its items asynchronously with DiffItemCallback and binds rows
 * through the two supplied delegates, registered in the given order.
 */
package checkout.items

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import delegates.BindingAdapterDelegate

class CheckoutItemsAdapter(
    checkOutItemDelegate: BindingAdapterDelegate,
    checkOutItemBoldDelegate: BindingAdapterDelegate
) : AsyncListDifferDelegationAdapter<Any>(DiffItemCallback) {

    init {
        delegatesManager.apply {
            addDelegate(checkOutItemDelegate)
            addDelegate(checkOutItemBoldDelegate)
        }
    }
}
