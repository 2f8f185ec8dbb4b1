/*
 * Rebuilds the verification screen's arguments from a navigation Bundle. screen_id is required.
 * secret and email default to empty strings when their keys are absent, but throw if a key is
 * present with a null value.
 */
package app.verification.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** Data class for passing arguments between fragments in the navigation graph
 *  */
data class VerificationFragmentArgs(
    val screenId: Int,
    val secret: String,
    val email: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // The bundle's class loader is set before any key is read, so unparcelling uses this
            // class's loader.
            bundle.setClassLoader(VerificationFragmentArgs::class.java.classLoader)
            val secret = if (bundle.containsKey("secret")) {
                bundle.getString("secret")
                    ?: throw IllegalArgumentException("Argument \"secret\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // A missing screen_id throws here, since getInt would otherwise quietly return 0.
            if (!bundle.containsKey("screen_id")) {
                throw IllegalArgumentException("Required argument \"screen_id\" is missing and does not have an android:defaultValue")
            }
            val screenId = bundle.getInt("screen_id")
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return VerificationFragmentArgs(screenId, secret, email)
        }
    }
}
