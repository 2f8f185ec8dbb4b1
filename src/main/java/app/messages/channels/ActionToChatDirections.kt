/*
 * Navigation action to the chat destination that carries one ChatDataSetup argument under the key
 * "data" in the arguments Bundle.
 */
package app.messages.channels

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

public data class ActionToChat(
    public val `data`: ChatDataSetup,
) : NavDirections {
    override val actionId: Int = R.id.action_to_chat

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both apply, and a class that is neither makes reading
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(ChatDataSetup::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
