/*
 * Typed holder for the view fragment's navigation arguments, rebuilt from a Bundle by fromBundle.
 * Both ids are required and must be non-null, while the two flags fall back to false when their
 * keys are absent.
 */
package app.paging

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ZenvoLinViewFragmentArgs(
  public val utilityItemId: String,
  public val leaseId: String,
  public val navigateFromHome: Boolean = false,
  public val isFromPush: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ZenvoLinViewFragmentArgs {
      // The class loader is set on the bundle before any value is read.
      bundle.setClassLoader(ZenvoLinViewFragmentArgs::class.java.classLoader)
      val __utilityItemId : String?
      if (bundle.containsKey("utilityItemId")) {
        __utilityItemId = bundle.getString("utilityItemId")
        if (__utilityItemId == null) {
          throw IllegalArgumentException("Argument \"utilityItemId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"utilityItemId\" is missing and does not have an android:defaultValue")
      }
      val __leaseId : String?
      if (bundle.containsKey("leaseId")) {
        __leaseId = bundle.getString("leaseId")
        if (__leaseId == null) {
          throw IllegalArgumentException("Argument \"leaseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leaseId\" is missing and does not have an android:defaultValue")
      }
      // Flags are optional: an absent key yields false, and a present key yields its stored value.
      val __navigateFromHome : Boolean
      if (bundle.containsKey("navigateFromHome")) {
        __navigateFromHome = bundle.getBoolean("navigateFromHome")
      } else {
        __navigateFromHome = false
      }
      val __isFromPush : Boolean
      if (bundle.containsKey("isFromPush")) {
        __isFromPush = bundle.getBoolean("isFromPush")
      } else {
        __isFromPush = false
      }
      // Arguments are passed in declaration order: ids first, then navigateFromHome, then
      // isFromPush.
      return ZenvoLinViewFragmentArgs(__utilityItemId,
          __leaseId, __navigateFromHome, __isFromPush)
    }
  }
}
