/*
 * Navigation action to the screening screen, packing its two string arguments into a Bundle under
 * fixed keys.
 */
package app.screening3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

class ActionToScreening : NavDirections {
    /**
     * Both fields are set only here, so every instance sends the same bundle and equals every
     * other instance.
     */
    private val expiresAtDate: String = ""
    private val packageType: String = ""

    override val actionId: Int
        get() = R.id.action_to_screening

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("expires_at_date", this.expiresAtDate)
            result.putString("package_type", this.packageType)
            return result
        }

    /**
     * Combines both fields with the usual factor of 31, so equal instances hash equally, as equals
     * requires.
     */
    override fun hashCode(): Int {
        var result = (expiresAtDate.hashCode())
        result = 31 * result + packageType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToScreening) return false

        if (expiresAtDate != other.expiresAtDate) return false
        return packageType == other.packageType
    }

    override fun toString(): String {
        return "ActionToScreening(expiresAtDate=$expiresAtDate, packageType=$packageType)"
    }
}
