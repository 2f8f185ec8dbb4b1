/*
 * Rebuilds the type and reason navigation arguments from a Bundle and fails fast when either is
 * absent or null. fromBundle sets the class loader first, then checks and reads each key in turn
 * before returning the data class.
 */
package belsaza

import android.os.Bundle
import androidx.navigation.NavArgs

data class BelsaZaFragmentArgs(
    val type: String,
    val reason: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelsaZaFragmentArgs {
            bundle.setClassLoader(BelsaZaFragmentArgs::class.java.classLoader)
            // containsKey is checked before getString because getString returns null both for a
            // missing key and for a stored null, and the two cases get different messages.
            if (!bundle.containsKey("type")) throw IllegalArgumentException(
                "Required argument \"type\" is missing " +
                        "and does not have an android:defaultValue"
            )
            val type = bundle.getString("type") ?: throw IllegalArgumentException(
                "Argument \"type\" is marked as non-null but was passed a null value."
            )

            if (!bundle.containsKey("reason")) throw IllegalArgumentException(
                "Required argument \"reason\" is missing " +
                        "and does not have an android:defaultValue"
            )
            val reason = bundle.getString("reason") ?: throw IllegalArgumentException(
                "Argument \"reason\" is marked as non-null but was passed a null value."
            )

            return BelsaZaFragmentArgs(
                type = type,
                reason = reason
            )
        }
    }
}
