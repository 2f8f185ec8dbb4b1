/*
 * Builds a navigation action to the income verification screen that carries one LanvoZoScreenTypes
 * value. The navigation component reads actionId to pick the route and arguments to fill the
 * destination's bundle under the key income_verification_destination.
 */
package app.application.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.snappt.LanvoZoScreenTypes
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionLanvoZo(
    val lanvoZoDestination: LanvoZoScreenTypes
) : NavDirections {
    @get:IdRes
    override val actionId: Int
        get() = R.id.action_income_verification

    @get:SuppressLint("RestrictedApi")
    @get:NonNull
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not on the value, so every instance takes
            // the same branch. If the class is neither Parcelable nor Serializable, the bundle
            // stays without the key.
            if (Parcelable::class.java.isAssignableFrom(LanvoZoScreenTypes::class.java)) {
                this.putParcelable("income_verification_destination", this@ActionLanvoZo.lanvoZoDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LanvoZoScreenTypes::class.java)) {
                this.putSerializable("income_verification_destination", this@ActionLanvoZo.lanvoZoDestination as Serializable)
            }
        }
}
