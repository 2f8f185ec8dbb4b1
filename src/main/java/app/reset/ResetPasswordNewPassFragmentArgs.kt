/*
 * Holds the navigation arguments for the new-password screen and rebuilds them from a Bundle.
 * fromBundle reads the optional two-factor flag first. It then requires emial and
 * verification_code to be non-null strings and throws IllegalArgumentException when either is
 * absent or null. The Bundle keys emial and isTwoFactorRequired match the property names, while
 * the code is stored under verification_code.
 */
package app.reset

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Implementing NavArgs marks this as a navigation destination's argument set.
 */
data class ResetPasswordNewPassFragmentArgs(
    val emial: String,
    val verificationCode: String,
    val isTwoFactorRequired: Boolean
) : NavArgs {

    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordNewPassFragmentArgs {
            val __fromBundle__isTwoFactorRequired: Boolean
            // The class loader is set before reading. When isTwoFactorRequired is absent it
            // becomes false rather than an error.
            bundle.setClassLoader(ResetPasswordNewPassFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("isTwoFactorRequired")) {
                __fromBundle__isTwoFactorRequired = bundle.getBoolean("isTwoFactorRequired")
            } else {
                __fromBundle__isTwoFactorRequired = false
            }
            // The checks are nested, so the first missing key wins: a bundle lacking both emial
            // and verification_code reports emial.
            if (bundle.containsKey("emial")) {
                val emial: String?
                emial = bundle.getString("emial")
                // A present key is not enough, because a key stored with a null value also fails
                // here.
                if (emial == null) {
                    throw IllegalArgumentException("Argument \"emial\" is marked as non-null but was passed a null value.")
                }
                val verificationCode: String?
                if (bundle.containsKey("verification_code")) {
                    verificationCode = bundle.getString("verification_code")
                    if (verificationCode == null) {
                        throw IllegalArgumentException("Argument \"verification_code\" is marked as non-null but was passed a null value.")
                    }
                    return ResetPasswordNewPassFragmentArgs(
                        emial,
                        verificationCode,
                        __fromBundle__isTwoFactorRequired
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"verification_code\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emial\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
