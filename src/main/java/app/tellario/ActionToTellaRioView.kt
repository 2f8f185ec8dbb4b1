/*
 * Navigation directions to the rent reporting action that always send a null "leaseId"; carrying
 * no state, every instance hashes alike and equals every other.
 */
package app.tellario

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

class ActionToTellaRioView() : NavDirections {

    override val actionId get() = R.id.action_to_rent_reporting_view

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("leaseId", null)
            }
        }

    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ActionToTellaRioView
    }

    override fun toString(): String {
        return "ActionToTellaRioView(leaseId=null)"
    }
}
