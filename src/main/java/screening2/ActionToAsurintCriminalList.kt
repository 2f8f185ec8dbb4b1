/*
 * Navigation directions to the criminal list destination; each read of arguments builds a new
 * Bundle holding identityType under "identity_type".
 */
package screening2

import android.os.Bundle

import androidx.navigation.NavDirections

import com.tenantcloud.tenant.R

data class ActionToAsurintCriminalList(
    val identityType: String,
) : NavDirections {
    override val actionId = R.id.action_to_asurint_criminal_list

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("identity_type", identityType)
            return bundle
        }
}
