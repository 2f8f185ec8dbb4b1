package checkout.items

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.payments.checkout.CheckoutData

/**
 * The checkout rows' diff: two services are the same row when their ids match, and unchanged when
 * they are equal (amounts included).
 */
object DiffItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is CheckoutData && newItem is CheckoutData) oldItem.id == newItem.id else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
