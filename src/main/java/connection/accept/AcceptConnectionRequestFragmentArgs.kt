/*
 * Rebuilds the accept-connection screen's navigation arguments from a Bundle. It requires a
 * non-null ConnectionRequestSetupData under the key "connectionSetup" and throws rather than
 * return partial arguments.
 */
package connection.accept

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import java.io.Serializable

data class AcceptConnectionRequestFragmentArgs(val connectionSetup: ConnectionRequestSetupData) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcceptConnectionRequestFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable value
            // can be read back using this app's classes.
            bundle.setClassLoader(AcceptConnectionRequestFragmentArgs::class.java.classLoader)
            // A missing key fails at once, because this argument has no default value to fall back
            // to.
            if (!bundle.containsKey("connectionSetup")) {
                throw IllegalArgumentException("Required argument \"connectionSetup\" is missing and does not have an android:defaultValue")
            }
            // The check runs against the class itself. Only a Parcelable or Serializable type is
            // read with get, and any other type throws UnsupportedOperationException.
            val connectionSetup: ConnectionRequestSetupData?
            if (Parcelable::class.java.isAssignableFrom(ConnectionRequestSetupData::class.java) ||
                Serializable::class.java.isAssignableFrom(ConnectionRequestSetupData::class.java)
            ) {
                connectionSetup = bundle.get("connectionSetup") as ConnectionRequestSetupData?
            } else {
                throw UnsupportedOperationException(
                    ConnectionRequestSetupData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected apart from a missing key, so the
            // two cases give different messages.
            if (connectionSetup == null) {
                throw IllegalArgumentException("Argument \"connectionSetup\" is marked as non-null but was passed a null value.")
            }
            return AcceptConnectionRequestFragmentArgs(connectionSetup)
        }
    }
}
