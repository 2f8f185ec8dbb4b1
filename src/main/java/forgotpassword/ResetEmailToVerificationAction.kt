/*
 * Describes the navigation to the verification screen after a reset email. It carries the email
 * along with a fixed screen resource id and secret as arguments. equals, hashCode and toString all
 * use the same three values, so two actions built with the same email are equal.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

class ResetEmailToVerificationAction(
    private val email: String,
) : NavDirections {
    /**
     * screen_id is passed as a string resource id (an Int), not as resolved text.
     */
    private val screenId = R.string.please_check_your_email

    private val secret = ""

    override val actionId: Int
        get() = R.id.action_to_verification

    /**
     * A new Bundle is built on every read, with the keys secret, screen_id and email.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("secret", secret)
            bundle.putInt("screen_id", screenId)
            bundle.putString("email", email)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResetEmailToVerificationAction && screenId == other.screenId && secret == other.secret && email == other.email
    }

    override fun hashCode(): Int {
        // The hash folds the three fields in a fixed order with multiplier 31, matching the fields
        // compared in equals.
        var result = screenId.hashCode()
        result = 31 * result + secret.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is labelled ActionToVerification rather than with the class name.
        return "ActionToVerification(screenId=$screenId, secret=$secret, email=$email)"
    }
}
