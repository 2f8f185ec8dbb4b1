/*
 * Binds paged Lease items into ItemLeaseBinding cards. LeaseDiffCallback matches items by id and
 * then compares them with equals, so a lease that keeps its id but changes its data is rebound in
 * place. Each bind fills the title, the address, the Glide photo and a status badge looked up in
 * FilterLeaseEnum, and sets the tap handler on the fragment.
 */
package leaseadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.whitelabel.databinding.ItemLeaseBinding
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.tenantcloud.tenant.R
import leases.list.LeasesLambda

/**
 * The leases list: one card per lease (name, status badge, property address and photo). A tap
 * opens the lease's details (LeasesLambda kind 1 with the lease id).
 */
class LeasesPagingAdapter(private val fragment: LeasesFragment) :
    PagingDataAdapter<Lease, LeasesPagingAdapter.LeaseHolder>(LeaseDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaseHolder =
        LeaseHolder(ItemLeaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LeaseHolder, position: Int) {
        // A null item, such as a placeholder not loaded yet, returns early and leaves the views as
        // they were.
        val lease = getItem(position) ?: return
        val binding = holder.binding
        val context = binding.root.context
        binding.title.text = context.getString(R.string.lease_item_name, lease.name)
        val property = lease.property()
        binding.address.text = property?.fullAddress
        val photo = property?.avatarResource?.fileUrl
        // Without a photo url the placeholder drawable itself is loaded, and the same drawable
        // shows while loading and on error.
        Glide.with(context)
            .load(photo ?: R.drawable.ic_placeholder)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(binding.propertyPhoto)
        // Entries whose value is null never match, so a lease with a null or unknown leaseStatus
        // gets no badge.
        val status = FilterLeaseEnum.entries.firstOrNull { it.value != null && it.value == lease.leaseStatus }
        binding.statusBadge.root.isVisible = status != null
        status?.let {
            binding.statusBadge.text.text = context.getString(it.resValue)
            binding.statusBadge.text.setTextColor(context.getColor(it.textColor))
            // The badge background is tinted with boxColor in SRC_ATOP mode; when the background
            // is null, no tint is applied.
            binding.statusBadge.text.background?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColor(it.boxColor), BlendModeCompat.SRC_ATOP)
        }
        // Each tap builds a new LeasesLambda of kind 1 and passes it the lease id.
        binding.root.setOnClickListener { LeasesLambda(fragment, 1).invoke(lease.id) }
    }

    class LeaseHolder(val binding: ItemLeaseBinding) : RecyclerView.ViewHolder(binding.root)

    private object LeaseDiffCallback : DiffUtil.ItemCallback<Lease>() {
        override fun areItemsTheSame(oldItem: Lease, newItem: Lease) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Lease, newItem: Lease) = oldItem == newItem
    }
}
