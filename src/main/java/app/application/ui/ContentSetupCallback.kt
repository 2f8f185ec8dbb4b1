package app.application.ui

import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment

/**
 * Shows the loaded details on [ApplicationDetailsFragment]: kind 0 binds them while the screen
 * stays as it is (a flow is being opened on top of it), kind 1 binds them as the screen's content.
 */
class ContentSetupCallback(
    private val fragment: ApplicationDetailsFragment,
    private val details: ApplicationDetails,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.showApplicationDetails(details)
            else -> fragment.bindDetails(details)
        }
    }
}
