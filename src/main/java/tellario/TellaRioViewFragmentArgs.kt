/*
 * Reads the optional lease id back out of a destination's argument Bundle into an args object.
 */
package tellario

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class TellaRioViewFragmentArgs(
    val leaseId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TellaRioViewFragmentArgs {
            bundle.setClassLoader(TellaRioViewFragmentArgs::class.java.classLoader)
            @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
            val __leaseId: String? =
                if (bundle.containsKey("leaseId")) {
                    bundle.getString("leaseId")
                } else {
                    null
                }
            return TellaRioViewFragmentArgs(__leaseId)
        }
    }
}
