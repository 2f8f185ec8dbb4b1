/*
 * Waits 600 ms without blocking, then shows the details from a success result. It must run inside
 * a coroutine, and the data must be an ApplicationDetails or the cast throws.
 */
package app.application.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import kotlinx.coroutines.delay

suspend fun ApplicationDetailsFragment.delayedDetailsSetup(
    res: Res.SUCCESS<*>
) {
    delay(600L)
    showApplicationDetails(res.data as ApplicationDetails)
}
