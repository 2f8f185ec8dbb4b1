package app.invoice

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse

/** Batch checkouts are the same row when their token matches; contents by equals (token aside). */
object InvoiceDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is CheckoutResponse && newItem is CheckoutResponse) oldItem.token == newItem.token
        else oldItem === newItem || oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
