/*
 * Fills one overdue-invoice row with its name, a signed amount, the due date and an action button.
 * The button label depends on whether the invoice can be paid.
 */
package overdue

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.ItemOverdueInvoiceBinding
import com.mobile.whitelabel.enums.CategoryTypes
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.tenantcloud.tenant.R

/**
 * Suppressed because the amount text is built by concatenating a sign with a formatted price.
 */
@SuppressLint("SetTextI18n")
internal class OverdueInvoiceViewHolder(
    private val itemBinding: ItemOverdueInvoiceBinding,
    val onAction: OnInvoiceAction,
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: ViewOverdueInvoice) {
        // The listener is set again on each bind so that a recycled row reports the invoice it
        // currently shows.
        itemBinding.action.setOnClickListener { onAction.invoke(item) }
        // Income and credit entries get a minus sign, everything else a plus sign.
        val sign = if (item.category != CategoryTypes.CATEGORY_INCOME.value &&
            item.category != CategoryTypes.CATEGORY_CREDITS.value
        ) "+ " else "- "
        itemBinding.invoiceName.text = item.name
        // A missing amount still gets its sign, so an income entry with no amount shows "- -".
        itemBinding.invoiceAmount.text = sign + (item.amount?.formattedPrice() ?: "-")
        itemBinding.dueDate.text = item.dueDate
        // Only the label changes between "pay now" and "view". A tap calls the same callback with
        // the item in both cases.
        itemBinding.action.text = itemBinding.root.context.getText(
            if (item.canBePaid) R.string.pay_now else R.string.view
        )
    }
}
