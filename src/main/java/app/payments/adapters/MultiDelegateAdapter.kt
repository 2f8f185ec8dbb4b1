package app.payments.adapters

import app.delegates.ListItemDelegate
import app.documents.adapter.ViewBindingInflater
import app.notifications.NotifyFragmentCallback
import app.constants.SharedConstants
import app.clicklisteners.ItemDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.ItemNotificationSettingBinding
import com.mobile.whitelabel.models.notifications.NotificationItem

/**
 * One adapter class serves several lists. Each constructor picks the diff callback and registers
 * its delegates. The delegates manager asks delegates in registration order, so the first one that
 * accepts an item handles it.
 *
 * The availability (3 actions), dates (3 delegates + kind) and roommates/discounts
 * (2 delegates + kind) constructors moved verbatim to MultiDelegateAdapterUnbuilt.kt: no compiled
 * file calls them and their diff callbacks / binders (app.availability, app.dates, app.roommates,
 * app.payments.discounts, lease.ui.DetailsDiffCallback, app.bindings) exist nowhere.
 */
class MultiDelegateAdapter:
    AsyncListDifferDelegationAdapter<Any> {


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



    constructor(onClick: NotifyFragmentCallback) : super(ItemDiffCallback(9)) {
        delegatesManager.addDelegate(
            ListItemDelegate(
                ViewBindingInflater(15),
                NotificationItemPredicate(3),
                // Holder set-up (the first commit's merged com.stripe...verticalmode.w_2 kind 24,
                // which exists nowhere): the row shows the item's text and a
                // tap hands the item to onClick, as DelegatingClickListener kind 23 does.
                { holder: Any? ->
                    @Suppress("UNCHECKED_CAST")
                    val viewHolder = holder as AdapterDelegateViewBindingViewHolder<NotificationItem, ItemNotificationSettingBinding>
                    viewHolder.itemView.setOnClickListener { onClick.invoke(viewHolder.item) }
                    viewHolder.bind {
                        viewHolder.binding.title.text = viewHolder.context.getString(viewHolder.item.descriptionRes)
                        viewHolder.binding.subtitle.visibility = View.GONE
                    }
                    Unit
                },
                ViewGroupInflater
            )
        )
    }

    /** The "available on" rows of the second maintenance-request step (app.maintenance.request). */
    constructor(
        addDateDelegate: ListItemDelegate,
        dateDelegate: ListItemDelegate,
        dateTimeDelegate: ListItemDelegate
    ) : super(app.maintenance.request.AvailableOnDiffCallback) {
        delegatesManager.addDelegate(addDateDelegate)
        delegatesManager.addDelegate(dateDelegate)
        delegatesManager.addDelegate(dateTimeDelegate)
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
