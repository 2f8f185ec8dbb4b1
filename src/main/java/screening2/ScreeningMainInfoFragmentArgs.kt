/*
 * Reads the screening info screen's two string arguments from a Bundle into a data class.
 */
package screening2

import android.os.Bundle

import androidx.navigation.NavArgs

data class ScreeningMainInfoFragmentArgs(
    val expiresAtDate: String = "",
    val packageType: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningMainInfoFragmentArgs {
            // The class loader is set before any get call, because the bundle may need it to
            // unparcel its contents.
            bundle.classLoader = ScreeningMainInfoFragmentArgs::class.java.classLoader
            // A missing key falls back to an empty string, but a key present with a null value
            // throws IllegalArgumentException; for example, a bundle with no "package_type" gives
            // packageType "".
            val __expiresAtDate: String = if (bundle.containsKey("expires_at_date")) {
                bundle.getString("expires_at_date")
                    ?: throw IllegalArgumentException("Argument \"expires_at_date\" is marked as non-null but was passed a null value.")
            } else ""
            val __packageType: String = if (bundle.containsKey("package_type")) {
                bundle.getString("package_type")
                    ?: throw IllegalArgumentException("Argument \"package_type\" is marked as non-null but was passed a null value.")
            } else ""
            return ScreeningMainInfoFragmentArgs(__expiresAtDate, __packageType)
        }
    }
}
