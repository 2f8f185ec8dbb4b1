/*
 * Holds the navigation arguments of the internet setup screen and rebuilds them from a Bundle.
 * Only leaseId is required.
 */
package app.utility.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The "-1" and false defaults here are repeated in fromBundle, so the two must change together.
 */
data class SetupZenvoLinInternetFragmentArgs(
    val leaseId: String,
    val utilityId: String = "-1",
    val utilityItemId: String = "-1",
    val navigateFromHome: Boolean = false,
    val isFromPush: Boolean = false,
) : NavArgs {

    companion object {

        /**
         * Reads the arguments from [bundle]. "leaseId" is required; the others fall back
         * to their defaults when missing. Does not mutate the bundle's contents.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupZenvoLinInternetFragmentArgs {
            bundle.apply {
                // Sets the class loader before any value is read from the bundle.
                setClassLoader(SetupZenvoLinInternetFragmentArgs::class.java.classLoader)
                // A missing key and a key mapped to null raise two different exceptions.
                if (!containsKey("leaseId")) {
                    throw IllegalArgumentException("Required argument \"leaseId\" is missing and does not have an android:defaultValue")
                }
                // For example, a bundle holding only leaseId "7" gives ("7", "-1", "-1", false,
                // false). A utilityId key that is present but null throws instead of falling back
                // to "-1".
                return SetupZenvoLinInternetFragmentArgs(
                    getString("leaseId")
                        ?: throw IllegalArgumentException("Argument \"leaseId\" is marked as non-null but was passed a null value."),
                    if (containsKey("utilityId")) getString("utilityId")
                        ?: throw IllegalArgumentException("Argument \"utilityId\" is marked as non-null but was passed a null value.") else "-1",
                    if (containsKey("utilityItemId")) getString("utilityItemId")
                        ?: throw IllegalArgumentException("Argument \"utilityItemId\" is marked as non-null but was passed a null value.") else "-1",
                    if (containsKey("navigateFromHome")) getBoolean("navigateFromHome") else false,
                    if (containsKey("isFromPush")) getBoolean("isFromPush") else false,
                )
            }
        }
    }
}
