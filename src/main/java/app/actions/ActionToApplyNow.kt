/*
 * Describes navigation to the apply-now destination for one application id. Two instances count as
 * equal when their ids match.
 */
package app.actions

import android.os.Bundle
import app.services.startup.StringFormatter
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

class ActionToApplyNow(val applicationId: Int) : NavDirections {
    override val actionId get() = R.id.action_to_apply_now

    /**
     * Equality compares only applicationId, which keeps it in line with hashCode, where the other
     * two values are fixed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToApplyNow) {
            return false
        }
        return applicationId == other.applicationId
    }

    /**
     * Only the id varies. The destination always receives false for isApplicationDetails and an
     * empty invitation token.
     */
    override val arguments get() = Bundle().apply {
        putInt("applicationId", applicationId)
        putBoolean("isApplicationDetails", false)
        putString("invitationToken", "")
    }

    // isApplicationDetails and invitationToken are always false and empty here.
    override fun hashCode() = (applicationId.hashCode() * 31 + false.hashCode()) * 31 + "".hashCode()

    /**
     * Builds the text through StringFormatter.concat from the id and two fixed pieces.
     */
    override fun toString() = StringFormatter.concat(
        applicationId,
        "ActionToApplyNow(applicationId=",
        ", isApplicationDetails=false, invitationToken=)"
    )
}
