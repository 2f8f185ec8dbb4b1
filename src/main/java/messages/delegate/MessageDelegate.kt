/*
 * Binds a chat message into its row: a header with the author and time, a body whose spans depend
 * on the message kind, an avatar, an optional reply preview and click handlers. createViewHolder
 * inflates the base message layout and gives the callbacks to MessageViewHolder. bindView then
 * reads those callbacks back from the holder, except the listing callback, which the delegate
 * keeps.
 */
package messages.delegate

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.tasks.AvatarLoader
import app.messages.tasks.ChatFragmentCallback
import com.mobile.whitelabel.base.extension.setupSpannableText
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemMessageBaseBinding
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.ui.LinkMessage
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.mobile.whitelabel.models.messages.ui.ParseMessage
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import message.adapter.LinkSpanClickHandler
import app.events.CommonUtils
import viewutils.RecyclerUtils

class MessageDelegate(
    private val dateUtil: DateUtil,
    private val onLinkOpen: LinkSpanClickHandler,
    private val onDetailListing: ChatFragmentCallback,
    private val onClickMessage: ChatFragmentCallback,
    private val messageActions: ChatFragmentCallback,
) : ItemDelegate<MessageUIModel.BaseMessage, MessageViewHolder> {

    override fun itemType() = MessageUIModel.BaseMessage::class.java

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemMessageBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding, dateUtil, onLinkOpen, onClickMessage, messageActions)
    }

    override fun bindView(position: Int, item: MessageUIModel.BaseMessage, holder: MessageViewHolder) {
        val message: MessageUIModel.BaseMessage = item as MessageUIModel.BaseMessage
        val viewHolder = holder as MessageViewHolder
        with(message.data) {
            with(viewHolder.itemBinding) {
                with(messageHeader) {
                    messageAuthor.text = ownerName
                    val time = CommonUtils.formatDate(
                        message.data.time,
                        viewHolder.dateUtil,
                        DatePattern.HOUR_PATTERN
                    )
                    // An edited message shows the hour-pattern time followed by the localized
                    // edited label in parentheses. Otherwise only the time is shown.
                    val timeWithEditLabel = if (isUpdated) {
                        "$time (${viewHolder.itemBinding.root.context.getString(R.string.edited)})"
                    } else {
                        time
                    }
                    messageTime.text = timeWithEditLabel
                }
                with(messageBody) {
                    val context = root.context
                    val spannedString = when (val bodyMessage = message.data.messageBody) {
                        is ParseMessage -> {
                            // The search ignores case, and the span runs from the first match for
                            // the address's length. For example, text "See 12 Main St" with
                            // address "12 main st" gives start 4 and end 14.
                            val start = bodyMessage.text.indexOf(bodyMessage.address, ignoreCase = true)
                            bodyMessage.text.setupSpannableText(context, start, start + bodyMessage.address.length) {
                                onDetailListing(bodyMessage.listingId)
                            }
                        }

                        is LinkMessage -> {
                            // Every link is applied through the handler to this one shared
                            // SpannableString, which becomes the displayed text.
                            val spannable = SpannableString(bodyMessage.text)
                            val links = bodyMessage.links
                            links.forEach { link ->
                                viewHolder.onLinkOpen.invoke(spannable, link)
                            }
                            spannable
                        }

                        is CharSequence -> {
                            SpannableString(bodyMessage.toString())
                        }

                        else -> null
                    }
                    // A body type not handled above gives null, and null hides the view in the
                    // same way as empty text does.
                    if (spannedString.isNullOrEmpty()) {
                        isVisible = false
                    } else {
                        isVisible = true
                        text = spannedString
                        // LinkMovementMethod lets clickable spans receive taps. The transparent
                        // highlight hides the colored flash when a span is pressed.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }
                }

                // The author's role sets the avatar's color.
                val roleType = RoleTypes.fromKey(message.data.ownerRole)

                // Each bind builds a new loader from the current message's image URL and name, so
                // a recycled row loads the avatar for this message.
                val avatarLoader =
                    AvatarLoader(root.context, roleType.color, root.context.getString(R.string.product_index))
                avatarLoader.imageUrl = message.data.imageUrl
                avatarLoader.setName(message.data.ownerName)
                avatarLoader.loadInto(imageAvatar)

                val reply = message.data.reply
                if (reply != null) {
                    with(replyHolder) {
                        root.isVisible = true
                        val replyText = CommonUtils.getMessageText(reply.replyMessage)
                        fileHolder.isVisible = reply.isAttachmentsAdd
                        replyMessage.isVisible = replyText.isNotEmpty() || reply.isAttachmentsAdd
                        replyTitle.text =
                            viewHolder.itemBinding.root.context.getString(R.string.reply_to, reply.replier)
                        // Empty reply text with attachments shows the files label. Empty text
                        // without attachments leaves the line blank and hidden.
                        replyMessage.text = if (replyText.isEmpty()) {
                            if (reply.isAttachmentsAdd) {
                                viewHolder.itemBinding.root.context.getString(R.string.label_files)
                            } else {
                                ""
                            }
                        } else {
                            replyText
                        }
                        replyMessage.isVisible = replyText.isNotEmpty() || reply.isAttachmentsAdd
                    }
                } else {
                    // The reply preview is hidden explicitly so a recycled row does not keep an
                    // earlier message's reply.
                    replyHolder.root.isVisible = false
                }

                messageHolder.setOnClickListener { viewHolder.onClickMessage(message.data) }
                // Returning true consumes the long press, so a plain click does not also fire
                // after it.
                messageHolder.setOnLongClickListener {
                    viewHolder.messageActions(message.data)
                    true
                }
                // The body gets the same handlers as its container, so taps on the text act like
                // taps on the rest of the bubble.
                messageBody.setOnClickListener { viewHolder.onClickMessage(message.data) }
                messageBody.setOnLongClickListener {
                    viewHolder.messageActions(message.data)
                    true
                }

                // Only messages whose status equals the sending status get the sending mark.
                if (message.data.status == MessageStatusTypes.SENDING.status) {
                    RecyclerUtils.markSending(root)
                }
            }
        }
    }
}
