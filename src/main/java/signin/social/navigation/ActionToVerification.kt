/*
 * Navigation directions to the verification destination. Each read of arguments builds a fresh
 * bundle with the secret, screen id and email under "secret", "screen_id" and "email".
 */
package signin.social.navigation

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToVerification(
    val screenId: Int,
    val secret: String,
    val email: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_verification
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("secret", this.secret)
            result.putInt("screen_id", this.screenId)
            result.putString("email", this.email)
            return result
        }
}
