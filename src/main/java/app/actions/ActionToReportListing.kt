/*
 * Navigation to the report-listing destination, passing only the listing uuid as the string
 * argument "uuid".
 */
package app.actions

import android.os.Bundle
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections

data class ActionToReportListing(
  val uuid: String,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_to_report_listing

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("uuid", this@ActionToReportListing.uuid)
    }
}
