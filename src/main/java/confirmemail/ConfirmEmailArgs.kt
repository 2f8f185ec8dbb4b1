/*
 * Moves the confirm-e-mail argument between a Bundle and ConfirmEmailArgs. toBundle writes the
 * "email" key, which is the same key fromBundle requires.
 */
package confirmemail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The confirm-e-mail screen's argument: the new e-mail address ("email").
 */
data class ConfirmEmailArgs(val email: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmEmailArgs {
            bundle.classLoader = ConfirmEmailArgs::class.java.classLoader
            // A bundle that lacks the key is rejected here, before any read.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // If the key is present but holds null, a second, distinct exception is thrown.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return ConfirmEmailArgs(email)
        }
    }
}
