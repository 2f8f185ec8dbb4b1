/*
 * Routes chat-screen events by selector. 1 opens a listing's details activity, 2 builds and shows
 * the action set for a message, and 3 retries a failed message. 15 turns matching socket results
 * into a list-reload signal, and 7 navigates to a maintenance request view. Each branch casts the
 * untyped argument, so a value of the wrong type throws ClassCastException, and selectors with no
 * branch do nothing.
 */
package app.messages.tasks

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.enums.SocketEvents
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.SocketMessageResponse
import com.mobile.whitelabel.models.messages.SocketThreadWasReadResponse
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.presentation.main.details.DetailsActivity
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

// Callbacks of the chat screen; [selector] picks which one runs.
class ChatFragmentCallback(
    val fragment: ChatFragment,
    val selector: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (selector) {
            1 -> {
                val listingId = value as Int
                val intent = Intent(fragment.requireActivity(), DetailsActivity::class.java)
                // The listing id travels as the "listingId" extra in the Intent's bundle.
                fragment.startActivity(intent.putExtras(bundleOf("listingId" to listingId)))
            }
            2 -> {
                val message = value as GeneralMessageUI
                val dialog = fragment.dialog
                // Each handler is built only when its condition holds, and is otherwise passed to
                // showMessageActions as null. Edit needs a modifiable, sent message. Delete also
                // needs a non-null remoteId, so a message without one gets no delete handler.
                val onEdit = if (fragment.canModifyMessage(message.ownerId, message.time)
                    && fragment.isStatusSent(message.status)
                ) MessageActionLambda(fragment, message, 0) else null
                val onDelete = if (message.remoteId != null
                    && fragment.canModifyMessage(message.ownerId, message.time)
                    && fragment.isStatusSent(message.status)
                ) MessageActionLambda(fragment, message, 3) else null
                // Reply also needs the chat to be open, read from the view model's chatData on
                // every call.
                val onReply = if (!fragment.requireViewModel().chatData.isChatClose
                    && fragment.isStatusSent(message.status)
                ) MessageActionLambda(fragment, message, 1) else null
                val onCopy = if (fragment.isStatusSent(message.status)) MessageActionLambda(fragment, message, 2) else null
                // Retry and cancel depend only on the SEND_ERROR status and receive the message's
                // localId rather than the message itself.
                val onTryAgain = if (message.status == MessageStatusTypes.SEND_ERROR.status) {
                    MessageStatusCallback(fragment, message.localId, 0)
                } else {
                    null
                }
                val onCancel = if (message.status == MessageStatusTypes.SEND_ERROR.status) {
                    MessageStatusCallback(fragment, message.localId, 1)
                } else {
                    null
                }
                dialog.showMessageActions(onEdit, onDelete, onCopy, onReply, onCancel, onTryAgain)
            }
            3 -> {
                val message = value as GeneralMessageUI
                // Only SEND_ERROR messages are retried; a message with any other status is
                // ignored.
                if (message.status == MessageStatusTypes.SEND_ERROR.status) {
                    fragment.requireViewModel().onRetry(message.localId)
                }
            }
            15 -> {
                // Any Res value is accepted, but only SUCCESS with a non-null payload goes
                // further; other Res states are dropped.
                val res = value as Res<*>
                if (res is Res.SUCCESS) {
                    // The cast allows null, but a non-null payload of another type throws
                    // ClassCastException.
                    val data = res.data as SocketMessageResponse?
                    if (data != null) {
                        val type = data.type
                        // A changed message and the three new-message types of the open thread
                        // reload the list (its refresh scrolls to the newest row); events of any
                        // other type or thread are dropped.
                        if ((type == SocketEvents.MESSAGE_CHANGED_EVENT.value
                                || type == SocketEvents.LEAD_MESSAGE_EVENT.value
                                || type == SocketEvents.MAINTENANCE_REQUESTS_MESSAGE_EVENT.value
                                || type == SocketEvents.DEFAULT_MESSAGE_EVENT.value)
                            && data.message.threadId == fragment.requireViewModel().pendingCount
                        ) {
                            // tryEmit returns at once and its Boolean result is ignored, so an
                            // emission the flow refuses is lost.
                            fragment.requireViewModel().messageAddedEvent.tryEmit(Unit)
                        }
                    }
                }
            }
            7 -> {
                // Narrowed with toInt(), which keeps only the low 32 bits: 2147483648L becomes
                // -2147483648.
                val maintenanceRequestId = value as Long
                fragment.findNavController().navigate(
                    ActionToMaintenanceRequests(maintenanceRequestId.toInt(), MaintenanceRequestScreenTypes.VIEW)
                )
            }
        }
    }
}
