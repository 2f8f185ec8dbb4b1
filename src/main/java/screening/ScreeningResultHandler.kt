/*
 * Routes the screening screen after a screening load. With branch 0 it takes a Res holding a
 * Screening and a Boolean, and on success it picks the next screen, dialog or checkout from the
 * screening's status, payer, identity-verification flag and that Boolean. A Res.ERROR goes to the
 * activity's handleErrors together with a new handler of this class built with branch 1. Any
 * branch other than 0 takes an ErrorResponse and maps its status and code to an issue screen.
 */
package screening

import android.content.Intent
import androidx.core.os.bundleOf
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.mobile.whitelabel.enums.ScreeningStatuses
import com.mobile.whitelabel.enums.StatesEnum
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.disclaimer.ScreeningDisclaimerDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import screening3.ScreeningDialogCallback

/**
 * branch chooses the path in invoke: 0 for a screening result, and any other value for an error
 * response.
 */
class ScreeningResultHandler(
    private val screeningActivity: ScreeningActivity,
    private val branch: Int
) : Function1<Any?, Unit> {
    /**
     * The caller must pass the type its branch expects. A value of another class fails the cast
     * with ClassCastException.
     */
    override fun invoke(value: Any?) {
        val screeningActivt = screeningActivity
        when (branch) {
            0 -> {
                // Unchecked generic cast: only the Res class is checked at run time, so pair
                // contents of the wrong types would fail later, when read.
                val it = value as Res<Pair<Screening, Boolean>>
                // Nothing runs, not even stopProgress, unless contentIfNotHandled is true for this
                // Res.
                if (it.contentIfNotHandled) {
                    // Progress stops before routing, for success and error alike.
                    screeningActivt.stopProgress()

                    when (it) {
                        is Res.SUCCESS -> {
                            // isTenantArgsPaid is tested below together with the payer and the
                            // identity-verification flag.
                            val (screening, isTenantArgsPaid) = it.data

                            // status is compared with the raw value of each ScreeningStatuses
                            // entry. A status that matches none of them lands on the retrieval
                            // issue screen.
                            when (screening.status) {
                                ScreeningStatuses.SCREENING_WAITING_SUBMIT.value -> {

                                    // The activity's viewModelDelegate value must be a
                                    // ScreeningActivityArgs here, or the cast throws.
                                    val isCombinedFlow =
                                        (screeningActivt.viewModelDelegate.value as ScreeningActivityArgs).isCombinedFlow

                                    if (isCombinedFlow) {
                                        // && binds tighter than ||, so this reads as: awaiting
                                        // verification, or tenant pays and isTenantArgsPaid is
                                        // false. For example, not awaiting, a tenant payer and
                                        // false still opens iv_form.
                                        if (screening.isAwaitingRenterIdentityVerification || screening.paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_TENANT.value && !isTenantArgsPaid) {
                                            screeningActivt.navigateToScreening(
                                                viewId = R.id.iv_form
                                            )

                                        } else if (!screening.isAwaitingRenterIdentityVerification && isTenantArgsPaid) {
                                            // Reached when not awaiting verification and
                                            // isTenantArgsPaid is true. The dialog can't be
                                            // cancelled, and ScreeningDialogCallback with 0
                                            // handles its option.
                                            screeningActivt.showDialog(
                                                title = screeningActivt.getString(R.string.success),
                                                message = screeningActivt.getString(R.string.successfully_submitted_screening),
                                                isCancelable = false,
                                                dialogType = DialogType.SUCCESS,
                                                optionFunction = ScreeningDialogCallback(screeningActivt, 0)
                                            )
                                        } else {
                                            // Leftover case: not awaiting, isTenantArgsPaid false
                                            // and a payer other than the tenant, such as the
                                            // landlord.
                                            screeningActivt.navigateToScreening(
                                                viewId = R.id.screening_issue,
                                                screeningIssueType = ScreeningIssueTypes.SCREENING_RETRIEVAL

                                            )
                                        }
                                    } else {
                                        // Without the combined flow, identity verification is
                                        // checked on its own, ahead of payment.
                                        if (screening.isAwaitingRenterIdentityVerification) {
                                            screeningActivt.navigateToScreening(viewId = R.id.question)
                                        } else if (screening.paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_TENANT.value && !isTenantArgsPaid) {
                                            // The tenant owes payment, so checkout opens, and its
                                            // result returns through the activity's resultLauncher
                                            // callback.
                                            val checkoutIntent = Intent(
                                                screeningActivt,
                                                CheckoutActivity::class.java
                                            )

                                            // The checkout is keyed by the screening id from
                                            // ScreeningActivityArgs and typed as a screening
                                            // report.
                                            val setupData = CheckoutSetupData(
                                                id = (screeningActivt.viewModelDelegate.value as ScreeningActivityArgs).screeningId,
                                                transactionType = CheckoutTypes.SCREENING_REPORT
                                            )

                                            // The setup data travels in the intent extras under
                                            // the key setup_data.
                                            val extras =
                                                bundleOf("setup_data" to setupData)
                                            checkoutIntent.putExtras(extras)

                                            screeningActivt.resultLauncher.launch(checkoutIntent)
                                        } else if (!screening.isAwaitingRenterIdentityVerification && isTenantArgsPaid) {
                                            // The same success dialog as in the combined flow, but
                                            // with ScreeningDialogCallback branch 1 instead of 0.
                                            screeningActivt.showDialog(
                                                title = screeningActivt.getString(R.string.success),
                                                message = screeningActivt.getString(R.string.successfully_submitted_screening),
                                                isCancelable = false,
                                                dialogType = DialogType.SUCCESS,
                                                optionFunction = ScreeningDialogCallback(screeningActivt, 1)
                                            )
                                        } else {
                                            // Reached when not awaiting, isTenantArgsPaid is false
                                            // and the payer isn't the tenant.
                                            screeningActivt.navigateToScreening(
                                                viewId = R.id.screening_issue,
                                                screeningIssueType = ScreeningIssueTypes.SCREENING_RETRIEVAL

                                            )
                                        }
                                    }
                                }

                                // Ready and partially ready screenings lead to the same info
                                // screen.
                                ScreeningStatuses.SCREENING_READY.value, ScreeningStatuses.SCREENING_PARTIALLY_READY.value -> {
                                    // If application, property or state is null, this is null and
                                    // the direct navigation below runs.
                                    val stateFromApp =
                                        (screeningActivt.requireViewModel() as ScreeningReportViewModel).applicationDataViewModel.application?.getProperty()?.state
                                    if (stateFromApp == StatesEnum.CALIFORNIA.value) {
                                        // For California the disclaimer comes first and can't be
                                        // dismissed. Its callback then opens the same info screen
                                        // with the screening's expiry and package.
                                        val screeningDisclaimerDialog =
                                            ScreeningDisclaimerDialogFragment(isDismissible = false) {
                                                screeningActivt.navigateToScreening(
                                                    viewId = R.id.screening_info,
                                                    screeningExpiration = screening.expiresAt,
                                                    screeningPackage = screening.packageType
                                                )
                                            }
                                        // Shown with an empty tag on the activity's fragment
                                        // manager.
                                        screeningDisclaimerDialog.show(
                                            screeningActivt.supportFragmentManager,
                                            ""
                                        )
                                    } else {
                                        screeningActivt.navigateToScreening(
                                            viewId = R.id.screening_info,
                                            screeningExpiration = screening.expiresAt,
                                            screeningPackage = screening.packageType
                                        )
                                    }
                                }


                                // A payer value that is neither tenant nor landlord matches no
                                // branch, and nothing happens.
                                ScreeningStatuses.SCREENING_REQUESTED_TENANT.value -> {
                                    if (screening.paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_TENANT.value) {
                                        screeningActivt.navigateToScreening(
                                            viewId = R.id.screening_request,
                                            paymentResponsible = ScreeningRequestTypes.SCREENING_REQUEST_TENANT
                                        )

                                    } else if (screening.paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_LANDLORD.value) {
                                        screeningActivt.navigateToScreening(
                                            viewId = R.id.screening_request,
                                            paymentResponsible = ScreeningRequestTypes.SCREENING_REQUEST_LANDLORD

                                        )
                                    }
                                }

                                // Canceled, declined and auto-canceled each map to the issue
                                // screen of the matching ScreeningIssueTypes entry.
                                ScreeningStatuses.SCREENING_CANCELED.value -> {
                                    screeningActivt.navigateToScreening(
                                        viewId = R.id.screening_issue,
                                        screeningIssueType = ScreeningIssueTypes.SCREENING_CANCELED

                                    )
                                }

                                ScreeningStatuses.SCREENING_DECLINED.value -> {
                                    screeningActivt.navigateToScreening(
                                        viewId = R.id.screening_issue,
                                        screeningIssueType = ScreeningIssueTypes.SCREENING_DECLINED

                                    )
                                }

                                ScreeningStatuses.SCREENING_AUTO_CANCELED.value -> {
                                    screeningActivt.navigateToScreening(
                                        viewId = R.id.screening_issue,
                                        screeningIssueType = ScreeningIssueTypes.SCREENING_AUTO_CANCELED
                                    )
                                }


                                else -> {
                                    // Any other status, including an unknown one, shows the
                                    // retrieval issue.
                                    screeningActivt.navigateToScreening(
                                        viewId = R.id.screening_issue,
                                        screeningIssueType = ScreeningIssueTypes.SCREENING_RETRIEVAL                                    )
                                }
                            }
                        }

                        is Res.ERROR -> {
                            // The new handler built with branch 1 runs the ErrorResponse path
                            // below when invoked.
                            screeningActivt.handleErrors(
                                it.error,
                                ScreeningResultHandler(screeningActivt, 1)
                            )
                        }
                    }
                }
            }

            else -> {
                // Error path: a FORBIDDEN status is split by its code, and every other status
                // shows the retrieval issue.
                val it = value as ErrorResponse
                // Checked before the plain FORBIDDEN case, since both match a forbidden error. In
                // the other order the expired screen would never show.
                if (it.errorStatus == ErrorStatus.FORBIDDEN && it.code == "screenings.expired") {
                    screeningActivt.navigateToScreening(
                        viewId = R.id.screening_issue,
                        screeningIssueType = ScreeningIssueTypes.SCREENING_EXPIRED
                    )
                } else if (it.errorStatus == ErrorStatus.FORBIDDEN) {
                    // Any other forbidden code, null included, shows the unable-at-this-time
                    // issue.
                    screeningActivt.navigateToScreening(
                        viewId = R.id.screening_issue,
                        screeningIssueType = ScreeningIssueTypes.SCREENING_UNABLE_AT_THIS_TIME
                    )
                } else {
                    // Any status other than FORBIDDEN ends here.
                    screeningActivt.navigateToScreening(
                        viewId = R.id.screening_issue,
                        screeningIssueType = ScreeningIssueTypes.SCREENING_RETRIEVAL
                    )
                }
            }
        }
    }

}
