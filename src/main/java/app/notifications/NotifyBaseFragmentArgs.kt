/*
 * Carries the required notification screen type for a navigation destination. fromBundle rebuilds
 * it from the "screen_type" key, and instances compare by that value alone.
 */
package app.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.enums.NotificationScreenType
import java.io.Serializable

class NotifyBaseFragmentArgs(
  val screenType: NotificationScreenType
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so a subclass instance is never equal even when it has the
        // same screen type.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as NotifyBaseFragmentArgs
        return screenType == that.screenType
    }

    override fun hashCode(): Int {
        return screenType.hashCode()
    }

    override fun toString(): String {
        return "NotifyBaseFragmentArgs(screenType=$screenType)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyBaseFragmentArgs {
            // Setting the class loader before reading lets the stored value be unmarshalled with
            // this app's classes.
            bundle.classLoader = NotifyBaseFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("screen_type")) {
                throw IllegalArgumentException("Required argument \"screen_type\" is missing and does not have an android:defaultValue")
            }
            // Rejects a type that is neither Parcelable nor Serializable; an enum passes because
            // Java enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(NotificationScreenType::class.java) &&
                !Serializable::class.java.isAssignableFrom(NotificationScreenType::class.java)
            ) {
                throw UnsupportedOperationException(NotificationScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected too, and a value of another type
            // fails the cast with ClassCastException.
            val screenType =
                (@Suppress("DEPRECATION") bundle.get("screen_type") as NotificationScreenType?) ?: throw IllegalArgumentException(
                    "Argument \"screen_type\" is marked as non-null but was passed a null value."
                )
            return NotifyBaseFragmentArgs(screenType)
        }
    }
}
