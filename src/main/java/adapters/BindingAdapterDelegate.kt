package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A list item delegate (adapterdelegates4's view-binding DSL delegate) built from the untyped
 * pieces the app's merged lambdas give: the binding inflater ((inflater, parent) -> binding), the
 * item predicate ((item, items, position) -> Boolean), the holder's initializer (holder -> Unit)
 * and the parent's layout inflater (parent -> LayoutInflater).
 */
@Suppress("UNCHECKED_CAST")
fun BindingAdapterDelegate(
    binding: Any,
    on: Any,
    initializerBlock: Any,
    layoutInflater: Any,
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<Any, Any, ViewBinding>(
    { inflater, parent -> (binding as (Any?, Any?) -> Any?)(inflater, parent) as ViewBinding },
    { item, items, position -> (on as (Any?, Any?, Any?) -> Any)(item, items, position) as Boolean },
    { parent -> (layoutInflater as (ViewGroup) -> Any)(parent) as LayoutInflater },
) { (initializerBlock as (Any?) -> Any?)(this) }
