package app.delegates

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The list item delegate the app's adapters build from four untyped pieces (binding inflater, item
 * predicate, holder initializer, parent's layout inflater); see adapters.BindingAdapterDelegate.
 */
fun BindingAdapterDelegate(binding: Any, on: Any, initializerBlock: Any, layoutInflater: Any): ListItemDelegate =
    adapters.BindingAdapterDelegate(binding, on, initializerBlock, layoutInflater)

/** The same delegate under the name the form adapters use. */
fun AdapterDelegate(binding: Any, on: Any, initializerBlock: Any, layoutInflater: Any): ListItemDelegate =
    adapters.BindingAdapterDelegate(binding, on, initializerBlock, layoutInflater)

/** The view-binding view holder of such a delegate (its item and binding). */
typealias BindingViewHolder<I> = AdapterDelegateViewBindingViewHolder<I, out ViewBinding>

/** The same holder with any item, as delegates.DelegateHolder. */
typealias DelegateHolder = delegates.DelegateHolder
