package app.attachments2

import adapters.BindingAdapterDelegate
import app.callbacks.BindingFactory
import checkout.items.MultiItemBinder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.models.attachments.AttachmentData

/** Delegates the attachment lists share. */
object AttachmentDelegates {
    /**
     * The section header of a file list (AttachmentData.HeaderInfoDefault, ItemFilesHeaderBinding):
     * the section's name with its file count, and a divider above every header but the first.
     */
    @JvmStatic
    fun create(): AdapterDelegate<List<Any>> = BindingAdapterDelegate(
        BindingFactory(9),
        { item: Any?, _: Any?, _: Any? -> item is AttachmentData.HeaderInfoDefault },
        { holder: Any? ->
            val h = holder as AdapterDelegateViewBindingViewHolder<*, *>
            h.bind(MultiItemBinder(h, 7))
        },
        ViewGroupInflater.inflaterKind5
    )
}
