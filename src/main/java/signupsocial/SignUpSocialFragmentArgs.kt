package signupsocial

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the social sign-up screen. isGuestSignUp is optional and false when absent; it
 * marks a sign-up started from guest mode.
 */
data class SignUpSocialFragmentArgs(
    val isGuestSignUp: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("isGuestSignUp", isGuestSignUp) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpSocialFragmentArgs {
            bundle.setClassLoader(SignUpSocialFragmentArgs::class.java.classLoader)
            return SignUpSocialFragmentArgs(
                if (bundle.containsKey("isGuestSignUp")) bundle.getBoolean("isGuestSignUp") else false
            )
        }
    }
}
