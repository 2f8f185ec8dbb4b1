/*
 * Lists overdue invoices, forwarding taps on each row to one OnInvoiceAction callback. The rows
 * come from an AsyncListDiffer, not from the adapter's own storage. Lists must therefore be
 * submitted through differ, so that item count and binding both read the same currentList.
 */
package overdue

import androidx.recyclerview.widget.AsyncListDiffer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.ItemOverdueInvoiceBinding
import com.mobile.whitelabel.models.home.ViewOverdueInvoice

import app.clicklisteners.ItemDiffCallback

internal typealias OnInvoiceAction = (invoice: ViewOverdueInvoice) -> Unit

internal class OverdueInvoiceAdapter(
    private val onAction: OnInvoiceAction,
) : BaseAdapter<ViewOverdueInvoice, OverdueInvoiceViewHolder>() {
    /**
     * The diff results are dispatched to this adapter, so row changes are animated without a
     * manual notify call.
     */
    val differ: AsyncListDiffer<ViewOverdueInvoice> =
        AsyncListDiffer(this, ItemDiffCallback(2))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverdueInvoiceViewHolder =
        OverdueInvoiceViewHolder(
            ItemOverdueInvoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onAction
        )

    /**
     * The count is zero until the first list has been submitted to the differ.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: OverdueInvoiceViewHolder, position: Int) {
        // The position indexes the differ's current list, so it must not be looked up in any other
        // list.
        val item = differ.currentList[position]
        holder.bind(item = item)
    }
}
