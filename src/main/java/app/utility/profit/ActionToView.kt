/*
 * Navigation action to the view screen, carrying a utility item id and a lease id plus two flags
 * about where the navigation started.
 */
package app.utility.profit

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToView(
    val utilityItemId: String,
    val leaseId: String,
    val navigateFromHome: Boolean = false,
    val isFromPush: Boolean = false
) : NavDirections {
    override val actionId = R.id.action_to_view
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so changing one returned Bundle
            // does not affect the action or later reads.
            val result = Bundle().apply{
                putString("utilityItemId", this@ActionToView.utilityItemId)
                putString("leaseId", this@ActionToView.leaseId)
                putBoolean("navigateFromHome", this@ActionToView.navigateFromHome)
                putBoolean("isFromPush", this@ActionToView.isFromPush)
            }
            return result
        }
}
