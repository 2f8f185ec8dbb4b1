/*
 * Binds a lease's recurring charge into a transaction row for kind 21 and throws for any other
 * kind. The click listener is set once per holder, while the texts are refilled on each bind from
 * the holder's current item.
 */
package app.rent.leasefinancial

import android.view.View
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.ItemTransactionBinding
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.models.leases.LeaseRecurring
import datastore.DataStore

/**
 * Binds a recurring charge of a lease (kind 21, the lease's financial screen) into a transaction
 * row: its account, amount for the current landlord contact, next invoice date and period; a click
 * hands the recurring to [onClick].
 */
class RecurringChargeBinder(
    private val dataStore: DataStore,
    private val dateUtil: DateUtil,
    private val onClick: (Any?) -> Any?,
    private val kind: Int,
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            21 -> {
                val binding = holder.binding as ItemTransactionBinding
                // holder.item is read when the click happens, so the item bound at that moment is
                // passed on.
                binding.root.setOnClickListener { onClick(holder.item) }
                holder.bind {
                    val recurring = holder.item as LeaseRecurring
                    // firstOrNull gives null when no contacts are stored, and amount is called
                    // with null then.
                    val contact = dataStore.getContacts().firstOrNull()
                    // Falls back from sub-account to account to details, then to "-" when all
                    // three are null.
                    binding.name.text = recurring.accountSub?.name ?: recurring.account?.name ?: recurring.details ?: "-"
                    binding.price.text = recurring.amount(contact).formattedPrice()
                    // Shows "-" whenever reformatDate returns null.
                    binding.date.text = dateUtil.reformatDate(recurring.nextPostDate, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN) ?: "-"
                    binding.recurring.visibility = View.VISIBLE
                    binding.statusBadge.text.text = holder.context.getString(RecurringPeriods.find(recurring.period).resValue)
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
