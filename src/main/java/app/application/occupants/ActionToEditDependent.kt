/*
 * Navigation directions that carry one dependent to the edit-dependent destination, packing it
 * into a Bundle under a fixed key whenever the navigation library reads the arguments.
 */
package app.application.occupants

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToEditDependent(
    val dependantData: AdditionalOccupantView.Dependent,
) : NavDirections {
    override val actionId = R.id.action_to_edit_dependent

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This check runs on every read of arguments. Parcelable is tried first, so a type
            // that implements both is stored as Parcelable. The receiving destination must read
            // the same "dependant_data" key.
            if (Parcelable::class.java.isAssignableFrom(AdditionalOccupantView.Dependent::class.java)) {
                result.putParcelable("dependant_data", dependantData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AdditionalOccupantView.Dependent::class.java)) {
                result.putSerializable("dependant_data", dependantData as Serializable)
            } else {
                // Thrown only when arguments is read, not when the object is built.
                throw UnsupportedOperationException(
                    AdditionalOccupantView.Dependent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
