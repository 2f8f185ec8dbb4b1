/*
 * Acts as one callback whose behaviour is fixed by index at construction and applied to the single
 * argument given to invoke. Index 0 stores a chosen EmploymentStatuses on the fragment, shows its
 * name and dismisses the dialogs. Index 1 writes the calendar picker's date into the date-of-birth
 * field, and index 2 validates a date string and shows the result as that field's error. Any other
 * index treats the argument as the Res of submitting the applicant's information and picks where
 * the user goes next.
 */
package app.screening.provideinfo

import android.content.Intent
import androidx.core.os.bundleOf
import app.screening3.ActionToScreening
import app.dialog.actions.DialogHolder2
import app.dispatch5.CallbackDispatcher
import navigation.NavigationHelper
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningViInfoBinding
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.EmploymentStatuses
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.verify.info.ProvideInformation
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes

class ProvideInfoCallback(
    val fragment: ScreeningProvideInfoFragment,
    val index: Int
) : Function1<Any?,Any> {

    override fun invoke(args: Any?): Any {
        return when (index) {
            0 -> {
                // The cast throws ClassCastException for anything but an EmploymentStatuses;
                // ProvideInfoClickListener builds this callback with index 0 as the selection
                // handler of the employment sheet.
                val status = args as EmploymentStatuses
                val target = fragment
                target.employmentStatus = status
                fragment.requireBinding().employmentStatus.setText(
                    fragment.employmentStatus.employmentName
                )
                fragment.dialog.dismissDialogs()
                Unit
            }

            1 -> {

                // args is not read here; the text comes from the picker's selectedDate, formatted
                // by the view model's dateUtil.
                @Suppress("UNCHECKED_CAST")
                val dateText = (fragment.requireViewModel()).dateUtil.formatMillis(
                    fragment.calendarPicker.selectedDate
                )
                fragment.requireBinding().dateOfBirth.setText(
                    dateText
                )
            }

            2 -> {

                // args is cast to String before validation, so any other type fails the cast; the
                // errorMessage() of the result goes to dateOfBirthHolder.
                @Suppress("UNCHECKED_CAST")
                val errorText = (fragment.requireViewModel()).contactsEvent.validate(
                    args as String
                ).errorMessage()
                fragment.requireBinding().dateOfBirthHolder.setError(
                    errorText
                )
            }

            else -> {
                // A null argument throws NullPointerException here, before any check on the
                // result.
                val res = args!! as Res<*>
                // When contentIfNotHandled is null, nothing happens: progress is not stopped,
                // nothing navigates and only Unit is returned.
                if (res.contentIfNotHandled != null) {
                    val screeningItem = fragment
                    screeningItem.stopProgress()
                    if (res is Res.SUCCESS) {
                        // The updated flag is posted before any navigation, so observers hear of
                        // the change whichever route follows.
                        screeningItem.requireViewModel().applicationObservable.updated.postValue(true)

                        @Suppress("UNCHECKED_CAST")
                        val applicationObservable = (fragment.requireViewModel()).applicationObservable

                        // Routes are tried in order and the first match wins. Application flow
                        // goes to screening. Otherwise, awaiting identity verification opens
                        // AcceptConnectionRequestViewModel directions with the screening id.
                        // Otherwise, a screening paid by the tenant launches checkout. Otherwise,
                        // the issue screen opens with SCREENING_RETRIEVAL. The last two tests cast
                        // res.data to ProvideInformation, so other data throws.
                        if (applicationObservable.isApplicationFlow()) {
                            val navController = NavigationHelper.findNavController(fragment)
                            navController.navigate(
                                ActionToScreening(
                                )
                            )

                            return Unit
                        } else if ((res.data as ProvideInformation).isAwaitingRenterIdentityVerification) {
                            val navController = NavigationHelper.findNavController(fragment)
                            val navDirections = AcceptConnectionRequestViewModel(
                                fragment.screeningInfo.screeningId
                            )
                            navController.navigate(
                                navDirections
                            )
                            return Unit
                        } else if ((res.data as ProvideInformation).paymentResponsible == ScreeningRequestTypes.SCREENING_REQUEST_TENANT.value) {
                            val intent = Intent(
                                fragment.requireActivity(),
                                CheckoutActivity::class.java
                            )
                            // Checkout is set up for the current screening id with the
                            // SCREENING_REPORT transaction type and is passed under the
                            // "setup_data" extra.
                            val setupData =
                                CheckoutSetupData(
                                    fragment.screeningInfo.screeningId,
                                    transactionType = CheckoutTypes.SCREENING_REPORT
                                )
                            intent.putExtras(
                                bundleOf(
                                    Pair("setup_data", setupData)
                                )
                            )
                            fragment.registerLauncher.launch(
                                intent,
                                null
                            )
                            return Unit
                        }
                        val navController = NavigationHelper.findNavController(fragment)
                        val navDirections =
                            ActionToIssue(
                                ScreeningIssueTypes.SCREENING_RETRIEVAL
                            )
                        navController.navigate(navDirections)
                        return Unit
                    } else if (res is Res.ERROR) {
                        // handleErrors gets a function that forwards its argument to a
                        // CallbackDispatcher built with code 21, the fragment and this error
                        // result.
                        fragment.handleErrors(
                            res.error,
                            function = { CallbackDispatcher(
                                21,
                                fragment,
                                res
                            )(it) }
                        )
                    }
                }
                Unit
            }
        }
    }
}
