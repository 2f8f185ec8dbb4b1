/*
 * Navigation directions to the verification screen, carrying the email plus a fixed screen id and
 * secret in the argument bundle; equality, hashing and toString cover those same values.
 */
package signup3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

class ActionToVerification(
        val email: String
) : NavDirections {
    private val secret = ""

    override val actionId: Int get() = R.id.action_to_verification
    /**
     * A new Bundle is built on every read, so no two callers share one instance.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("screen_id", R.string.almost_done)
            result.putString("secret", secret)
            result.putString("email", this.email)
            return result
        }

    /**
     * The screen id is constant, so only secret and email decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionToVerification

        if (secret != other.secret) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = R.string.almost_done
        result = 31 * result + secret.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToVerification(screenId=${R.string.almost_done}, secret=${secret}" +
                ", email=${email})"
    }
}
