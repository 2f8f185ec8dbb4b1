/*
 * Rebuilds the fragment's navigation arguments from a Bundle: list is required and must be
 * non-null, while isExpense defaults to false when absent.
 */
package elmelia

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.payments.PaymentUIModel
import androidx.navigation.NavArgs

public data class ElmeLiaFragmentArgs(
  public val list: Array<PaymentUIModel>,
  public val isExpense: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ElmeLiaFragmentArgs {
      // Set first so the parcelable array can be unmarshalled with this app's classes.
      bundle.classLoader = ElmeLiaFragmentArgs::class.java.classLoader
      val list : Array<PaymentUIModel>?
      if (bundle.containsKey("list")) {
        val listRaw : Array<out Parcelable>? = bundle.getParcelableArray("list")
        if (listRaw != null) {
          // Each element is cast to PaymentUIModel, so any other Parcelable type throws
          // ClassCastException.
          list = listRaw.map { it as PaymentUIModel }.toTypedArray()
        } else list = null
      } else {
        throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
      }
      // A present key that holds null also ends up here.
      if (list == null) {
        throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
      }
      val isExpense : Boolean
      if (bundle.containsKey("isExpense")) {
        isExpense = bundle.getBoolean("isExpense")
      } else {
        isExpense = false
      }
      return ElmeLiaFragmentArgs(list, isExpense)
    }
  }
}
