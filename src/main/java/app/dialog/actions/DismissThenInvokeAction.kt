/*
 * Dismisses a bottom sheet and hands the checkout data to a CheckoutDataCallback only once the
 * sheet has closed, remapping this action's kind to that callback's kind.
 */
package app.dialog.actions

import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData

class DismissThenInvokeAction(
    val kind: Int,
    val dialog: EdgeToEdgeBottomSheetDialog,
    val callback: Function1<Any?, Any?>,
) : Function1<PaymentCheckoutData, Unit> {
    override fun invoke(value: PaymentCheckoutData) {
        when (kind) {
            0 -> {
                // The callback is registered before dismiss() so it fires on close; kind 0 maps to
                // 2, kind 1 maps to 0 and any other kind maps to 1.
                dialog.runAfterDismiss { CheckoutDataCallback(callback, value, 2).invoke() }
                dialog.dismiss()
            }

            1 -> {
                dialog.runAfterDismiss { CheckoutDataCallback(callback, value, 0).invoke() }
                dialog.dismiss()
            }

            else -> {
                dialog.runAfterDismiss { CheckoutDataCallback(callback, value, 1).invoke() }
                dialog.dismiss()
            }
        }
    }
}
