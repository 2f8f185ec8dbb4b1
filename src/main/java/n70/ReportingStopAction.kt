/*
 * Runs one of three fragment actions chosen by methodId: 0 goes up one screen, 1 submits the stop
 * request with the typed reason, and any other value returns to the rent reporting screen.
 */
package n70

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.rent.reporting.stop.TellaRioStopFragment
import com.tenantcloud.tenant.R

class ReportingStopAction(
    private val target: TellaRioStopFragment,
    private val methodId: Int
) : (() -> Unit) {

    override fun invoke() {
        when (methodId) {

            0 -> {
                target.findNavController().navigateUp()
            }

            1 -> {
                // Progress starts before the request; ReportingStopResultHandler stops it when the
                // result arrives.
                target.startProgress()
                target.requireViewModel().stopReporting(
                    target.stopReportingArgs.leaseId,
                    target.requireBinding().reasonText.text.toString()
                )
            }

            else -> {
                target.findNavController().popBackStack(R.id.rent_reporting_view, false)
            }
        }
        return
    }
}
