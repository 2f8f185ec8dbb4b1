/*
 * Navigation action that sends a chosen deletion type and reason to the confirmation-phrase
 * destination. The navigation component reads actionId to pick the route and reads arguments to
 * fill the destination's bundle. equals, hashCode and toString make two actions holding the same
 * strings interchangeable.
 */
package delete.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

class ActionToDeleteConfirmationPhrase(
        type: String,
        reason: String): NavDirections {
    public final val type:String

    public final val reason:String

    init{
        this.type = type
        this.reason = reason
    }

    public override final val actionId:Int
        get() {
             return R.id.action_to_delete_confirmation_phrase
        }

    public override final val arguments:Bundle
        get() {
             val result:Bundle = Bundle()
            // The keys "type" and "reason" must match what the destination reads, and a new Bundle
            // is built on every read.
            result.putString("type", this.type)
            result.putString("reason", this.reason)
             return result
        }

    public override final fun equals(other:Any?):Boolean {
        if (this === other)
            return true
        if (other !is ActionToDeleteConfirmationPhrase)
            return false
        if (this.type != other.type)
            return false
        if (this.reason != other.reason)
            return false
         return true
    }

    public override final fun hashCode():Int {
         var result:Int = this.type.hashCode()
        // Example: type "a" (hash 97) and reason "b" (hash 98) give 31 * 97 + 98 = 3105.
        result = 31 * result + this.reason.hashCode()
         return result
    }

    public override final fun toString():String {
         return "ActionToDeleteConfirmationPhrase(type=" + this.type +
                ", reason=" + this.reason + ")"
    }
}
