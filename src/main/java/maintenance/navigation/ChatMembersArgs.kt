/*
 * Reads the chat members screen's required ChatData argument from a navigation bundle. It throws
 * IllegalArgumentException when the "data" key is missing or holds null.
 */
package maintenance.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.messages.ChatData

/**
 * The chat members screen's argument: the chat ("data"), as ActionToChatMembers passes it.
 */
data class ChatMembersArgs(val chat: ChatData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatMembersArgs {
            // The class loader is set before reading, so the bundle can unmarshal the Parcelable
            // ChatData.
            bundle.classLoader = ChatMembersArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val chat = BundleCompat.getParcelable(bundle, "data", ChatData::class.java)
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ChatMembersArgs(chat)
        }
    }
}
