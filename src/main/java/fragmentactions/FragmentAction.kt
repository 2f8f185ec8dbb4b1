package fragmentactions

import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment

/**
 * An error callback of a screen; [kind] selects the screen, and the error (already parsed into
 * [response]) is shown in a dialog. Kind 17: the applications list could not load a page; kind 23:
 * the maintenance requests list could not load a page.
 */
class FragmentAction(
    private val kind: Int,
    private val fragment: Any?,
    private val response: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (fragment as ApplicationsFragment).showDialog(response as ErrorResponse)
            23 -> (fragment as ListMaintenanceRequestsFragment).showDialog(response as ErrorResponse)
        }
    }
}
