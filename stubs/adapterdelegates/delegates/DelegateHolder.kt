// Stands in for the short name the code uses for adapterdelegates4's view-binding view holder
// (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder, served): the
// holder itself, and its item and binding read as a given type.
package delegates

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

typealias DelegateHolder = AdapterDelegateViewBindingViewHolder<*, *>

/** The bound item as [T]; a holder bound to another type fails with ClassCastException. */
@Suppress("UNCHECKED_CAST")
fun <T> AdapterDelegateViewBindingViewHolder<*, *>.item(): T = item as T

/** The holder's binding as [T]. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> AdapterDelegateViewBindingViewHolder<*, *>.binding(): T = binding as T

/** A list item delegate (adapterdelegates4's AdapterDelegate over a list of any items). */
typealias BindingAdapterDelegate = AdapterDelegate<List<Any>>
