/*
 * Gives navigation directions to the chat destination, carrying the ChatDataSetup in the arguments
 * bundle under the key "data". Equality and the hash code depend only on data.
 */
package app.dispatch5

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

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check uses ChatDataSetup's declared class, so every call takes the same branch, and
      // Parcelable is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(ChatDataSetup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun hashCode(): Int {
    return data.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionToChat) {
      return false
    }
    return data == other.data
  }

  override fun toString(): String {
    return "ActionToChat(data=" + data + ")"
  }
}
