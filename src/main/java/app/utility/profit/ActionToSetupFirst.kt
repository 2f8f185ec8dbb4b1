/*
 * Describes a navigation action to the first setup screen for a utility item. The destination
 * comes from R.id.action_to_setup_first, and the arguments Bundle is rebuilt from the four
 * properties on every read.
 */
package app.utility.profit

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToSetupFirst(
    val utilityItemId: String,
    val leaseId: String,
    val activeProviderId: String,
    val isEdit: Boolean = false,
) : NavDirections {
    override val actionId = R.id.action_to_setup_first

    /**
     * Keys match the property names exactly, and isEdit stays false unless the caller sets it.
     */
    override val arguments: Bundle               // el Bundle que se pasará al fragmento
        get() {
            val result = Bundle()
            result.putString("utilityItemId", this.utilityItemId)
            result.putString("leaseId", this.leaseId)
            result.putString("activeProviderId", this.activeProviderId)
            result.putBoolean("isEdit", this.isEdit)
            return result
        }
}
