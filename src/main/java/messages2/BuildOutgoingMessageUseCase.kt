/*
 * Builds a local outgoing Message from a thread id, message body and user, then posts the body
 * through the messenger API and returns the server's reply. The parent message is looked up
 * locally by the body's parentId before the Message is built. The local copy is saved with SENDING
 * status before the network call, so it exists even if the send throws. The companion's
 * processMessage is shared with ResendMessageUseCase as the step that follows a successful send.
 */
package messages2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.MessageBody
import com.mobile.whitelabel.models.messages.contact.Avatar
import com.mobile.whitelabel.models.messages.contact.Contact
import com.mobile.whitelabel.models.messages.contact.Photo
import com.mobile.whitelabel.models.messages.contact.Sizes
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.messages.message.sender.owner.Owner
import com.mobile.whitelabel.models.user.User
import app.datetime.DateUtil
import repository.MessagesRepository

class BuildOutgoingMessageUseCase(
    val dateUtil: DateUtil,
    val messagesRepository: MessagesRepository
) : BaseUseCase<Triple<Int, MessageBody, User>, Message>() {

    /**
     * The triple is read as thread id, body and user, in that order.
     */
    override suspend fun executeOnBackground(value: Triple<Int, MessageBody, User>): Message {
        val (threadId, messageBody, user) = value

        // Load parent message
        val parentMessage = messagesRepository.findLocalMessage(messageBody.parentId)?.toModel()

        // Create message object
        val now = DateUtil.utcNow().toOffsetDateTime().toString()

        // createdAt and updatedAt get the same UTC offset timestamp string. The role falls back to
        // the tenant key, and the name falls back to an empty string when the user lacks them. The
        // owner's last argument is left null.
        val outgoingLocalMessage = Message(
            threadId = threadId,
            createdAt = now,
            body = messageBody.body,
            sender = Sender(
                Owner(
                    user.id,
                    user.role ?: RoleTypes.TENANT.key,
                    user.fullName ?: "",
                    null
                ),
                contact = Contact(
                    name = user.fullName ?: "",
                    avatar = user.avatar?.sizes?.tiny?.let {
                        // Only the tiny avatar size is copied. If the user has no tiny size, the
                        // avatar is null.
                        val photo = Photo(
                            url = it.url,
                            height = it.height,
                            width = it.width
                        )
                        // The same Photo fills both slots of Sizes, so either size reads the tiny
                        // image.
                        Avatar(
                            sizes = Sizes(
                                photo,
                                photo
                            )
                        )
                    }
                )
            ),
            updatedAt = now,
            files = messageBody.files?.toMutableList(),
            parent = parentMessage
        )

        // save outgoing local message
        val savedMessage = messagesRepository.saveMessage(
            message = outgoingLocalMessage,
            status = MessageStatusTypes.SENDING.status
        )

        // send message to remote
        val messages = messagesRepository.messengerApi.sendMessage(threadId, messageBody)

        // Hand the sent message and the saved local entries over for processing
        processMessage(messages, savedMessage) { }

        // Callers get the message the API returned, not savedMessage from the local store.
        return messages
    }

    /**
     * Kept in the companion so ResendMessageUseCase can call it without an instance.
     */
    companion object {
        // Runs the caller's follow-up work for a message that was sent to the server.
        suspend fun processMessage(
            message: Message,
            localMessages: List<*>,
            onProcessed: suspend () -> Unit
        ) {
            // The callback is awaited, so any suspend work in it finishes before processMessage
            // returns.
            onProcessed()
        }
    }
}
