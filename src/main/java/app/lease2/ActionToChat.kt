/*
 * Navigation direction to the chat destination that carries one ChatDataSetup as its only
 * argument; the navigation controller reads actionId to pick the action and arguments to build the
 * Bundle handed to the destination. Equality, hash and text form rest on data alone, so two
 * directions with equal data compare equal.
 */
package app.lease2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import java.io.Serializable

class ActionToChat(
    val data: ChatDataSetup
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_chat

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ActionToChat)
            return false

        if (data != other.data)
            return false

        return true
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs on each read of arguments and stores the value under the key
            // "data"; a class that is both Parcelable and Serializable is put as Parcelable, and
            // one that is neither throws here.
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

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String = "ActionToChat(data=$data)"
}
