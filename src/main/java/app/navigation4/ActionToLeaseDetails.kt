/*
 * Navigation directions to lease details for one leaseId. The Bundle always asks for documents to
 * be opened, so leaseId alone decides equality.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

public class ActionToLeaseDetails(public val leaseId: String) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_lease_details

    public override val arguments: Bundle
        get() = Bundle().apply {
            putString("leaseId", leaseId)
            putBoolean("needToOpenDocuments", true)
        }

    public override fun hashCode(): Int {
        var result = leaseId.hashCode()
        // The constant flag still enters the hash, and true hashes to 1231. So leaseId "a" (hash
        // 97) gives 97 × 31 + 1231 = 4238.
        result = 31 * result + true.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ActionToLeaseDetails &&
                leaseId == other.leaseId
    }

    public override fun toString(): String =
        "ActionToLeaseDetails(leaseId=$leaseId, needToOpenDocuments=true)"
}
