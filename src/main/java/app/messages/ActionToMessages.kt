/*
 * Navigation directions to the messages destination, carrying one ChatDataSetup under the key
 * "data". Each read of arguments builds a new Bundle. It stores the data as Parcelable if the type
 * allows, otherwise as Serializable, and throws UnsupportedOperationException if the type
 * implements neither.
 */
package app.messages

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToMessages(val data: ChatDataSetup): NavDirections {
    override val actionId: Int = R.id.action_to_messages

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class and not on the instance, so every instance
            // takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else throw UnsupportedOperationException(ChatDataSetup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }
}
