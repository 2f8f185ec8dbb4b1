/*
 * Navigation direction to the application details destination, carrying the chosen application id
 * with fixed values for the other arguments.
 */
package applications2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R
import app.services.startup.StringFormatter

class ActionToApplicationDetails(val applicationId: Int) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_application_details

    /**
     * Each access builds a new Bundle. The keys must match the ones the destination reads, and
     * only applicationId varies, while the flag, screeningId -1 and the empty invitationToken are
     * always the same.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("applicationId", applicationId)
            bundle.putBoolean("isApplicationDetails", true)
            bundle.putBoolean("openScreeningOrIVAutomatically", false)
            bundle.putInt("screeningId", -1)
            bundle.putString("invitationToken", "")
            return bundle
        }

    // Only applicationId varies, so it alone makes the hash.
    override fun hashCode(): Int = applicationId

    /**
     * Two instances are equal when they are the same object or hold the same applicationId, which
     * keeps equality consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        if (this !== other) {
            if (other is ActionToApplicationDetails) {
                if (applicationId == other.applicationId && "" == "") true else false
            } else {
                false
            }
        } else {
            true
        }

    /**
     * Builds the text from the id and two literal pieces that spell out the fixed argument values.
     */
    override fun toString(): String =
        StringFormatter.concat(
            applicationId,
            "ActionToApplicationDetails(applicationId=",
            ", isApplicationDetails=true, openScreeningOrIVAutomatically=false, screeningId=-1, invitationToken=)"
        )
}
