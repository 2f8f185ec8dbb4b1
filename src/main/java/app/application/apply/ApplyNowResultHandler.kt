/*
 * Holds the single-argument callbacks of the apply-now screen, chosen by kind. Kinds 0 to 2 handle
 * in-app review, 3 handles back press, 4 and 5 handle the results of option loading and of
 * submission, 6 looks up a string, and any other kind navigates by id. Each branch casts value to
 * the type it expects, so a mismatched kind and value throws ClassCastException. Every branch
 * returns Unit except kind 6, which returns the looked-up string.
 */
package app.application.apply

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog.actions.DialogType
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore

/**
 * Single-argument callbacks of the apply-now screen; [kind] selects which one this instance performs.
 */
class ApplyNowResultHandler(val fragment: ApplyNowFragment, val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 starts in-app review with the rate-us data, which kind 1 stores once the
                // review has run. Handler kind 2 is passed as its second callback.
                val rateUsData = value as RateUsData
                val activity = fragment.requireActivity()
                activity.inAppReviewInit({ ApplyNowResultHandler(fragment, 1)(rateUsData) }, { ApplyNowResultHandler(fragment, 2)(it) })
                return Unit
            }
            1 -> {
                val rateUsData = value as RateUsData
                val viewModel = fragment.requireViewModel()
                (viewModel.dataStore as AppDataStore).saveRateUsData(rateUsData)
                return Unit
            }
            2 -> {
                // The message is the literal text "inAppReview", not a string resource.
                fragment.showDialog(message = "inAppReview")
                return Unit
            }
            3 -> {
                // Back press: leave the activity when there is nothing left to pop
                if (!fragment.findNavController().popBackStack()) {
                    fragment.requireActivity().finish()
                }
                return Unit
            }
            4 -> {
                val res = value as Res<*>
                // Nothing happens unless contentIfNotHandled is true. Res variants other than
                // SUCCESS and ERROR are ignored.
                if (res.contentIfNotHandled) {
                    if (res is Res.SUCCESS<*>) {
                        fragment.showOptions()
                    } else if (res is Res.ERROR<*>) {
                        // On error the progress overlay is hidden through its view directly rather
                        // than through stopProgress.
                        val view = fragment.requireBinding().progressHolder.root
                        view.visibility = View.GONE
                        // Errors here use ApplyNowErrorDialogHandler kind 1, a dialog that cannot
                        // be cancelled.
                        fragment.handleErrors(res.error, function = ApplyNowErrorDialogHandler(fragment, res, 1))
                    }
                }
                return Unit
            }
            5 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    // Progress stops for both success and error before either branch runs.
                    fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        val title = fragment.getString(R.string.success)
                        val message = fragment.getString(R.string.success_application_submit_message)
                        // The dialog cannot be dismissed without its option. That option runs
                        // ApplyNowActionHandler kind 1, which resets the state and starts the
                        // rate-us flow.
                        fragment.showDialog(
                            title = title,
                            message = message,
                            isCancelable = false,
                            dialogType = DialogType.SUCCESS,
                            optionFunction = ApplyNowActionHandler(fragment, 1)
                        )
                        val viewModel = fragment.requireViewModel()
                        // The submission event carries the application id. A missing application
                        // or id gives the orEmpty value instead of null.
                        viewModel.analytics.track(
                            AnalyticsEventNames.TENANT_APPLICATION_SUBMITTED,
                            mapOf("rentalApplicationId" to viewModel.applicationDataViewModel.application?.id.orEmpty())
                        )
                    } else if (res is Res.ERROR<*>) {
                        // Submission errors use ApplyNowErrorDialogHandler kind 0, a cancelable
                        // dialog.
                        fragment.handleErrors(res.error, function = ApplyNowErrorDialogHandler(fragment, res, 0))
                    }
                }
                return Unit
            }
            6 -> {
                // value must be an Int string resource id.
                return fragment.getString(value as Int)
            }
            else -> {
                // value must be an Int destination or action id. The call passes no arguments and
                // no navigation options.
                fragment.findNavController().navigate(value as Int, null, null)
                return Unit
            }
        }
    }
}
