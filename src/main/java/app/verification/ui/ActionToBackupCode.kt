/*
 * Navigation directions to the backup-code screen. The arguments bundle carries the given secret
 * along with a screen_id and email that are the same for every instance. Equality, hashing and
 * toString all follow that same shape.
 */
package app.verification.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

class ActionToBackupCode(private val secret: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_backup_code
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("secret", this.secret)
            result.putInt("screen_id", R.string.backup_code)
            result.putString("email", "")
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToBackupCode) return false
        // Only secret is compared because the other two bundle values never vary, so equal objects
        // also get equal hashCode values.
        return this.secret == other.secret
    }

    override fun hashCode(): Int =
        (R.string.backup_code.hashCode() * 31 + this.secret.hashCode()) * 31 + "".hashCode()

    override fun toString(): String =
        "ActionToBackupCode(screenId=${R.string.backup_code}, secret=${this.secret}, email=)"
}
