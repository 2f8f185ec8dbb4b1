/*
 * Navigation directions to the verification screen. They carry a screen id, an authorization
 * secret and an e-mail as Bundle arguments under fixed keys.
 */
package signinemail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionToVerification(
    val screenId: Int,
    val secret: String,
    val email: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_verification

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("secret", secret)
            putInt("screen_id", screenId)
            putString("email", email)
        }
}
