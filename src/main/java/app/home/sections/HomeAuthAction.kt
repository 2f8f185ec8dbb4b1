/*
 * Handles an action on the home authentication screen given requestId and a payload whose type
 * depends on caseId. Case 0 records an analytics event, then navigates to application details.
 * Every other case shows a warning dialog built from the connection request decline strings.
 */
package app.home.sections

import app.dialog.actions.DialogType
import app.navigation4.ActionToApplicationDetails
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.tenantcloud.tenant.R

class HomeAuthAction(
    val fragment: HomeAuthFragment,
    val caseId: Int,
) : (Int, Any?) -> Unit {

    override fun invoke(requestId: Int, payload: Any?) {
        when (caseId) {
            0 -> {
                // Payload must be an Int here, or ClassCastException is thrown before tracking or
                // navigation.
                val applicationId = payload as Int
                (fragment.requireViewModel() as HomeViewModel).trackEvent(AnalyticsEventNames.TENANT_HOME_VIEW_SCREENING_REQUEST)
                fragment.findNavController().navigate(
                    ActionToApplicationDetails(requestId, applicationId, true, true)
                )
            }
            else -> {
                // Any non-zero caseId expects a String, used both as the format argument and as
                // the text passed to toCustomFont.
                val legalName = payload as String
                // Confirming the dialog runs HomeAuthRefreshAction with the same requestId and
                // case 1.
                fragment.showDialog(
                    title = fragment.getString(R.string.connection_request_decline_dialog_title),
                    message = fragment.getString(R.string.connection_request_decline_dialog_text, legalName).toCustomFont(
                        fragment.requireContext(),
                        *arrayOf(legalName)
                    ),
                    dialogType = DialogType.WARNING,
                    positiveFunction = HomeAuthRefreshAction(fragment, requestId, 1),
                )
            }
        }
    }
}
