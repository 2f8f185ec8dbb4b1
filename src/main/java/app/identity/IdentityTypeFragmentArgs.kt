/*
 * Carries the identity_type navigation argument and rebuilds it from a Bundle. fromBundle checks
 * that the key is present with ArgumentsChecker before reading the string, so a returned instance
 * always holds a non-null identityType.
 */
package app.identity

import android.os.Bundle
import androidx.navigation.NavArgs
import arguments.ArgumentsChecker

data class IdentityTypeFragmentArgs(
    val identityType: String
) : NavArgs {

    override fun toString(): String =
        "ScreeningCriminalAsurintListFragmentArgs(identityType=$identityType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentityTypeFragmentArgs {

            // A missing key and a key stored with a null value both throw
            // IllegalArgumentException, each with its own message.
            if (ArgumentsChecker.hasArgument(bundle, "bundle", IdentityTypeFragmentArgs::class.java, "identity_type")) {

                val identityType = bundle.getString("identity_type")
                    ?: throw IllegalArgumentException(
                        "Argument \"identity_type\" is marked as non-null but was passed a null value."
                    )

                return IdentityTypeFragmentArgs(identityType)

            } else {
                throw IllegalArgumentException(
                    "Required argument \"identity_type\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }

}
