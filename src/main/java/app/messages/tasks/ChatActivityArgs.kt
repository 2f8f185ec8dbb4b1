/*
 * Carries the chat screen's one navigation argument, a ChatDataSetup, in a Bundle under the key
 * "data". toBundle writes it, and fromBundle reads it back and throws if the key is missing, the
 * type can't be stored or the value is null.
 */
package app.messages.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.messages.ChatDataSetup
import java.io.Serializable

data class ChatActivityArgs(
        val data: ChatDataSetup
) : NavArgs {
    /** The arguments as the chat screen reads them back (fromBundle): the setup under "data". */
    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is tested first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
            putParcelable("data", data as Parcelable)
        } else {
            putSerializable("data", data as Serializable)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatActivityArgs {
            // The app's class loader lets the bundle unparcel ChatDataSetup, which the default
            // loader may not find.
            bundle.classLoader = ChatActivityArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChatDataSetup::class.java)) {
                throw UnsupportedOperationException(
                        ChatDataSetup::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast is nullable so that a stored null reaches the clearer exception below
            // rather than failing here.
            val data = bundle.get("data") as ChatDataSetup?
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return ChatActivityArgs(data)
        }
    }
}
