package app.signup.social

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * From the social sign-up screen to the e-mail sign-up; [flag] tells whether the sign-up started
 * from guest mode, which the e-mail screen shows as a banner.
 */
data class ActionToVerification(val flag: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_sign_up_with_email

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isSignUpGuestBanner", flag) }
}
