/*
 * Holds the navigation arguments of the application details screen and rebuilds them from a
 * Bundle. Each missing key falls back to a default.
 */
package app.application.ui

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.navigation.NavArgs

data class ApplicationDetailsFragmentArgs(
    @JvmField val applicationId: Int,
    @JvmField val openScreeningOrIVAutomatically: Boolean,
    @JvmField val screeningId: Int,
    @JvmField val invitationToken: String
) : NavArgs {
    companion object {
        @JvmStatic
        @NonNull
        @Throws(IllegalArgumentException::class)
        fun fromBundle(@NonNull bundle: Bundle): ApplicationDetailsFragmentArgs {
            bundle.classLoader = ApplicationDetailsFragmentArgs::class.java.classLoader
            // When keys are missing, applicationId becomes 0, the auto-open flag false,
            // screeningId -1 and invitationToken the empty string. An invitationToken key that is
            // present but maps to null throws IllegalArgumentException instead.
            return ApplicationDetailsFragmentArgs(
                applicationId = if (bundle.containsKey("applicationId")) bundle.getInt("applicationId") else 0,
                openScreeningOrIVAutomatically = if (bundle.containsKey("openScreeningOrIVAutomatically")) bundle.getBoolean("openScreeningOrIVAutomatically") else false,
                screeningId = if (bundle.containsKey("screeningId")) bundle.getInt("screeningId") else -1,
                invitationToken = if (bundle.containsKey("invitationToken")) bundle.getString("invitationToken") ?: throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value.") else ""
            )
        }
    }
}
