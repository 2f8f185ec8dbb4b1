/*
 * Holds the navigation arguments for an application screen and rebuilds them from a Bundle. Only
 * applicationId is required; isApplicationDetails falls back to false and invitationToken to an
 * empty string when their keys are absent.
 */
package app.application

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ApplicationActivityArgs(
  public val applicationId: Int,
  public val isApplicationDetails: Boolean = false,
  public val invitationToken: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ApplicationActivityArgs {
      bundle.setClassLoader(ApplicationActivityArgs::class.java.classLoader)
      val __applicationId : Int
      // Keys are checked with containsKey because getInt returns 0 for a missing key, which would
      // hide the missing required argument.
      if (bundle.containsKey("applicationId")) {
        __applicationId = bundle.getInt("applicationId")
      } else {
        throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
      }
      val __isApplicationDetails : Boolean
      if (bundle.containsKey("isApplicationDetails")) {
        __isApplicationDetails = bundle.getBoolean("isApplicationDetails")
      } else {
        __isApplicationDetails = false
      }
      val __invitationToken : String?
      if (bundle.containsKey("invitationToken")) {
        __invitationToken = bundle.getString("invitationToken")
        // A key that is present but holds null is rejected, so only an absent key gives the empty
        // token.
        if (__invitationToken == null) {
          throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __invitationToken = ""
      }
      return ApplicationActivityArgs(__applicationId, __isApplicationDetails, __invitationToken)
    }
  }
}
