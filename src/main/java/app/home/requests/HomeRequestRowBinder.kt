/*
 * Binds home-screen request rows. invoke casts its argument to a view-binding view holder and
 * calls bind on it with a DelegateBindLambda. caseIndex decides how the two captures are cast and
 * which branch number is passed.
 */
package app.home.requests

import app.adapters.DelegateBindLambda
import app.home.sections.HomeInvitationDispatcher
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * The home screen's request rows bound through DelegateBindLambda (cases 13 and 17, moved
 * unchanged from HomeRequestDelegateAction; built by HomeAuthSupplier).
 */
class HomeRequestRowBinder(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

        /**
         * A caseIndex other than 13 or 17 throws IllegalArgumentException. Both handled cases
         * return Unit.
         */
        override operator fun invoke(element: Any?): Any {
            when (caseIndex) {
        13 -> {
            // Case 13 expects a two-argument directions callback first and a click handler second,
            // and selects DelegateBindLambda branch 17.
            val requestDirections = firstCapture as (Int, Any?) -> Unit
            val onRequestClick = secondCapture as (Any?) -> Unit
            val holder = element as AdapterDelegateViewBindingViewHolder<*, *>

            holder.bind(DelegateBindLambda(holder, requestDirections, onRequestClick, 17))
            return Unit
        }

        // Here the click handler is the first capture and a HomeInvitationDispatcher the second,
        // and branch 18 is selected. Captures built for case 13 would fail these casts.
        17 -> {
            val onRequestClick = firstCapture as (Any?) -> Unit
            val navigate = secondCapture as HomeInvitationDispatcher
            val holder = element as AdapterDelegateViewBindingViewHolder<*, *>

            holder.bind(DelegateBindLambda(holder, onRequestClick, navigate, 18))

            return Unit
        }

        else -> throw IllegalArgumentException("Unknown case " + caseIndex)
        }
    }

}
