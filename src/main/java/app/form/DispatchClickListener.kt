/*
 * Routes one click to one of several actions chosen by mode, which also fixes the types that
 * first, second and third are cast to. A caller must pass the three values in the order and types
 * its mode expects, or the click throws ClassCastException. Any other mode throws
 * UnsupportedOperationException on click, not at construction.
 */
package app.form

import android.view.View
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import androidx.fragment.app.FragmentActivity
import app.home.sections.CallbackDispatchFunction
import app.checkout.CheckoutCallbacks
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import delegates.DelegateHolder
import ui.listing.favorites.ListingViewHolder
import app.forms.ResidenceForm
import kotlin.jvm.internal.Ref.ObjectRef

class DispatchClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    // Selects which click action runs and how the three values are read
    val mode: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val binding: ItemResidenceFormBinding = first as ItemResidenceFormBinding
                val dispatchFunction = second as CallbackDispatchFunction
                val item = third as ResidenceForm
                // Focus leaves the row before the date watcher is dispatched.
                binding.root.clearFocus()
                dispatchFunction.invoke(DateWatcher(0, item, binding))
            }
            2 -> {
                // The pair's second value is read as a Number and becomes the dialog's starting
                // amount.
                val pair = first as Pair<*, *>
                val holder: DelegateHolder = second as DelegateHolder
                val payer: CheckoutCallbacks = third as CheckoutCallbacks
                val item = holder.item as CheckoutData
                // The save lambda refers to dialog before it is assigned, so lateinit is needed;
                // the lambda runs only after show, when dialog is already set.
                lateinit var dialog: EditPriceDialogFragment
                // Saving hands the row's checkout id and the typed amount to the payer
                // (CheckoutCallbacks kind 0); the row's total is the highest amount allowed.
                dialog = EditPriceDialogFragment(
                    (pair.second as Number).toDouble(),
                    item.totalAmount.second,
                ) { payer(item.id, dialog.requireViewModel().validatorScope.value.orEmpty()) }
                dialog.show((holder.itemView.context as FragmentActivity).supportFragmentManager, "")
            }
            3 -> {
                val switchFunction = first as (Any?) -> Unit
                val phone = second as ObjectRef<Any?>
                val dialog = third as EdgeToEdgeBottomSheetDialog
                // phone.element is read at click time, so whatever was stored in the ref after
                // construction is passed; the sheet closes afterwards.
                switchFunction(phone.element)
                dialog.dismiss()
            }
            15 -> {
                val viewHolder = first as ListingViewHolder
                val item = second as ListingItem
                val binding = third as ItemListListingBinding
                viewHolder.onFavoriteClick(item.listingId, item.favoriteId)
                val gone = binding.favoriteIcon
                val visible = binding.progress.root
                // The progress view takes the favorite icon's place once the request starts; this
                // branch never switches them back.
                visible.visibility = View.VISIBLE
                gone.visibility =  View.GONE
            }
            // The kinds no caller builds are kept verbatim in DispatchClickListenerPending.kt, which stays out of the build.
            else -> throw UnsupportedOperationException("DispatchClickListener kind $mode")
        }
    }

}
