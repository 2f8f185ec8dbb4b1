/*
 * Binds one checkout row from its CheckoutData item, showing the name and amount in bold, deciding
 * whether the edit icon appears, and attaching a click listener that carries the shown amount.
 * Bind payloads are ignored.
 */
package checkout.items

import androidx.core.view.isVisible
import app.checkout.CheckoutCallbacks
import app.form.DispatchClickListener
import com.mobile.whitelabel.databinding.ItemCheckoutBinding
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import delegates.binding
import delegates.item

internal class CheckoutItemBinder(
    val holder: DelegateHolder,
    val selectedPosition: Int,
    val editable: Boolean,
    val onEditClick: CheckoutCallbacks
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // An edited amount, when present, replaces the original total. Only its first component is
        // displayed and passed to the click listener.
        val totalAmount = holder.item<CheckoutData>().editedAmount ?: holder.item<CheckoutData>().totalAmount
        holder.binding<ItemCheckoutBinding>().apply {
            val name = name
            val root = root
            val money = price
            val edit = imageEdit

            name.text = holder.item<CheckoutData>().name
            money.text = totalAmount.first
            money.setTextAppearance(R.style.BoldTextStyle)

            // This compares against the absolute adapter position, so selectedPosition must be
            // counted over the adapter's full item list.
            val isEditableAtm = selectedPosition == holder.absoluteAdapterPosition

            // In editable mode only the selected row can show the icon, and only if the item
            // allows editing. Otherwise isEdit alone decides.
            if (editable) {
                if (isEditableAtm) {
                    edit.isVisible = holder.item<CheckoutData>().isEdit
                } else {
                    edit.isVisible = false
                }
            } else {
                edit.isVisible = holder.item<CheckoutData>().isEdit
            }

            root.isEnabled = holder.item<CheckoutData>().isEdit

            root.setOnClickListener(DispatchClickListener(totalAmount, holder, onEditClick, 2))
        }
    }
}
