/*
 * Renders one application row with its address, a date line and a status badge, and sends row
 * clicks to the callback with the application's id. ArgumentFactory maps the status string to a
 * type that supplies the badge's label, text color and box color resources.
 */
package app.applications

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.extensions.ArgumentFactory
import applications2.ApplicationsCallback
import com.mobile.whitelabel.databinding.ItemApplicationBinding
import com.mobile.whitelabel.models.application.Application
import com.tenantcloud.tenant.R

class ApplicationViewHolder(
    private val itemBinding: ItemApplicationBinding,
    private val dateUtil: DateUtil,
    onApplicationClick: ApplicationsCallback
) : RecyclerView.ViewHolder(itemBinding.contentLayout) {

    val onClick: (Application) -> Unit = { onApplicationClick(it.applicationId) }

    fun bind(item: Application?) {
        item ?: return
        itemBinding.contentLayout.setOnClickListener { onClick(item) }

        val status = ArgumentFactory.toApplicationType(item.status)

        itemBinding.address.text = item.property.addressOne

        // A pending draft deletion date takes priority and is shown in red as an "until" date.
        // Otherwise the lambda after the elvis, invoked at once, shows the creation date in grey.
        item.meta.draftDeletionAt?.let {
            itemBinding.date.setTextColor(itemView.context.getColor(R.color.base_red))
            itemBinding.date.text = itemView.context.getString(
                R.string.until_date,
                dateUtil.formatOrDefault(it, DatePattern.FULL_DATE_PATTERN)
            )
        } ?: {
            itemBinding.date.setTextColor(itemView.context.getColor(R.color.grey_40))
            itemBinding.date.text = itemView.context.getString(
                R.string.created_date,
                dateUtil.formatOrDefault(item.createdAt, DatePattern.FULL_DATE_PATTERN)
            )
        }()

        // Only the badge's inner text view is changed here, and its background drawable is tinted
        // rather than replaced.
        itemBinding.statusBadge.text.apply {
            text = itemView.context.getString(status.resValue)
            setTextColor(itemView.context.getColor(status.textColor))
            background.setTint(itemView.context.getColor(status.boxColor))
        }
    }
}
