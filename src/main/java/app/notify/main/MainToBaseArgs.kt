/*
 * Navigation direction that carries one NotificationScreenType to the action
 * R.id.action_main_to_base. Each read of arguments builds a new Bundle that holds the value under
 * the key "screen_type", and equality and hashing look at that value only.
 */
package app.notify.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.NotificationScreenType
import com.tenantcloud.tenant.R
import java.io.Serializable

public class MainToBaseArgs(
    public val screenType: NotificationScreenType,
) : NavDirections {
    override public val actionId: Int = R.id.action_main_to_base

    override public val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // with putParcelable. The cast on each branch only runs after isAssignableFrom has
            // confirmed the interface.
            if (Parcelable::class.java.isAssignableFrom(NotificationScreenType::class.java)) {
                result.putParcelable("screen_type", this.screenType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationScreenType::class.java)) {
                result.putSerializable("screen_type", this.screenType as Serializable)
            } else {
                // A type with neither interface makes every read of arguments throw, so no Bundle
                // without "screen_type" is ever returned.
                throw UnsupportedOperationException(NotificationScreenType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainToBaseArgs) return false
        if (screenType != other.screenType) return false
        return true
    }

    /**
     * Hashes only screenType, the same field equals compares, so equal directions always hash
     * alike.
     */
    override public fun hashCode(): Int = screenType.hashCode()

    override public fun toString(): String = "ActionMainToBase(screenType=$screenType)"
}
