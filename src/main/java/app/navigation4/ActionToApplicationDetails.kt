/*
 * Carries the arguments for the application-details navigation action. The Navigation component
 * reads actionId and builds the Bundle from arguments, and each read creates a fresh Bundle.
 * equals, hashCode and toString cover the same four constructor values, so equal directions always
 * hash alike.
 */
package app.navigation4

import android.os.Bundle
import app.hashing.HashUtils
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

public class ActionToApplicationDetails(
    public val applicationId: Int,
    public val screeningId: Int,
    public val isApplicationDetails: Boolean,
    public val openScreeningOrIVAutomatically: Boolean,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_application_details

    public override val arguments: Bundle
        get() = Bundle().apply {
            putInt("applicationId", applicationId)
            putBoolean("isApplicationDetails", isApplicationDetails)
            putBoolean("openScreeningOrIVAutomatically", openScreeningOrIVAutomatically)
            putInt("screeningId", screeningId)
            // invitationToken is always written with the same constant rather than a constructor
            // value, so it never affects equality or hashing.
            putString("invitationToken", "")
        }

    /**
     * Seeds with applicationId times 31, so applicationId 5 gives 155. It then folds in both flags
     * and finally screeningId, each step through HashUtils with multiplier 31.
     */
    public override fun hashCode(): Int {
        val result = HashUtils.hashBoolean(
            HashUtils.hashBoolean(applicationId.hashCode() * 31, 31, isApplicationDetails),
            31,
            openScreeningOrIVAutomatically
        )
        return HashUtils.hashInt(screeningId, result, 31)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ActionToApplicationDetails &&
                applicationId == other.applicationId &&
                isApplicationDetails == other.isApplicationDetails &&
                openScreeningOrIVAutomatically == other.openScreeningOrIVAutomatically &&
                screeningId == other.screeningId &&
                "" == ""
    }

    public override fun toString(): String =
        """ActionToApplicationDetails(applicationId=$applicationId, isApplicationDetails=$isApplicationDetails, openScreeningOrIVAutomatically=$openScreeningOrIVAutomatically, screeningId=$screeningId, invitationToken=)"""
}
