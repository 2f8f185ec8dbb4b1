/*
 * Routes a click on a reporting row either to the past-payments screen or to the reporting setup
 * screen, handing over the row's credit bureau info together with the fragment's credit bureau
 * data. The action given at construction picks the route: only ACTION_VIEW_PAST_PAYMENTS (0) goes
 * to past payments, and every other value opens setup. Both routes navigate through the parent
 * reporting fragment's nav controller, so navigation is skipped while that parent is null.
 */
package app.payments.types

import android.view.View
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo
import com.mobile.whitelabel.models.rent.TellaRioSetupData
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.DetailsTellaRioFragment
import navigation.NavigationHelper
import tellario.ActionToPast
import tellario.ActionToSetup

class ReportingToggleListener(
    private val fragment: DetailsTellaRioFragment,
    private val info: LeaseCreditBureauInfo,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_VIEW_PAST_PAYMENTS -> {
                fragment.parentReportingFragment?.let {
                    // The first argument is true here and false in the setup branch; otherwise
                    // both destinations get the same data.
                    NavigationHelper.findNavController(it).navigate(
                        ActionToPast(
                            TellaRioSetupData(true, info, fragment.creditBureauData)
                        )
                    )
                }
            }

            // Any other action opens the reporting setup
            else -> {
                fragment.parentReportingFragment?.let {
                    NavigationHelper.findNavController(it).navigate(
                        ActionToSetup(
                            TellaRioSetupData(
                                false,
                                info,
                                fragment.creditBureauData
                            )
                        )
                    )
                }

                // Logged even when the parent fragment was null and no navigation happened.
                fragment.requireViewModel().analytics
                    .logEvent(AnalyticsEventNames.TENANT_CLICKS_ENABLE_REPORTING)
            }
        }
    }

    companion object {
        const val ACTION_VIEW_PAST_PAYMENTS = 0
    }
}
