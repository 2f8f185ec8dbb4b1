/*
 * Navigation directions to the stop destination, which pass the required lease id under "leaseId"
 * in a newly built Bundle.
 */
package tellario

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

internal data class ActionToStop(
    val leaseId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_to_stop

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("leaseId", this.leaseId)
            return result
        }
}
