/*
 * Renders chat items of the ModifiedMessage kind as rows. The adapter side sees the item class
 * through itemType, a holder is made from a freshly inflated ItemModifiedMessageBinding, and each
 * bind fills that binding from the item's data. The delegate's only state is dateUtil, used solely
 * to format the time; the holder keeps nothing but the binding.
 */
package message.system

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.events.CommonUtils
import app.tasks.AvatarLoader
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemModifiedMessageBinding
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.tenantcloud.tenant.R

/** Binds the rows that tell of a change to the chat (a message removed): avatar, author, hour and the change's text. */
class SystemMessageDelegate(
    private val dateUtil: DateUtil,
) : ItemDelegate<MessageUIModel, SystemMessageViewHolder> {

    override fun itemType(): Class<MessageUIModel.ModifiedMessage> = MessageUIModel.ModifiedMessage::class.java

    /**
     * The parent is passed so the row gets its layout params, with attachToRoot false because
     * RecyclerView adds the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): SystemMessageViewHolder =
        SystemMessageViewHolder(ItemModifiedMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindView(position: Int, item: MessageUIModel, holder: SystemMessageViewHolder) {
        // The cast assumes only ModifiedMessage items reach this delegate, matching itemType; any
        // other MessageUIModel subtype throws ClassCastException here.
        val data = (item as MessageUIModel.ModifiedMessage).data
        with(holder.binding) {
            // The author's avatar, as every message row shows it.
            AvatarLoader(root.context, RoleTypes.fromKey(data.ownerRole).color, root.context.getString(R.string.product_index))
                .withUrl(data.imageUrl).setName(data.ownerName).loadInto(imageAvatar)
            messageHeader.messageAuthor.text = data.ownerName
            // Only the hour is shown, through HOUR_PATTERN.
            messageHeader.messageTime.text = CommonUtils.formatDate(data.time, dateUtil, DatePattern.HOUR_PATTERN)
            messageBody.setText(data.modificationDescription)
        }
    }
}

/**
 * Holds the binding so bindView reaches the row's views without lookups.
 */
class SystemMessageViewHolder(val binding: ItemModifiedMessageBinding) : RecyclerView.ViewHolder(binding.root)
