package app.home.sections

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.setCustomColorFilter
import com.mobile.whitelabel.databinding.ItemHomeActionRequestBinding
import com.mobile.whitelabel.databinding.ItemHomeGeneralRequestBinding
import com.mobile.whitelabel.databinding.ItemHomeMaintenanceRequestBinding
import com.mobile.whitelabel.databinding.ItemUpcomingInvoiceBinding
import com.mobile.whitelabel.databinding.ItemViewAllBinding
import com.mobile.whitelabel.enums.MaintenanceRequestStatuses
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.tenantcloud.tenant.R
import datastore.DataStore

/**
 * One row delegate of the home's lists (adapterdelegates' view-binding delegate): rows made by
 * [viewBinding], taken for the items [on] accepts, set up by [initializer] once per holder.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> homeAdapterDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup) -> ViewBinding,
    on: Any,
    noinline initializer: Function1<*, *>,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<T>> =
    adapterDelegateViewBinding<T, T, ViewBinding>(
        viewBinding,
        on as (T, List<T>, Int) -> Boolean,
        layoutInflater,
    ) {
        (initializer as (AdapterDelegateViewBindingViewHolder<T, ViewBinding>) -> Any?)(this)
    }

/**
 * The home's row layouts by [kind]: 0 utility and 24 to 26, 28, 29 the plain request rows (fee,
 * income verification, insurance, screening, sign), 23 and 27 the request rows with an action
 * (connection, invitation), 1 a maintenance request, 2 the maintenance "view all" row, 5 an
 * upcoming invoice.
 */
class HomeItemBindingInflater(@JvmField val kind: Int) : (LayoutInflater, ViewGroup) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding = when (kind) {
        0, 24, 25, 26, 28, 29 -> ItemHomeGeneralRequestBinding.inflate(inflater, parent, false)
        23, 27 -> ItemHomeActionRequestBinding.inflate(inflater, parent, false)
        1 -> ItemHomeMaintenanceRequestBinding.inflate(inflater, parent, false)
        2 -> ItemViewAllBinding.inflate(inflater, parent, false)
        5 -> ItemUpcomingInvoiceBinding.inflate(inflater, parent, false)
        else -> throw IllegalArgumentException("Unknown kind " + kind)
    }
}

/**
 * The upcoming invoice row (kind 3): the lease's recurring charge with its next date, schedule and
 * autopay; a click hands the recurring charge to [onClick].
 */
class UpcomingInvoiceBinder(
    @JvmField val dataStore: DataStore,
    @JvmField val dateUtil: DateUtil,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val kind: Int,
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            3 -> {
                val binding = holder.binding as ItemUpcomingInvoiceBinding
                binding.root.setOnClickListener { onClick(holder.item) }
                holder.bind {
                    val recurring = holder.item as LeaseRecurring
                    val contact = dataStore.getContacts().firstOrNull()
                    binding.title.text = (recurring.leaseName ?: recurring.details.orEmpty()) +
                        " " + recurring.amount(contact).formattedPrice()
                    binding.nextInvoiceValue.text =
                        dateUtil.reformatDate(recurring.nextPostDate, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN) ?: "-"
                    binding.scheduleValue.text = holder.context.getString(R.string.monthly)
                    binding.autopayValue.text = holder.context.getString(
                        if (recurring.autopay?.isEnabled == true) R.string.active else R.string.not_enabled,
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/** The maintenance rows: kind 5 takes the requests, kind 6 the trailing "view all" placeholder. */
class MaintenanceRowMatcher(@JvmField val kind: Int) : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = when (kind) {
        5 -> item is MaintenanceRequest && !item.id.isNullOrEmpty()
        6 -> item is MaintenanceRequest && item.id.isNullOrEmpty()
        else -> throw IllegalArgumentException("Unknown kind " + kind)
    }
}

/**
 * A maintenance request row (kind 17): title, address, date and status; a click hands the request to
 * [onClick].
 */
class MaintenanceRowBinder(
    @JvmField val kind: Int,
    @JvmField val dateUtil: DateUtil,
    @JvmField val onClick: (Any?) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            17 -> {
                val binding = holder.binding as ItemHomeMaintenanceRequestBinding
                binding.root.setOnClickListener { onClick(holder.item) }
                holder.bind {
                    val request = holder.item as MaintenanceRequest
                    binding.title.text = request.title
                    binding.address.text = request.getProperty()?.fullAddress
                    binding.date.text = dateUtil.formatDate(request.createdAt, DatePattern.FULL_DATE_PATTERN, "")
                    // The status as the list row shows it: its title (in review reads as in progress), progress and colour.
                    val status = MaintenanceRequestStatuses.fromId(request.status)
                    binding.titleProgress.setText(if (status == MaintenanceRequestStatuses.IN_REVIEW) MaintenanceRequestStatuses.IN_PROGRESS.resTitle else status.resTitle)
                    binding.progress.progress = status.progress
                    (binding.progress.progressDrawable as LayerDrawable).setCustomColorFilter(holder.context.getColor(status.color))
                }
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}

/** The "view all" row under the maintenance requests (kind 14): a click runs [onClick]. */
class ViewAllRowBinder(
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val kind: Int,
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        when (kind) {
            14 -> (holder.binding as ItemViewAllBinding).root.setOnClickListener { onClick(null) }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
