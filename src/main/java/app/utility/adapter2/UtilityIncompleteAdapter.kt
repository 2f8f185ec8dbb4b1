/*
 * Fills each row of a list of lease sections with a title, an icon tinted in the section's color,
 * either an action label or an arrow, and an optional description. Tapping a row reports its
 * section to the callback. onCreateViewHolder gives every holder the data store, the date
 * formatter and the callback, and onBindViewHolder later reads them back from the holder.
 */
package app.utility.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.capitalizeWords
import com.mobile.whitelabel.base.extension.resString
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteBinding
import com.mobile.whitelabel.models.leases.LeaseDetailsSection
import com.tenantcloud.tenant.R
import datastore.DataStore
import app.datetime.DatePattern
import app.datetime.DateUtil

class UtilityIncompleteAdapter(
    private val dataStore: DataStore,
    private val dateUtil: DateUtil,
    private val onItemClick: (LeaseDetailsSection) -> Unit,
) : BaseAdapter<Any?, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UtilityIncompleteViewHolder(
            ItemUtilityIncompleteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dataStore,
            dateUtil,
            onItemClick,
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw if the list holds anything other than LeaseDetailsSection, or if the
        // holder is of another type.
        val viewHolder = holder as UtilityIncompleteViewHolder
        val item = getItem(position) as LeaseDetailsSection
        with(viewHolder.binding) {

            // Exactly one of the action label and the arrow is shown.
            setUp.isVisible = item.textButton != null
            arrow.isVisible = item.textButton == null
            item.textButton?.let { textBut ->
                setUp.text = holder.resString(textBut)
            }
            utilityTitle.text = holder.resString(item.data.title).capitalizeWords()
            // The roommate and their insurance expiry are looked up on every bind, though only the
            // valid_until description uses them.
            val settledRoommate = item.lease.roommateById(holder.dataStore)
            val coverageUntil = settledRoommate?.insurance()?.expirationDate
            item.description?.let { description ->
                val descText = when (description) {
                    // An expiry that formats to an empty string is shown as "-".
                    R.string.valid_until -> holder.resString(
                        R.string.valid_until,
                        holder.dateUtil.formatDate(
                            coverageUntil, DatePattern.SCREENING_PATTERN, DatePattern.FULL_DATE_PATTERN
                        ).ifEmpty { "-" }
                    )
                    // The count adds the lease's files to its notice files, so 2 files and 1
                    // notice file give 3.
                    R.string.files_count -> holder.resString(
                        R.string.files_count,
                        item.lease.getFiles().size + item.lease.getNoticeFiles().size
                    )
                    else -> holder.resString(description)
                }
                utilityDescription.isVisible = true
                utilityDescription.text = descText
            } ?: run {
                // Hiding it here matters because a recycled row may still show the previous item's
                // description.
                utilityDescription.isVisible = false
            }
            icon.setImageResource(item.data.resIcon)
            icon.backgroundTintList = ContextCompat.getColorStateList(holder.itemView.context, item.color)
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
