/*
 * Navigation action to the view screen that passes nameLL and idSydeTix as Bundle arguments.
 */
package sydetix

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionViewDestination(val nameLL: String, val idSydeTix: Int) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("idSydeTix", idSydeTix)
        result.putString("nameLL", nameLL)
        return result
    }

    override val actionId: Int get() = R.id.action_view

    /**
     * The string reports the name ActionView, not the class name.
     */
    override fun toString() = "ActionView(nameLL=$nameLL, idSydeTix=$idSydeTix)"

}
