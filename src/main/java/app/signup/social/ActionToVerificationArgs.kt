/*
 * Packages a screen id, a secret and an email as navigation directions for the verification
 * action, so a NavController gets the action id and the argument Bundle from one object.
 */
package app.signup.social

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

class ActionToVerificationArgs(
    val screenId: Int,
    val secret: String,
    val email: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_verification

    /**
     * A new Bundle is built on each read, under the keys screen_id, secret and email that the
     * destination reads back.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("screen_id", this.screenId)
            result.putString("secret", this.secret)
            result.putString("email", this.email)
            return result
        }
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionToVerificationArgs

        if (screenId != other.screenId) return false
        if (secret != other.secret) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Equal objects get the same hash; for example, screenId 2 yields 31*(31*2+secret hash)+email
     * hash.
     */
    override fun hashCode(): Int {
        var result = screenId
        result = 31 * result + secret.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToVerification(screenId=$screenId, secret=$secret, email=$email)"
    }
}
