package fragmentactions

import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment

/**
 * An error callback of a screen; [kind] selects the screen. Kind 23: the maintenance requests list
 * could not load a page, and the error (already parsed into [response]) is shown in a dialog.
 */
class FragmentAction(
    private val kind: Int,
    private val fragment: Any?,
    private val response: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> (fragment as ListMaintenanceRequestsFragment).showDialog(response as ErrorResponse)
        }
    }
}
