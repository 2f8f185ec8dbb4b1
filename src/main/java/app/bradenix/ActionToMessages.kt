/*
 * Wraps a ChatDataSetup as navigation directions for the action_to_messages destination, packing
 * it into a new Bundle under the key "data" each time arguments is read.
 */
package app.bradenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToMessages(
    val data: ChatDataSetup
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_messages
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class, not the instance: Parcelable wins if ChatDataSetup
            // implements both, and a type with neither throws instead of yielding an empty Bundle.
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
