/*
 * Typed navigation arguments for the first provider setup screen, read from a Bundle by
 * fromBundle. Three string arguments are required and must be non-null. isEdit is optional and
 * defaults to false. Any missing or null required argument stops construction with
 * IllegalArgumentException.
 */
package utility.attachments

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetupZenvoLinFirstFragmentArgs(
    val utilityItemId: String,
    val leaseId: String,
    val activeProviderId: String,
    val isEdit: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupZenvoLinFirstFragmentArgs {
            // The bundle's class loader is set before any value is read, so values are
            // unmarshalled with this class's loader.
            bundle.classLoader = SetupZenvoLinFirstFragmentArgs::class.java.classLoader
            // A key present with a null value fails just like a missing key. For example, a bundle
            // with utilityItemId set to null throws here before leaseId is checked.
            val utilityItemId = if (bundle.containsKey("utilityItemId")) {
                bundle.getString("utilityItemId") ?: throw IllegalArgumentException("Argument \"utilityItemId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"utilityItemId\" is missing and does not have an android:defaultValue")
            }
            val leaseId = if (bundle.containsKey("leaseId")) {
                bundle.getString("leaseId") ?: throw IllegalArgumentException("Argument \"leaseId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"leaseId\" is missing and does not have an android:defaultValue")
            }
            // The checks run in order, so a bundle holding only utilityItemId and leaseId passes
            // both and throws here, naming activeProviderId.
            val activeProviderId = if (bundle.containsKey("activeProviderId")) {
                bundle.getString("activeProviderId") ?: throw IllegalArgumentException("Argument \"activeProviderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"activeProviderId\" is missing and does not have an android:defaultValue")
            }
            val isEdit = if (bundle.containsKey("isEdit")) {
                // isEdit is read only when its key is present, and an absent key gives false,
                // matching the constructor default.
                bundle.getBoolean("isEdit")
            } else {
                false
            }
            return SetupZenvoLinFirstFragmentArgs(utilityItemId, leaseId, activeProviderId, isEdit)
        }
    }
}
