/*
 * Models a chat with its last message, participants and optional client or maintenance request,
 * and derives display text from them. getBody turns the last message into preview text, and falls
 * back to labels that depend on isClosed. getAvatar and getTitle check the maintenance request
 * first, then the client, then the first participant not owned by userId.
 */
package com.mobile.whitelabel.models.messages.chat

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.MessageSystemTypes
import com.mobile.whitelabel.models.messages.Meta
import com.mobile.whitelabel.models.messages.message.Message
import com.tenantcloud.tenant.R
import app.events.CommonUtils

data class Chat(
    val id: Int,
    val type: String,
    @SerializedName("last_message")
    val lastMessage: Message?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    val meta: Meta,
    val participants: List<Participant>,
    val client: Client?,
    @SerializedName("maintenance_request")
    val maintenanceRequest: ChatMaintenanceRequest?
) {
    /**
     * System message types map to fixed strings, and other messages use their formatted body text.
     * With no lastMessage, a closed chat gives connection_removed and any other chat gives
     * chat_is_empty.
     */
    fun getBody(context: Context): String = with(context) {
            lastMessage?.let {
                when (lastMessage.systemType) {
                    MessageSystemTypes.LEFT_CONVERSATION.value -> getString(R.string.has_left_conversation)
                    MessageSystemTypes.JOIN_CONVERSATION.value -> getString(R.string.has_joined_conversation)
                    MessageSystemTypes.NOTICE.value -> getString(R.string.notice_from_the_landlord)
                    else -> {
                        val message = CommonUtils.getMessageText(lastMessage.getFormattedBody())
                        // An empty text with attached files is shown as a files label
                        val hasAttachments = !lastMessage.files.isNullOrEmpty()
                        if (message.isEmpty()) {
                            if (hasAttachments) getString(R.string.label_files) else ""
                        } else message
                    }
                }
            } ?: if (isClosed()) getString(R.string.connection_removed) else getString(R.string.chat_is_empty)
        }

    /**
     * With a maintenance request, a chat with one participant is closed because 1 < 2. Without
     * one, the chat is closed only at zero participants.
     */
    fun isClosed(): Boolean = if (maintenanceRequest != null) {
        participants.size < MIN_MR_CHAT_PARTICIPANTS
    } else {
        participants.isEmpty()
    }

    /**
     * A maintenance request's avatarUrl is returned as is. The client's avatar is used only when
     * its fileUrl is non-null, and otherwise the search falls through to participants.
     */
    fun getAvatar(userId: String): String? {
        if (maintenanceRequest != null)
            return maintenanceRequest.avatarUrl

        if (client != null)
            client.avatar?.fileUrl?.let {
                return it
            }

        // A participant with a null owner also passes this test.
        return participants.firstOrNull {
            it.owner?.id != userId
        }?.contact?.avatar?.sizes?.photo?.url
    }

    /**
     * Unlike getAvatar, a maintenance request with no mainCategoryTitle falls through to the
     * client and then the participants. The result is an empty string if nothing matches.
     */
    fun getTitle(userId: String): String {
        maintenanceRequest?.mainCategoryTitle?.let {
            return it
        }

        if (client != null)
            return client.name

        return participants.firstOrNull {
            it.owner?.id != userId
        }?.contact?.name ?: ""
    }

    companion object {
        const val MIN_MR_CHAT_PARTICIPANTS = 2
    }
}
