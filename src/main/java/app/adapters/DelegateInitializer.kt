package app.adapters

import checkout.items.MultiItemBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The initializer of a list row's holder (holder -> Unit), picked by [kind]: 11 binds the
 * landlord's request (AttachmentData.LandlordRequest) into its banner (LayoutRequestToEditBinding),
 * title and reason.
 */
class DelegateInitializer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(holder: Any?): Any? = when (kind) {
        11 -> {
            val h = holder as AdapterDelegateViewBindingViewHolder<*, *>
            h.bind(MultiItemBinder(h, 10))
        }
        else -> throw IllegalArgumentException("No holder initializer for kind $kind")
    }
}
