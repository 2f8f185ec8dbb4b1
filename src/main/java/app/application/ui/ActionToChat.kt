/*
 * Builds the navigation action for the chat screen, passing the chat setup as its only argument.
 */
package app.application.ui

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToChat(
    val data: ChatDataSetup
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_chat

    /**
     * The storage method depends on the declared type of ChatDataSetup, checked by reflection each
     * time the arguments are read.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java) -> {
                putParcelable("data", data as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(ChatDataSetup::class.java) -> {
                putSerializable("data", data as Serializable)
            }

            else -> {
                // Reading arguments fails at runtime if ChatDataSetup implements neither
                // interface.
                throw UnsupportedOperationException(
                    "${ChatDataSetup::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )
            }
        }
    }
}
