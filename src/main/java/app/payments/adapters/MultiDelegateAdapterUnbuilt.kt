/*
 * Builds a delegation adapter for a mixed list, diffed by AsyncListDifferDelegationAdapter with
 * the DiffUtil callback each constructor passes up. Each constructor picks one callback and
 * registers a fixed set of item delegates with delegatesManager. The manager gives each delegate
 * its view type in the order it was added, so the add order below decides those types.
 */
package app.payments.adapters

import app.availability.actions.AvailabilityAction
import app.availability.actions.AvailabilityToggleAction
import app.availability.bind.AvailabilityItemBinder
import app.availability.list.AvailabilityDiffCallback
import app.availability.list.AvailabilityInflaters
import app.bindings.BindingFactory
import app.bindings.CallbackBinder
import app.dates.list.DateDiffCallback
import app.delegates.ListItemDelegate
import app.payments.discounts.PaymentDiscountDiffCallback
import app.roommates.list.RoommateDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.stripe.android.cards.a_2
import lease.ui.DetailsDiffCallback

// Constructors of MultiDelegateAdapter moved here verbatim (P0809, 07:20): no compiled caller, and
// the classes they name exist nowhere. To restore, paste them back into MultiDelegateAdapter.
// This file stays out of the build.
class MultiDelegateAdapterUnbuilt : AsyncListDifferDelegationAdapter<Any> {
    /**
     * The three actions go straight to the binders: onBottomSheet and onNavigate to the item row,
     * onToggle to the toggle row.
     */
    constructor(
        onNavigate: AvailabilityAction,
        onBottomSheet: AvailabilityAction,
        onToggle: AvailabilityToggleAction
    ) : super(AvailabilityDiffCallback) {
        delegatesManager.addDelegate(
            ListItemDelegate(
                BindingFactory(6),
                a_2(18),
                AvailabilityItemBinder(1, onBottomSheet, onNavigate),
                AvailabilityInflaters.ITEM
            )
        )
        delegatesManager.addDelegate(
            ListItemDelegate(
                BindingFactory(7),
                a_2(19),
                CallbackBinder(onToggle, 19),
                AvailabilityInflaters.TOGGLE
            )
        )
    }

    /**
     * Only i picks the diff callback: 6 selects DateDiffCallback, and any other value, for example
     * 5, selects DetailsDiffCallback. The three delegates are added the same way in both cases.
     */
    constructor(
        addDateDelegate: ListItemDelegate,
        dateDelegate: ListItemDelegate,
        dateTimeDelegate: ListItemDelegate,
        i: Int
    ) :super(
        if (i == 6) DateDiffCallback else DetailsDiffCallback
    ) {
        // The add-date delegate is registered first, ahead of the date and date-time delegates.
        delegatesManager.addDelegate(addDateDelegate)
        delegatesManager.addDelegate(dateDelegate)
        delegatesManager.addDelegate(dateTimeDelegate)
    }

    /**
     * Same rule as above, with 7 selecting RoommateDiffCallback and any other value selecting
     * PaymentDiscountDiffCallback.
     */
    constructor(roommateDelegate: ListItemDelegate,
                moreDelegate: ListItemDelegate,
                i:Int
    ):super(
        if (i == 7) RoommateDiffCallback else PaymentDiscountDiffCallback
    ) {
        delegatesManager.addDelegate(roommateDelegate)
        delegatesManager.addDelegate(moreDelegate)
    }
}
