package connectionargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.ConnectionRequestSetupData

/**
 * Arguments of the connection request screen: [type] says whether a request is being created or
 * an incoming one answered. The callers (ActionToConnectionRequest) write it as "connectionSetup",
 * the key the accept screen reads too.
 */
data class ConnectionRequestArgs(val type: ConnectionRequestSetupData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionRequestArgs {
            bundle.classLoader = ConnectionRequestArgs::class.java.classLoader
            if (!bundle.containsKey("connectionSetup")) {
                throw IllegalArgumentException("Required argument \"connectionSetup\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val type = bundle.getParcelable<ConnectionRequestSetupData>("connectionSetup")
                ?: throw IllegalArgumentException("Argument \"connectionSetup\" is marked as non-null but was passed a null value.")
            return ConnectionRequestArgs(type)
        }
    }
}
