/*
 * Navigation direction that carries an optional lease id, under the key "leaseId", to the rent
 * reporting action.
 */
package app.lease2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionToTellaRio(
    val leaseId: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_rent_reporting

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("leaseId", this@ActionToTellaRio.leaseId)
        }
}
