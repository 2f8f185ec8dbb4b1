package app.home.requests

import app.adapters.DelegateBindLambda
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData

/** The checkout's row selection handler: takes the checkout data paired with the row's item. */
private typealias PairSelector = (Any?) -> Unit

/**
 * The checkout's payment row (case 0, moved unchanged from RequestDelegateAction): binds the row of
 * [firstCapture] with its selection handler.
 */
class PaymentRowDelegateAction(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

        override operator fun invoke(element: Any?): Any {
            when (caseIndex) {
        0 -> {
            val payment = firstCapture as PaymentCheckoutData
            val handler = secondCapture as PairSelector
            val holder = element as AdapterDelegateViewBindingViewHolder<*, *>
            // The number passed to DelegateBindLambda picks its branch. 16, 17 and 18 are used by
            // cases 0, 13 and 17.
            holder.bind(DelegateBindLambda(holder, payment, handler, 16))
            return Unit
        }

        else -> throw IllegalArgumentException("Unknown case " + caseIndex)
        }
    }

}
