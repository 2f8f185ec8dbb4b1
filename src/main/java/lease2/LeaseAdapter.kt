/*
 * Fills lease pager cards from Lease items with the address, an avatar loaded through Glide, the
 * rent date range and a title. The title is either the lease name with a status badge, or the name
 * with a monthly amount when showLeaseName is false. The holder is created with the adapter's
 * dateUtil and showLeaseName, and binding reads them back from the holder. Items are typed Any?,
 * but binding casts each one to Lease, so an item of another type throws ClassCastException.
 */
package lease2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ClickHandler
import com.bumptech.glide.Glide
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.progress
import com.mobile.whitelabel.databinding.ItemPagerLeaseBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.status.setLeaseStatus
import app.services.startup.StringFormatter

class LeaseAdapter(
    private val dateUtil: DateUtil,
    private val showLeaseName: Boolean,
    val onClick: (Lease) -> Unit
) : BaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeaseViewHolder(
            ItemPagerLeaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil, showLeaseName
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns LeaseViewHolder, whatever
        // the viewType.
        holder as LeaseViewHolder

        val pagerLease = getItem(position) as Lease

        val showLeaseName = holder.showLeaseName
        val dateUtil = holder.dateUtil
        val context = holder.itemView.context
        val binding = holder.binding
        val address = binding.address
        val statusBadge = binding.statusBadge
        val title = binding.title
        val image = binding.image

        val property = pagerLease.property()
        address.text = property?.fullAddress
        // The unit listing's resolved avatar takes priority, and the property avatar is the
        // fallback. When both are null, the placeholder drawable is loaded instead.
        val listingAvatar = pagerLease.unit()?.getListing()?.getResolvedAvatar() ?: pagerLease.property()?.avatarResource
        // The tiny thumbnail URL is preferred, and the full file URL is used when no tiny size
        // exists.
        listingAvatar?.let { avatar ->
            Glide.with(context)
                .load(avatar.sizes?.tiny?.url ?: avatar.fileUrl)
                .placeholder(CircularProgressDrawable(context).progress(context.getColor(R.color.color_primary)))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(image)
        } ?: run { Glide.with(context).load(R.drawable.ic_placeholder).into(image) }

        with(dateUtil) {
            val dateFrom = formatDate(pagerLease.rentFrom, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN)
            // A lease with no rentTo is open-ended, so the string resource for month to month is
            // shown after the dash in place of an end date.
            val dateTo = pagerLease.rentTo?.let { formatDate(it, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN) }
                ?: context.getString(R.string.month_to_month)
            binding.date.text = "$dateFrom - $dateTo"
        }

        if (showLeaseName) {
            title.text = context.getString(R.string.lease_item_name, pagerLease.name)
            setLeaseStatus(holder.itemView.context, pagerLease.leaseStatus, statusBadge.text)
        } else {
            // The badge is hidden because the amount takes its place in the title.
            statusBadge.root.visibility = View.GONE
            // The user's share of a split rent, falling back to the whole rent amount.
            title.text = StringFormatter.concat(
                context.getString(R.string.lease_item_name, pagerLease.name), " / ",
                (pagerLease.tempTransaction?.rent?.split?.find { it.clientId == pagerLease.userClientId }?.amount
                    ?: pagerLease.tempTransaction?.rent?.amount ?: 0.0).format("$"),
                " ", context.getString(R.string.monthly)
            )
        }

        holder.itemView.setOnClickListener(ClickHandler(this, position, 3))
    }
}
