/*
 * Navigation arguments carrying the dependant being edited. fromBundle requires a non-null value
 * under "dependant_data" and throws IllegalArgumentException when it is missing or null.
 */
package dependants

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import java.io.Serializable

data class EditDependantArgs(val dependantData: AdditionalOccupantView.Dependent) : NavArgs {

  override fun toString(): String = "EditDependantFragmentArgs(dependantData=$dependantData)"

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): EditDependantArgs {
      // Setting the class loader lets the bundle unmarshal the app's Parcelable or Serializable
      // class.
      bundle.classLoader = EditDependantArgs::class.java.classLoader
      if (!bundle.containsKey("dependant_data")) {
        throw IllegalArgumentException("Required argument \"dependant_data\" is missing and does not have an android:defaultValue")
      }
      // The check runs on the class, not the bundle, so its outcome is the same on every call.
      return if (Parcelable::class.java.isAssignableFrom(AdditionalOccupantView.Dependent::class.java) || Serializable::class.java.isAssignableFrom(AdditionalOccupantView.Dependent::class.java)) {
        // The cast throws ClassCastException if the stored value is of another type.
        val dependantData: AdditionalOccupantView.Dependent? = bundle.get("dependant_data") as AdditionalOccupantView.Dependent?
        requireNotNull(dependantData) { "Argument \"dependant_data\" is marked as non-null but was passed a null value." }
        EditDependantArgs(dependantData)
      } else {
        throw UnsupportedOperationException("${AdditionalOccupantView.Dependent::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }
}
