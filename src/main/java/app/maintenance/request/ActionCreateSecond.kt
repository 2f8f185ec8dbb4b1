/*
 * Describes a navigation along R.id.action_create_second that carries a maintenance request draft
 * and a flag. Each read of arguments builds a new Bundle with the draft under "data" and the flag
 * under "isExternally".
 */
package app.maintenance.request

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.mr.MaintenanceRequestData
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionCreateSecond(
    val data: MaintenanceRequestData,
    val isExternally: Boolean,
) : NavDirections {
    override val actionId = R.id.action_create_second
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable, so a type implementing both is stored
            // with putParcelable. The check is on the declared class, so it gives the same answer
            // on every read.
            if (Parcelable::class.java.isAssignableFrom(MaintenanceRequestData::class.java)) {
                putParcelable("data", this@ActionCreateSecond.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MaintenanceRequestData::class.java)) {
                putSerializable("data", this@ActionCreateSecond.data as Serializable)
            } else {
                throw UnsupportedOperationException(MaintenanceRequestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isExternally", this@ActionCreateSecond.isExternally)
        }
}
