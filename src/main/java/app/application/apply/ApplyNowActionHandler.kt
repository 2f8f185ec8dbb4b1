/*
 * Runs one of three actions of the apply-now screen, chosen by kind. Kind 0 opens the terms-of-use
 * web page. Kind 1 resets the shared application state after a successful submit and starts the
 * rate-us flow. Any other kind moves the application to its next step. That next step is tried in
 * a fixed order: signature, then online checkout, then offline fee, then direct submission.
 * Results come back through ApplyNowResultHandler and the view model's statusLiveData.
 */
package app.application.apply

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import navigation.NavigationHelper
import app.ratings.AppUtils
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R
import datastore.AppDataStore

/**
 * Actions of the apply-now screen; [kind] selects which one this instance performs.
 */
class ApplyNowActionHandler(val fragment: ApplyNowFragment, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The web screen receives the ordinal of the Documents entry under
                // "view_activity", not the entry itself.
                fragment.findNavController().navigate(
                    R.id.action_to_web,
                    bundleOf("view_activity" to Documents.TERMS_OF_USE_APPLICATIONS.ordinal),
                    null
                )
            }
            1 -> {
                // Kind 1 is the option of the success dialog shown by ApplyNowResultHandler kind
                // 5. It marks the section state ready, drops the cached application and posts
                // loading as true.
                val applicationSectionsViewModel = fragment.requireViewModel().applicationDataViewModel
                applicationSectionsViewModel.isReady = true
                applicationSectionsViewModel.application = null
                applicationSectionsViewModel.loading.postValue(true)
                // The stored rate-us data is passed in. The two callbacks build
                // ApplyNowResultHandler kind 0, which starts in-app review, and kind 1, which
                // saves the rate-us data.
                AppUtils.handleRateUsEvent(
                    RateUsEvents.SUBMITTED_RENTAL_APPLICATION_RATE,
                    (fragment.requireViewModel().dataStore as AppDataStore).getRateUsData(),
                    { ApplyNowResultHandler(fragment, 0)(it) },
                    { ApplyNowResultHandler(fragment, 1)(it) }
                )
            }
            else -> {
                val applicationSectionsViewModel = fragment.requireViewModel().applicationDataViewModel
                val application = applicationSectionsViewModel.application
                // Only an explicit true requires a signature. A null application, or a null flag,
                // falls through to the fee check.
                if (application?.isSignatureRequired == true) {
                    NavigationHelper.navigate(R.id.action_to_signature, fragment.findNavController())
                } else if (applicationSectionsViewModel.shouldPayFee()) {
                    // When the gateway supports the currency, the fee is paid in CheckoutActivity
                    // with the setup data as "setup_data". Otherwise the offline-fee screen opens
                    // with data from buildOfflineFee.
                    if (applicationSectionsViewModel.isCurrencySupportedByGateway()) {
                        if (applicationSectionsViewModel.application?.getCheckoutSetupData() != null) {
                            val intent = Intent(fragment.requireActivity(), CheckoutActivity::class.java)
                            val setupData = applicationSectionsViewModel.application?.getCheckoutSetupData()
                            intent.putExtras(bundleOf("setup_data" to setupData))
                            fragment.activityLauncher.launch(intent, null)
                        } else {
                            // With no checkout setup data, the generic dialog is shown and nothing
                            // is launched.
                            fragment.showDialog()
                        }
                    } else {
                        fragment.findNavController().navigate(
                            ActionToOfflineFee(applicationSectionsViewModel.buildOfflineFee())
                        )
                    }
                } else {
                    // No signature or fee is needed, so submission starts at once and its outcome
                    // arrives in statusLiveData.
                    fragment.startProgress()
                    val viewModel = fragment.requireViewModel()
                    viewModel.submitApplication()
                }
            }
        }
    }
}
