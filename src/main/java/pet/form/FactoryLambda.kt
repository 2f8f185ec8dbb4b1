package pet.form

import app.forms.Idle
import app.forms.PetForm
import app.forms.AvatarActions
import app.paging2.ChatMessagePagingSource
import com.mobile.whitelabel.enums.ChatChannels
import delegates.DelegateHolder
import repository.MessagesRepository

// Deferred action; kind selects how the captured values are used.
class FactoryLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Arguments are cast without checks, so a kind paired with the wrong values throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Resets the photo to Idle, reports the new photo, then refreshes.
        0 -> {
            val holder = first as DelegateHolder
            val onPhotoChanged = second as (AvatarActions) -> Unit
            val onRefresh = third as () -> Unit
            (holder.item as PetForm).photo = Idle.INSTANCE
            onPhotoChanged((holder.item as PetForm).photo)
            onRefresh()
            Unit
        }

        // Kinds 1 to 4 (copies of Compose lazy-layout and Room database internals) are kept
        // verbatim in FactoryLambdaPending.kt, which stays out of the build.
        else -> {
            // Any kind other than 0–4 builds a paging source.
            val repository = first as MessagesRepository
            val chatId = second as String
            val channel = third as ChatChannels
            ChatMessagePagingSource(repository.messengerApi, chatId, channel)
        }
    }
}
