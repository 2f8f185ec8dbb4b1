/*
 * Builds the navigation action for the apply-now screen, packing the application id and optional
 * details into a Bundle.
 */
package app.application.ui

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToApplyNow(
    val applicationId: Int,
    val applicationDetails: ApplicationDetails?
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_apply_now

    /**
     * A new Bundle is built on each read. There is no else branch, so if neither type check
     * matches, only applicationId is stored.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putInt("applicationId", applicationId)
        when {
            // The check runs on the declared class, not the runtime value, so a null
            // applicationDetails is still stored under the key.
            Parcelable::class.java.isAssignableFrom(ApplicationDetails::class.java) -> {
                putParcelable("application_details", applicationDetails)
            }

            Serializable::class.java.isAssignableFrom(ApplicationDetails::class.java) -> {
                putSerializable("application_details", applicationDetails)
            }
        }
    }
}
