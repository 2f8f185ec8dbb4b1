/*
 * Rebuilds the apply-now screen's arguments from a Bundle. applicationId falls back to 0 and
 * applicationDetails falls back to null when their values are absent.
 */
package app.application.apply

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import arguments.ArgumentsChecker
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import java.io.Serializable

data class ApplyNowFragmentArgs(
    val applicationId: Int,
    val applicationDetails: ApplicationDetails?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplyNowFragmentArgs {
            // "applicationId" is read only when ArgumentsChecker passes; otherwise 0 is used. As a
            // result, a stored id of 0 and a missing id give the same value.
            val applicationId: Int = if (ArgumentsChecker.hasArgument(
                    bundle,
                    "bundle",
                    ApplyNowFragmentArgs::class.java,
                    "applicationId"
                )
            ) {
                bundle.getInt("applicationId")
            } else {
                0
            }

            val applicationDetails: ApplicationDetails?
            if (bundle.containsKey("application_details")) {
                // Throws before any read when ApplicationDetails implements neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ApplicationDetails::class.java) && !Serializable::class.java.isAssignableFrom(
                        ApplicationDetails::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${ApplicationDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle.get returns whatever is stored under the key. A stored null stays null,
                // and a value of another type fails the cast with ClassCastException.
                applicationDetails = bundle.get("application_details") as ApplicationDetails?
            } else {
                // A missing key and a stored null both give null.
                applicationDetails = null
            }

            return ApplyNowFragmentArgs(applicationId, applicationDetails)
        }
    }
}
