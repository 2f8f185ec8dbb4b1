// ClickHandler's actions that no caller builds (0, 1 and 3 to 28: back and close buttons of many
// screens, the chat client's carousel, the social sign-in device dialog, ...); those screens
// set their own click listeners. Kept here, outside the build.
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.actions.DetailsAction
import app.application.pets.PetsViewModel
import app.application.ui.DetailsNavigator
import app.emergencycontacts.EmergencyContactsViewModel
import app.lanvozo.ScreenState
import app.maintenance.status.MaintenanceViewModel
import app.ui.calendar.DatePickerHelper
import callbacks.CallbackHolder
import com.facebook.login.DeviceAuthDialog
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.databinding.ActivityFindBinding
import com.mobile.whitelabel.databinding.ActivityMaintenanceBinding
import com.mobile.whitelabel.databinding.FragmentManualBinding
import com.mobile.whitelabel.databinding.FragmentSydeTixViewBinding
import com.mobile.whitelabel.enums.snappt.LanvoZoScreenTypes
import com.mobile.whitelabel.models.payments.PaymentMethodData
import com.mobile.whitelabel.models.payments.USBankAccount
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.AddOccupantsFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.list.ScreeningCriminalAsurintListFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.inquires.InquiresFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.profile.ProfileSummaryFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.records.PublicRecordsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.tradelines.TradeLinesFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.details.AsurintDetailsFragment
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.maintenance.MaintenanceActivity
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.AuthorizationFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.activities.ElmeLiaFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments.AttachmentsTransactionFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.summary.SummaryFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.responsibility.ResponsibilitiesFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.roommates.LeaseRoommatesAndDependentsFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.TellaRioViewFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.DetailsTellaRioFragment
import com.stripe.android.model.PaymentMethod
import com.tenantcloud.tenant.R
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import navigation.navController
import tellario.ActionToStop
import routing.navigateToAction

