/*
 * Navigation directions for the action_view destination, carrying a SydeTix id and a name as
 * bundle arguments.
 */
package app.sydetix.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionViewDirections(val nameLL: String, val idSydeTix: Int) : NavDirections {

  override val actionId: Int
      get() = R.id.action_view

  override val arguments: Bundle
      get() {
          // A new Bundle is built on every read, keyed by the exact property names idSydeTix and
          // nameLL.
          val bundle = Bundle()
          bundle.putInt("idSydeTix", idSydeTix)
          bundle.putString("nameLL", nameLL)
          return bundle
      }

  override fun toString(): String = "ActionView(nameLL=" + nameLL + ", idSydeTix=" + idSydeTix + ")"
}
