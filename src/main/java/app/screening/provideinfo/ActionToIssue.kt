/*
 * Describes a navigation to the issue destination carrying one ScreeningIssueTypes value. The
 * arguments getter builds a new Bundle on each read, storing the value under "status_type" as
 * Parcelable when the type implements it, else as Serializable, and throws
 * UnsupportedOperationException when neither holds. Equality, hashing and toString use statusType
 * alone, so two instances with the same value compare equal.
 */
package app.screening.provideinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes
import com.tenantcloud.tenant.R
import java.io.Serializable

class ActionToIssue(
    val statusType: ScreeningIssueTypes
) : NavDirections {


    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the class, not on the instance, so every statusType takes the
            // same branch.
            val isParcelable = Parcelable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java)
            val statusTypeClass = ScreeningIssueTypes::class.java
            if (isParcelable) {
                bundle.putParcelable("status_type", this.statusType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(statusTypeClass)) {
                bundle.putSerializable("status_type", this.statusType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ScreeningIssueTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_to_issue

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToIssue) {
            return false
        }
        return this.statusType == other.statusType
    }

    override fun hashCode(): Int {
        return this.statusType.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ActionToIssue(statusType=")
        builder.append(this.statusType)
        builder.append(")")
        return builder.toString()
    }
}
