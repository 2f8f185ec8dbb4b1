package app.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** A list item delegate of the app's multi-list adapters (adapterdelegates4). */
typealias ListItemDelegate = AdapterDelegate<List<Any>>

/**
 * Builds a [ListItemDelegate] from the untyped pieces the merged lambdas give (binding inflater,
 * item predicate, holder initializer, parent's layout inflater); see adapters.BindingAdapterDelegate.
 */
fun ListItemDelegate(
    binding: Any,
    on: Any,
    initializerBlock: Any,
    layoutInflater: Any,
): ListItemDelegate = adapters.BindingAdapterDelegate(binding, on, initializerBlock, layoutInflater)
