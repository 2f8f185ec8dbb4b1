/*
 * Handles a click on the past-rent-reporting setup screen, picking the behaviour from the action
 * code given at construction. Depending on that code, it pops back, shows a tip sheet, goes on to
 * provide info or to a subscription checkout, or navigates up. Every value is read from the
 * fragment's args and binding at the moment of the click, so the fragment's view and arguments
 * must still exist when the click arrives.
 */
package app.tellario

import android.content.Intent
import android.view.View
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.databinding.FragmentTellaRioSetupPastBinding
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupPastFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogPresenter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

class PastFragmentClickListener(
    private val fragment: TellaRioSetupPastFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // The second argument is false, so the pop is not inclusive and rent_reporting_view
            // stays on the back stack.
            PastFragmentClickListener.FIRST -> fragment.findNavController().popBackStack(
                R.id.rent_reporting_view, false
            )
            PastFragmentClickListener.SECOND -> {
                // Opens the past-report tip unless one is already showing
                val presenter = fragment.dialog as DialogPresenter
                val holder = presenter.holder
                if (!holder.dialog.isShowing) {
                    val tipDialog = EdgeToEdgeBottomSheetDialog(fragment.requireContext(), fragment.viewLifecycleOwner)
                    // The new sheet is stored in the holder before it is shown, so the isShowing
                    // check on the next click sees this sheet.
                    holder.dialog = tipDialog
                    tipDialog.show(R.layout.dialog_rent_reporting_past_tip) { }
                }
            }
            PastFragmentClickListener.THIRD -> {
                // When ongoing reporting is on, the user goes to provide info with back rent
                // included. Otherwise a SUBSCRIPTION checkout is launched, and it also carries
                // includeBackRentReport set to true.
                if (fragment.args.includeOngoingRentReport) {
                    // A lease without a subscription sends "0" as its id. includeEndedLeases
                    // mirrors the past-history switch at the moment of the click.
                    fragment.findNavController().navigate(
                        ActionToProvideInfoWithBackRent(
                            creditBureauData = fragment.args.data.creditBureauData,
                            leaseId = fragment.args.data.leaseCreditBureauInfo.leaseId,
                            subscriptionId = fragment.args.data.leaseCreditBureauInfo.subscription?.id ?: "0",
                            includeOngoingRentReport = fragment.args.includeOngoingRentReport,
                            includeEndedLeases = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistorySwitch.isChecked()
                        )
                    )
                } else {
                    // Passing null as the second argument of launch means no launch options are
                    // given. The checkout result is delivered to the fragment's resultLauncher
                    // callback.
                    fragment.resultLauncher.launch(
                        Intent(
                            fragment.requireActivity(),
                            CheckoutActivity::class.java
                        ).apply {
                            // The setup data goes in under the "setup_data" key. Both display
                            // texts are formatted with the same paymentDay taken from the bureau
                            // details.
                            putExtras(
                                bundleOf(
                                    "setup_data" to CheckoutSetupData(
                                        transactionType = CheckoutTypes.SUBSCRIPTION,
                                        tellaRioData = CheckoutTellaRioData(
                                            leaseId = fragment.args.data.leaseCreditBureauInfo.leaseId,
                                            subscriptionId = fragment.args.data.leaseCreditBureauInfo.subscription?.id ?: "0",
                                            includeOngoingRentReport = fragment.args.includeOngoingRentReport,
                                            includeBackRentReport = true,
                                            includeEndedLeases = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistorySwitch.isChecked(),
                                            ongoingText = fragment.getString(
                                                R.string.ongoing_monthly,
                                                fragment.args.data.creditBureauData.creditBureauDetails.paymentDay
                                            ),
                                            pastReportText = fragment.getString(
                                                R.string.past_report_monthly,
                                                fragment.args.data.creditBureauData.creditBureauDetails.paymentDay
                                            ),
                                            creditBureauData = fragment.args.data.creditBureauData
                                        )
                                    )
                                )
                            )
                        },
                        null
                    )
                }
            }
            else -> fragment.findNavController().navigateUp()
        }
    }

    /**
     * Action codes 0, 1 and 2; any other value makes onClick navigate up.
     */
    companion object {
        internal const val FIRST = 0
        internal const val SECOND = 1
        internal const val THIRD = 2
    }
}
