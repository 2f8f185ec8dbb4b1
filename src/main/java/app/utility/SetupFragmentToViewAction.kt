/*
 * Describes navigation to the view screen. actionId picks the action, and each read of arguments
 * builds a new Bundle holding all four values, so changing one returned Bundle never affects the
 * next.
 */
package app.utility

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data
class SetupFragmentToViewAction(
        val utilityItemId: String,
        val leaseId: String,
        val navigateFromHome: Boolean = false,
        val isFromPush: Boolean = false
) : NavDirections {
    override
    val actionId: Int
        get() = R.id.action_to_view

    override
    val arguments: Bundle
        get() = Bundle().apply {
            putString("utilityItemId", utilityItemId)
            putString("leaseId", leaseId)
            putBoolean("navigateFromHome", navigateFromHome)
            putBoolean("isFromPush", isFromPush)
        }

    override
    fun toString() = "ActionToView(utilityItemId=$utilityItemId, leaseId=$leaseId, navigateFromHome=$navigateFromHome, isFromPush=$isFromPush)"
}
