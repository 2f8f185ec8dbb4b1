/*
 * Handles clicks on the details screen for one ApplicationDetails, chosen by kind. Kind 0 pays the
 * application fee. If the gateway supports the currency, it launches CheckoutActivity through the
 * fragment's checkoutLauncher with the details' checkout setup data under setup_data. Otherwise it
 * navigates to an offline fee screen built by the view model. Any other kind logs that a draft is
 * continued and opens the apply flow with these details.
 */
package app.application.ui

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity

class DetailsClickListener(
    private val fragment: ApplicationDetailsFragment,
    private val details: ApplicationDetails,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.requireViewModel()
                if (viewModel.applicationDataViewModel.isCurrencySupportedByGateway()) {
                    val checkoutIntent = Intent(fragment.requireActivity(), CheckoutActivity::class.java).apply {
                        putExtras(bundleOf("setup_data" to details.getCheckoutSetupData()))
                    }
                    fragment.checkoutLauncher.launch(checkoutIntent, null)
                } else {
                    fragment.findNavController().navigate(ActionToOfflineFee(viewModel.applicationDataViewModel.buildOfflineFee()))
                }
            }

            else -> {
                val viewModel = fragment.requireViewModel()
                viewModel.analytics.logEvent(AnalyticsEventNames.TENANT_CONTINUES_DRAFT)
                // toIntOrNull turns an id that is not a number into 0 instead of throwing. For
                // example, "12" gives 12 and "abc" gives 0.
                fragment.findNavController().navigate(
                    ActionToApplyNow(applicationId = details.id.toIntOrNull() ?: 0, applicationDetails = details)
                )
            }
        }
    }
}
