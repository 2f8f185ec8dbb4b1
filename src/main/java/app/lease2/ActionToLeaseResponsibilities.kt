/*
 * Navigation direction to the lease responsibilities destination, carrying the landlord's and the
 * tenant's responsibility texts. Each text is written as a string under its own fixed key, and
 * either may be null, in which case the Bundle holds null for that key. Equality and hash both
 * cover the two fields, so they stay consistent with each other.
 */
package app.lease2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

public class ActionToLeaseResponsibilities(
    public val landlordResponsibilities: String?,
    public val tenantResponsibilities: String?,
) : NavDirections {
    override public val actionId: Int
        get() = R.id.action_to_lease_responsibilities

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("landlord_responsibilities", this.landlordResponsibilities)
            result.putString("tenant_responsibilities", this.tenantResponsibilities)
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionToLeaseResponsibilities) return false

        if (this.landlordResponsibilities != other.landlordResponsibilities) return false
        if (this.tenantResponsibilities != other.tenantResponsibilities) return false

        return true
    }

    override public fun hashCode(): Int {
        var result = landlordResponsibilities?.hashCode() ?: 0
        // The 31 multiplier makes field order matter, so swapping the two texts usually gives a
        // different hash; a null field adds 0, so with both null the hash is 0.
        result = 31 * result + (tenantResponsibilities?.hashCode() ?: 0)
        return result
    }

    override public fun toString(): String = buildString {
        append("ActionToLeaseResponsibilities(")
        append("landlordResponsibilities=")
        append(this@ActionToLeaseResponsibilities.landlordResponsibilities)
        append(", ")
        append("tenantResponsibilities=")
        append(this@ActionToLeaseResponsibilities.tenantResponsibilities)
        append(")")
    }
}
