/*
 * Wraps a ConnectionRequestSetupData as navigation directions for the connection-request action.
 * Each read of arguments packs the setup object into a fresh Bundle under connectionSetup, and
 * equality and hashing defer entirely to that object.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import com.tenantcloud.tenant.R
import java.io.Serializable

public class ActionToConnectionRequest(public val connectionSetup: ConnectionRequestSetupData) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_connection_request

    public override val arguments: Bundle
        get() = Bundle().apply {
            // The choice depends on the class, not the instance, so every call takes the same
            // branch. Parcelable is tried first, so a type that is both is stored as Parcelable. A
            // type that is neither throws UnsupportedOperationException when arguments is read,
            // not at construction.
            if (Parcelable::class.java.isAssignableFrom(ConnectionRequestSetupData::class.java)) {
                putParcelable("connectionSetup", this@ActionToConnectionRequest.connectionSetup as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionRequestSetupData::class.java)) {
                putSerializable("connectionSetup", this@ActionToConnectionRequest.connectionSetup as Serializable)
            } else {
                throw UnsupportedOperationException(ConnectionRequestSetupData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Matches equals, which compares only connectionSetup.
     */
    public override fun hashCode(): Int = connectionSetup.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ActionToConnectionRequest && connectionSetup == other.connectionSetup
    }

    public override fun toString(): String = """ActionToConnectionRequest(connectionSetup=$connectionSetup)"""
}
