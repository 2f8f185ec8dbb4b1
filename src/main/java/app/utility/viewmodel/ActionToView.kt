/*
 * Describes navigation to the R.id.action_to_view destination, carrying a utility item id, a lease
 * id and two flags as Bundle arguments.
 */
package app.utility.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionToView(val utilityItemId: String, val leaseId: String, val navigateFromHome: Boolean, val isFromPush: Boolean = false) : NavDirections {
			    override val actionId = R.id.action_to_view
			    override val arguments: Bundle
			        get() {
			            // A new Bundle is built on every read of arguments, so changing a returned
			            // Bundle does not affect later reads.
			            val result = Bundle()
			            result.putString("utilityItemId", this.utilityItemId)
			            result.putString("leaseId", this.leaseId)
			            result.putBoolean("navigateFromHome", this.navigateFromHome)
			            result.putBoolean("isFromPush", this.isFromPush)
			            return result
			        }
			}
