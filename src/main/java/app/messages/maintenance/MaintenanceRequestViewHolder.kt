/*
 * Binds a maintenance-request chat message to its row. The header shows the owner's name, the
 * message time as an hour, and an avatar colored by owner role. When a request is attached, the
 * card also shows its address, category title, ID label and category icon. With a click handler
 * the ID label is underlined and colored, and the card passes taps on with the request; without
 * one the label stays plain black.
 */
package app.messages.maintenance

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import app.tasks.AvatarLoader
import extensions.loadImage
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemMessageMrBinding
import com.mobile.whitelabel.enums.PropertyTypes
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.ui.MaintenanceRequestMessageUI
import com.tenantcloud.tenant.R

class MaintenanceRequestViewHolder(
    val itemBinding: ItemMessageMrBinding,
    val dateUtil: DateUtil,
    val onItemClick: ((ChatMaintenanceRequest) -> Unit)?
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(data: MaintenanceRequestMessageUI) = with(itemBinding) {
        itemBinding.messageHeader.messageAuthor.text = data.ownerName
        // Uses the hour pattern whatever the day, so an older message shows only a time.
        itemBinding.messageHeader.messageTime.text = dateUtil.formatOrDefault(data.time, DatePattern.HOUR_PATTERN)

        // The loader's color comes from the owner's role key through RoleTypes.fromKey.
        val avatarLoader = AvatarLoader(
            root.context,
            RoleTypes.fromKey(data.ownerRole).color,
            root.context.getString(R.string.product_index)
        )
        avatarLoader.imageUrl = data.imageUrl
        avatarLoader.setName(data.ownerName)
        avatarLoader.loadInto(itemBinding.imageAvatar)

        data.maintenanceRequest?.run {
            // this@run is the request itself, so the label is formatted from its id.
            val mrIdText =
                root.context.getString(R.string.label_mr_id, this@run.id.toString())
            // Property types other than SINGLE or MULTI get no address. MULTI prefixes the unit when
            // one is attached, e.g. "Unit #4B, <full address>".
            mrAddress.text = when (PropertyTypes.find(property.type)) {
                PropertyTypes.SINGLE -> property.fullAddress

                PropertyTypes.MULTI ->
                    propertyUnit?.let { unit ->
                        "${root.context.getString(R.string.unit)} #${unit.name}, ${property.fullAddress}"
                    } ?: property.fullAddress

                else -> null
            }

            mrTitle.text = mainCategoryTitle

            // The handler is fixed for each holder, so every row this holder binds gets the same
            // underlined or plain style.
            onItemClick?.let { onClick ->
                mrAction.setTextColor(root.context.getColor(R.color.base_brook))
                val content = SpannableString(mrIdText)
                // Covers the whole label, from index 0 to its length.
                content.setSpan(UnderlineSpan(), 0, mrIdText.length, 0)
                mrAction.text = content
                // Passes the request itself, not its UI wrapper, to the handler.
                mrHolder.setOnClickListener { onClick(this@run) }
            } ?: run {
                mrAction.text = mrIdText
                mrAction.setTextColor(root.context.getColor(R.color.black))
            }

            mrIcon.loadImage(
                avatarUrl,
                mainCategoryIconRes,
                root.context,
                R.dimen.fragment_chat_mr_avatar_icon_padding
            )
        }
    }
}
