/*
 * Builds the navigation directions for the chat screen. Each read of arguments makes a new Bundle
 * holding the ChatDataSetup under the key "data".
 */
package app.maintenance.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToChat(

    val data: ChatDataSetup,

) : NavDirections {

    override val actionId = R.id.action_to_chat

    override val arguments: Bundle
        get() = Bundle().apply {

            when {

                // The check is on the declared class, not the value, so every call takes the same
                // branch; Parcelable is tried first, so a class implementing both is stored as
                // Parcelable.
                Parcelable::class.java.isAssignableFrom(ChatDataSetup::class.java) ->

                    putParcelable("data", data as Parcelable)

                Serializable::class.java.isAssignableFrom(ChatDataSetup::class.java) ->

                    putSerializable("data", data as Serializable)

                else ->

                    throw UnsupportedOperationException("${ChatDataSetup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")

            }

        }

}
