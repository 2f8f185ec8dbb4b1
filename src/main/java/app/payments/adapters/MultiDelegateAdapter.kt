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
import app.documents.adapter.ViewBindingInflater
import app.notifications.NotifyFragmentCallback
import app.payments.discounts.PaymentDiscountDiffCallback
import app.constants.SharedConstants
import app.clicklisteners.ItemDiffCallback
import app.roommates.list.RoommateDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.stripe.android.cards.a_2
import com.stripe.android.paymentsheet.verticalmode.w_2
import lease.ui.DetailsDiffCallback

/**
 * One adapter class serves several lists. Each constructor picks the diff callback and registers
 * its delegates. The delegates manager asks delegates in registration order, so the first one that
 * accepts an item handles it.
 */
class MultiDelegateAdapter:
    AsyncListDifferDelegationAdapter<Any> {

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

    fun removeItem(availableOnLocal: AvailableOnLocal){
        // Works on a copy. currentList is read-only, and the differ ignores a resubmitted instance
        // that is the same as its current list.
        val list = differ.currentList.toMutableList()
        list.remove(availableOnLocal)
        // The placeholder is added only when no equal item is already present, so repeated
        // removals keep at most one at the end.
        val emptyItem = AvailableOnLocal(null,null)
        if (!list.contains(emptyItem)){
            list.add(list.size,emptyItem)
        }
        differ.submitList(list,null)
    }

    fun updatePeriods(position: Int,availableOnLocal: AvailableOnLocal){
        // This changes the item in place, which the differ cannot detect, so the row is refreshed
        // explicitly. An out-of-range position throws. A null item skips the copy but is still
        // notified.
        val availableOnLocalPosition = differ.currentList[position] as AvailableOnLocal?
        availableOnLocalPosition?.periods  = availableOnLocal.periods
        notifyItemChanged(position)
    }

    constructor(
        addDateDelegate: ListItemDelegate,
        dateDelegate: ListItemDelegate,
        dateTimeDelegate: ListItemDelegate,
        i: Int
    ) :super(
        if (i == 6) DateDiffCallback else DetailsDiffCallback
    ) {
        delegatesManager.addDelegate(addDateDelegate)
        delegatesManager.addDelegate(dateDelegate)
        delegatesManager.addDelegate(dateTimeDelegate)
    }

    constructor(roommateDelegate: ListItemDelegate,
                moreDelegate: ListItemDelegate,
                i:Int
    ):super(
        if (i == 7) RoommateDiffCallback else PaymentDiscountDiffCallback
    ) {
        delegatesManager.addDelegate(roommateDelegate)
        delegatesManager.addDelegate(moreDelegate)
    }

    constructor(onClick: NotifyFragmentCallback) : super(ItemDiffCallback(9)) {
        delegatesManager.addDelegate(
            ListItemDelegate(
                ViewBindingInflater(15),
                NotificationItemPredicate(3),
                w_2(onClick,24),
                ViewGroupInflater
            )
        )
    }

    constructor(
        paymentCardDelegate: ListItemDelegate,
        paymentAccountDelegate: ListItemDelegate,
        paymentExpiredDelegate: ListItemDelegate,
        paymentUnverifiedDelegate: ListItemDelegate
    ) : super(SharedConstants.defaultLimit){
        // The registration order differs from the parameter order. Expired is checked before card,
        // unverified and account delegates.
        delegatesManager.addDelegate(paymentExpiredDelegate)
        delegatesManager.addDelegate(paymentCardDelegate)
        delegatesManager.addDelegate(paymentUnverifiedDelegate)
        delegatesManager.addDelegate(paymentAccountDelegate)

    }

    constructor(
        unknownDelegate: ListItemDelegate,
        headerDelegate: ListItemDelegate,
        checkPaymentWarningDelegate: ListItemDelegate,
        gpayDelegate: ListItemDelegate,
        paymentDelegate: ListItemDelegate,
        newPaymentDelegate: ListItemDelegate
    ) : super(ItemDiffCallback(10)){
        // The order here decides which delegate wins when more than one would accept the same
        // item.
        delegatesManager.addDelegate(unknownDelegate)
        delegatesManager.addDelegate(headerDelegate)
        delegatesManager.addDelegate(checkPaymentWarningDelegate)
        delegatesManager.addDelegate(gpayDelegate)
        delegatesManager.addDelegate(paymentDelegate)
        delegatesManager.addDelegate(newPaymentDelegate)

    }
}
