/*
 * Navigation directions to listing details for one listing and invitation, with an optional sender
 * and a co-applicant flag. arguments rebuilds the Bundle from these four values on every read.
 * equals and hashCode use the same four values, so equal directions hash alike.
 */
package app.navigation4

import android.os.Bundle
import app.hashing.HashUtils
import androidx.navigation.NavDirections
import app.services.startup.StringFormatter
import com.tenantcloud.tenant.R

public class ActionToDetails(
    public val listingId: Int,
    public val invitationId: Int,
    public val sender: String?,
    public val isAsCoApplicant: Boolean,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_details

    public override val arguments: Bundle
        get() = Bundle().apply {
            putInt("listingId", listingId)
            putInt("invitationId", invitationId)
            putBoolean("isAsCoApplicant", isAsCoApplicant)
            // sender may be null, and putString stores that null under the key.
            putString("sender", sender)
        }

    /**
     * Seeds with listingId times 31, so listingId 2 gives 62. It then folds in invitationId and
     * isAsCoApplicant through HashUtils and adds the sender's hash, or 0 when sender is null.
     */
    public override fun hashCode(): Int {
        val result = listingId.hashCode() * 31
        val combined = HashUtils.hashBoolean(HashUtils.hashInt(invitationId, result, 31), 31, isAsCoApplicant)
        return combined + (sender?.hashCode() ?: 0)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ActionToDetails &&
                listingId == other.listingId &&
                invitationId == other.invitationId &&
                isAsCoApplicant == other.isAsCoApplicant &&
                sender == other.sender
    }

    public override fun toString(): String =
        StringFormatter.startBuilder("ActionToDetails(listingId=", listingId, invitationId, ", invitationId=", ", isAsCoApplicant=")
            .append(isAsCoApplicant).append(", sender=").append(sender).append(")").toString()
}
