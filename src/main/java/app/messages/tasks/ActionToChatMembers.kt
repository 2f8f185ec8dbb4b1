/*
 * Describes a navigation to the chat members screen, carrying the ChatData under the key "data" in
 * a Bundle that is rebuilt on each read of arguments.
 */
package app.messages.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.messages.ChatData
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToChatMembers(
    val data: ChatData
) : NavDirections {
    override val actionId: Int = R.id.action_to_chat_members

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check looks at ChatData's class, not the instance, so every call takes the same
            // branch, and a class that is neither makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(ChatData::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatData::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(ChatData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