// The branches below are ClickHandler's, moved here unchanged.
private class ClickHandlerScreens(val target: Any, val kind: Int) {
    /**
     * Maps kind to a click action on target; v is read only by kind 4. Each branch's result is
     * returned as is, for example the Boolean from navigateUp or Unit. Kind 2 and any kind above
     * 28 reach else and return null without acting.
     */
    fun branches(v: View): Any? = when (kind) {
            0 -> {
                // InquiresFragment
                (target as InquiresFragment).navController().navigateUp()
            }
            1 -> {
                // CallbackHolder
                (target as CallbackHolder).callback.invoke()
            }
            3 -> {
                // ResponsibilitiesFragment
                (target as ResponsibilitiesFragment).navController().navigateUp()
            }
            // The activity and the clicked view are passed to IntercomCarouselActivity.h.
            4 -> {
                // IntercomCarouselActivity
                IntercomCarouselActivity.h(target as IntercomCarouselActivity, v)
            }
            // Calls the navigator with the income-verification action and a bundle that carries
            // LanvoZoScreenTypes.VIEW under the income_verification_destination key.
            5 -> {
                // Opens the income verification screen in view mode
                (target as DetailsNavigator).invoke(
                    R.id.action_income_verification,
                    Bundle().apply {
                        putSerializable(
                            "income_verification_destination",
                            LanvoZoScreenTypes.VIEW
                        )
                    }
                )
            }
            6 -> {
                // DetailsAction invoke
                (target as DetailsAction).invoke()
            }
            7 -> {
                // RecurringFragment
                (target as RecurringFragment).requireActivity().finish()
            }
            8 -> {
                // BatchListFragment
                (target as BatchListFragment).requireActivity().finish()
            }
            9 -> {
                // LeaseRoommatesAndDependentsFragment
                (target as LeaseRoommatesAndDependentsFragment).navController()
                    .navigateUp()
            }
            10 -> {
                // ProfileSummaryFragment
                (target as ProfileSummaryFragment).navController().navigateUp()
            }
            11 -> {
                // PublicRecordsFragment
                (target as PublicRecordsFragment).navController().navigateUp()
            }
            // Calls n() on the dialog; the clicked view is not used.
            12 -> {
                // DeviceAuthDialog
                (target as DeviceAuthDialog).n()
            }
            13 -> {
                // AddOccupantsFragment
                (target as AddOccupantsFragment).navController().navigateUp()
            }
            14 -> {
                // LanvoZoFormFragment
                (target as LanvoZoFormFragment).let { fragment ->
                    val state = fragment.attachmentViewModel.value as ScreenState
                    // The || short-circuits. When finishOnBack is set, the activity finishes
                    // without trying navigateUp. Otherwise it finishes only when navigateUp
                    // returns false, meaning there was nothing to pop.
                    if (state.finishOnBack || !fragment.navController().navigateUp()) {
                        fragment.requireActivity().finish()
                    }
                }
            }
            15 -> {
                // TradeLinesFragment
                (target as TradeLinesFragment).navController().navigateUp()
            }
            16 -> {
                // TellaRioViewFragment
                (target as TellaRioViewFragment).requireActivity().finish()
            }
            17 -> {
                // MaintenanceActivity
                (target as MaintenanceActivity).let { activity ->
                    val b = activity.requireBinding() as ActivityMaintenanceBinding
                    // The progress indicator is shown and the refresh button made INVISIBLE, which
                    // keeps its layout space so the screen does not shift. Only then is the
                    // maintenance check asked for again.
                    b.progress.root.isVisible = true
                    b.refreshButton.visibility = View.INVISIBLE
                    (activity.requireViewModel() as MaintenanceViewModel).checkMaintenance()
                }
            }
            18 -> {
                // AuthorizationFragment
                (target as AuthorizationFragment).let { fragment ->
                    val isInstantVerificationEnabled = fragment.requireActivity()
                        .intent.getBooleanExtra("isInstantVerificationEnabled", false)
                    // A missing extra counts as false. True ends the flow at once with RESULT_OK;
                    // false continues to the bank account step through navigateToAction.
                    if (isInstantVerificationEnabled) {
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    } else {
                        navigateToAction(R.id.action_bank_account, fragment.navController())
                    }
                }
            }
            19 -> {
                // ManualBankAccountFragment
                (target as ManualBankAccountFragment).let { fragment ->
                    val binding = fragment.requireBinding() as FragmentManualBinding
                    // Builds the result from the current field texts: account and routing numbers
                    // go into USBankAccount, the holder name is the third BillingDetails argument
                    // with the others null, and the account name goes as its own extra.
                    val result = Intent().apply {
                        putExtra(
                            "paymentMethodData",
                            PaymentMethodData(
                                USBankAccount(
                                    binding.accountNumber.text.toString(),
                                    binding.routingNumber.text.toString()
                                ),
                                PaymentMethod.BillingDetails(
                                    null,
                                    null,
                                    binding.accountHolderName.text.toString(),
                                    null
                                )
                            )
                        )
                        putExtra("accountName", binding.accountName.text.toString())
                    }
                    // setResult runs before finish so the result intent is the one delivered to
                    // the caller.
                    fragment.requireActivity().setResult(Activity.RESULT_OK, result)
                    fragment.requireActivity().finish()
                }
            }
            20 -> {
                // ElmeLiaFragment
                (target as ElmeLiaFragment).navController().navigateUp()
            }
            21 -> {
                // DetailsTellaRioFragment: navigation goes through the parent fragment
                (target as DetailsTellaRioFragment).let { fragment ->
                    fragment.parentReportingFragment?.let { parent ->
                        val leaseId = fragment.leaseId
                        parent.navController().navigateTo(ActionToStop(leaseId))
                    }
                }
            }
            22 -> {
                // AddDependentFragment
                ((target as AddDependentFragment).datePicker.value as DatePickerHelper).showPicker()
            }
            23 -> {
                // AsurintDetailsFragment
                (target as AsurintDetailsFragment).navController().navigateUp()
            }
            24 -> {
                // FindActivity
                (target as FindActivity).let { activity ->
                    activity.hideKeyboard()
                    val binding = activity.requireBinding() as ActivityFindBinding
                    if (binding.searchBar.expandableLayout.isExpanded()) {
                        binding.searchBar.expandableLayout.setExpanded(false, true)
                    } else {
                        binding.searchBar.expandableLayout.setExpanded(true, true)
                    }
                }
            }
            25 -> {
                // AttachmentsTransactionFragment
                (target as AttachmentsTransactionFragment).navController().navigateUp()
            }
            26 -> {
                // EmergencyContactEditFragment
                (target as EmergencyContactEditFragment).let { fragment ->
                    val vm = fragment.requireViewModel() as EmergencyContactsViewModel
                    // When the view model marks the contact as required, the click goes to the
                    // apply-now action with no arguments or options instead of simply going back.
                    if (vm.isRequired) {
                        fragment.navController().navigate(R.id.action_to_apply_now, null, null)
                    } else {
                        fragment.navController().navigateUp()
                    }
                }
            }
            27 -> {
                // PetsEditFragment
                (target as PetsEditFragment).let { fragment ->
                    val vm = fragment.requireViewModel() as PetsViewModel
                    // With pending pet changes, the click goes to the apply-now action; otherwise
                    // it only navigates up.
                    if (vm.hasPendingChanges) {
                        fragment.navController().navigate(R.id.action_to_apply_now, null, null)
                    } else {
                        fragment.navController().navigateUp()
                    }
                }
            }
            28 -> {
                // SummaryFragment
                (target as SummaryFragment).navController().navigateUp()
            }
        else -> null
    }
}
