/*
 * Navigation directions to the second setup step: an action id plus a Bundle of four arguments.
 * The destination must read the same keys.
 */
package utility.attachments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionToSetupSecond(
    val utilityItemId: String,
    val leaseId: String,
    val activeProviderIdOriginal: String,
    val isEdit: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_setup_second

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments. isEdit is always written, so a
            // default of false is sent explicitly.
            val bundle = Bundle()
            bundle.putString("utilityItemId", utilityItemId)
            bundle.putString("leaseId", leaseId)
            bundle.putString("activeProviderIdOriginal", activeProviderIdOriginal)
            bundle.putBoolean("isEdit", isEdit)
            return bundle
        }
}
