/*
 * Navigation directions to the verification screen in which the email is the only varying value.
 * The arguments bundle adds fixed secret and screen_id entries, and equals, hashCode and toString
 * depend on the email alone, so two instances with the same email compare equal.
 */
package app.presentation.social

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

// Secret is always empty and the screen id is always R.string.almost_done.
public class ActionToVerification(
    val email: String,
) : NavDirections {

    public override val actionId: Int
        get() {
            return R.id.action_to_verification
        }

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("secret", "")
            result.putInt("screen_id", R.string.almost_done)
            result.putString("email", this.email)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToVerification) {
            return false
        }
        return email == other.email
    }

    public override fun hashCode(): Int {
        // The screen-id term is a constant, so the hash changes only with the email, which keeps
        // it consistent with equals.
        return email.hashCode() + R.string.almost_done.hashCode() * 961
    }

    public override fun toString(): String {
        return "ActionToVerification(screenId=2132017223, secret=, email=$email)"
    }
}
