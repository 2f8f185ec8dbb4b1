/*
 * Turns a result for the income verification form into the next screen, and resultType picks the
 * branch. With resultType 0, a successful result leads to screening info, a restart of the
 * activity or the view screen. Any other resultType opens checkout. Both branches cast data to Res
 * and go on only when contentIfNotHandled is true, and then they first stop the fragment's
 * progress. The combined-flow flag from the fragment's attachment view model decides what success
 * does in both branches. Only branch 0 reports errors, and other resultType values drop them.
 */
package app.lanvozo

import android.content.Intent
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.tenantcloud.tenant.R
import directions.ScreeningInfoAction
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

/**
 * It is used as a plain function taking Any?, and resultType is fixed when the handler is built,
 * so each instance handles only one kind of result.
 */
class LanvoZoResultHandler(
    private val fragment: LanvoZoFormFragment,
    private val resultType: Int,
) : (Any?) -> Unit {
    /**
     * Every resultType casts data to Res, so any other value passed in throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (resultType) {
            0 -> {
                val res = data as Res<*>
                // Nothing below runs when contentIfNotHandled is false, including stopping
                // progress.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS -> {
                            if (fragment.attachmentViewModel.value.isCombinedFlow) {
                                val fragmentViewModel = fragment.requireViewModel()
                                val providerInfo = fragmentViewModel.providerInfo
                                // A present providerInfo decides alone. Only without it does the
                                // screening's flag count, and a missing screening counts as false.
                                // For example, providerInfo null and screening flag true leads to
                                // screening info.
                                val awaitingRenterIdentityVerification = if (providerInfo != null) {
                                    providerInfo.isAwaitingRenterIdentityVerification
                                } else {
                                    fragmentViewModel.screening?.isAwaitingRenterIdentityVerification ?: false
                                }
                                if (awaitingRenterIdentityVerification) {
                                    // The screening id is converted with toInt, and a missing
                                    // screening or id sends 0.
                                    fragment.findNavController().navigate(
                                        ScreeningInfoAction(
                                            fragment.requireViewModel().screening?.id?.toInt() ?: 0,
                                        )
                                    )
                                } else {
                                    // Restarts the activity outside of the combined flow
                                    fragment.requireActivity().finish()
                                    // The intent that started the activity is reused, so its other
                                    // extras carry over and only isCombinedFlow is replaced with
                                    // false. That stops the restarted screen from taking this
                                    // combined-flow branch again.
                                    val intent = fragment.requireActivity().intent
                                    intent.putExtra("isCombinedFlow", false)
                                    fragment.startActivity(intent)
                                }
                            } else {
                                // Outside the combined flow, a successful result always goes to
                                // the view destination.
                                fragment.findNavController().navigate(R.id.action_to_view)
                            }
                        }
                        is Res.ERROR ->
                            if (res.error.errorStatus == ErrorStatus.BAD_RESPONSE) {
                                // A BAD_RESPONSE status shows the fixed income verification
                                // message. Every other error status passes the error itself to a
                                // dialog.
                                fragment.showCaptchaError(R.string.income_verification_error)
                            } else {
                                fragment.showDialog(res.error)
                            }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // Any resultType other than 0 uses the same cast and the same contentIfNotHandled
                // check, but only SUCCESS does anything here.
                val res = data as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()

                    when (res) {
                        is Res.SUCCESS -> {
                            // CheckoutActivity starts through the fragment's startPayment
                            // launcher, and the one CheckoutSetupData is placed under the
                            // setup_data key.
                            fragment.startPayment.launch(
                                Intent(
                                    fragment.requireActivity(),
                                    CheckoutActivity::class.java,
                                ).apply {
                                    // With makes the form view model the receiver, so screening,
                                    // applicationId, isPaymentAvailable and
                                    // applicationSectionsViewModel below are read from it.
                                    with(fragment.requireViewModel()) {
                                        putExtras(
                                            bundleOf(
                                                "setup_data" to
                                                    if (fragment.attachmentViewModel.value.isCombinedFlow) {
                                                        val applicationSections = applicationSectionsViewModel
                                                        val currentScreening = screening

                                                        // In the combined flow the checks run in order. A
                                                        // due lanvozo payment with payment available gives
                                                        // COMBINED_FLOW on the screening id, and the
                                                        // application id also rides in additional. Payment
                                                        // available alone gives SCREENING_REPORT. Otherwise
                                                        // the result is INCOME_VERIFICATION on the
                                                        // application id. For example, due false and
                                                        // available true gives SCREENING_REPORT with the
                                                        // screening id, or 0 when it is missing.
                                                        if (applicationSections.isLanvoZoPaymentDue() && isPaymentAvailable()) {
                                                            CheckoutSetupData(
                                                                currentScreening?.id?.toInt() ?: 0,
                                                                transactionType = CheckoutTypes.COMBINED_FLOW,
                                                                additional = Pair(applicationId(), CheckoutTypes.COMBINED_FLOW)
                                                            )
                                                        } else if (isPaymentAvailable()) {
                                                            CheckoutSetupData(
                                                                currentScreening?.id?.toInt() ?: 0,
                                                                transactionType = CheckoutTypes.SCREENING_REPORT
                                                            )
                                                        } else {
                                                            CheckoutSetupData(
                                                                applicationId(),
                                                                transactionType = CheckoutTypes.INCOME_VERIFICATION
                                                            )
                                                        }
                                                    } else {
                                                        // Outside the combined flow, checkout is always
                                                        // income verification keyed by the application id.
                                                        CheckoutSetupData(
                                                            applicationId(),
                                                            transactionType = CheckoutTypes.INCOME_VERIFICATION
                                                        )
                                                    },
                                            )
                                        )
                                    }
                                },
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
