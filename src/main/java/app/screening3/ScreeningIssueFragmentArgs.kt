/*
 * Rebuilds the navigation arguments of the screening issue screen from a Bundle.
 */
package app.screening3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import arguments.ArgumentsChecker
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes
import java.io.Serializable

data class ScreeningIssueFragmentArgs(
    val statusType: ScreeningIssueTypes
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningIssueFragmentArgs {
            // A bundle without "status_type" is rejected, since the argument has no default.
            if (!ArgumentsChecker.hasArgument(
                    bundle,
                    "bundle",
                    ScreeningIssueFragmentArgs::class.java,
                    "status_type"
                )
            ) {
                throw IllegalArgumentException("Required argument \"status_type\" is missing and does not have an android:defaultValue")
            }
            // Checks the class, not the value: ScreeningIssueTypes must be Parcelable or
            // Serializable, which enums satisfy as Serializable.
            val statusType = if (!Parcelable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java)
                && !Serializable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java)
            ) {
                throw UnsupportedOperationException(
                    ScreeningIssueTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A key present but holding null is still rejected, since statusType is non-null.
                bundle["status_type"] as ScreeningIssueTypes?
                    ?: throw IllegalArgumentException("Argument \"status_type\" is marked as non-null but was passed a null value.")
            }
            return ScreeningIssueFragmentArgs(statusType)
        }
    }
}
