/*
 * Handles callbacks from the screening issue verify screen, choosing behaviour by kind: kind 0
 * reacts to a result, while any other kind shows the error dialog.
 */
package app.screening3

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueVerifyFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

class ScreeningIssueVerifyCallback(
    val fragment: ScreeningIssueVerifyFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val res = value as Res<*>
                // The content is consumed once, so a result seen again, for example after
                // re-observation, does not navigate or show errors twice.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        fragment.findNavController().navigate(ActionToScreening())
                    } else if (res is Res.ERROR<*>) {
                        // A kind-1 callback is passed as the fallback, so errors the fragment does
                        // not handle itself end in the manual verification error dialog.
                        fragment.handleErrors(res.error) { ScreeningIssueVerifyCallback(fragment, 1).invoke(it) }
                    }
                }
            }
            else -> {
                val title = fragment.getString(R.string.error)
                val message = fragment.getString(R.string.tu_fsiled_manul_verification)
                fragment.showDialog(title = title, message = message, dialogType = DialogType.ERROR)
            }
        }
    }
}
