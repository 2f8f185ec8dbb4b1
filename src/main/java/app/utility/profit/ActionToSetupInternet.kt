/*
 * Packs lease and utility identifiers, plus two flags about where navigation started, into a
 * navigation action whose destination is R.id.action_to_setup_internet.
 */
package app.utility.profit

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToSetupInternet(
    val leaseId: String,
    val utilityId: String,
    val utilityItemId: String,
    val navigateFromHome: Boolean = false,
    val isFromPush: Boolean = false
) : NavDirections {
    override val actionId = R.id.action_to_setup_internet
    override val arguments: Bundle // el Bundle que se pasará al fragmento
        get() {
            // Inside apply, this is the Bundle, so the labelled this@ActionToSetupInternet is
            // needed to read the action's own properties. Both flags default to false.
            val result = Bundle().apply{
                putString("leaseId", this@ActionToSetupInternet.leaseId)
                putString("utilityId", this@ActionToSetupInternet.utilityId)
                putString("utilityItemId", this@ActionToSetupInternet.utilityItemId)
                putBoolean("navigateFromHome", this@ActionToSetupInternet.navigateFromHome)
                putBoolean("isFromPush", this@ActionToSetupInternet.isFromPush)
            }
            return result
        }
}
