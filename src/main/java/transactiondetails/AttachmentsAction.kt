/*
 * Navigation directions to the attachments destination that carry an array of FileTC files. The
 * arguments Bundle is rebuilt on every read, with the array stored under the key "list". hashCode
 * and toString are written by hand because an array property would otherwise be hashed and printed
 * by identity.
 */
package transactiondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.tenantcloud.tenant.R

data class AttachmentsAction(
    val list: Array<FileTC>
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_attachments

    override val arguments: Bundle get() {
        val result = Bundle()
        // Storing the array with putParcelableArray needs FileTC to be Parcelable. The receiving
        // destination reads it back under "list".
        result.putParcelableArray("list", list)

        return result
    }

    override fun hashCode(): Int {
        // The hash is taken from the elements, so two arrays with equal contents give the same
        // hash.
        return list.contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false

        other as AttachmentsAction

        // The array is compared by reference
        if (list != other.list) return false

        return true
    }

    override fun toString(): String = "ActionToAttachments(list=${list.contentToString()})"
}
