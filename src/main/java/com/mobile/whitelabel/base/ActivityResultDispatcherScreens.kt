// The result branches of ActivityResultDispatcher for screens no caller registers it for (kinds
// 0, 1, 2, 11, 13, 15, 16, 18, 19, 21, 22, 23, 25, 26, 27, 28): those screens take their results in their own
// result callbacks now. Moved here unchanged; the file stays out of the build.
package com.mobile.whitelabel.base

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult as ActivityResultParcel
import android.app.Activity
import androidx.lifecycle.viewModelScope
import autopay.ActionToAutopayView
import app.coroutines2.SuspendBlock
import app.checkout.AddBankAccountSuspend
import com.mobile.whitelabel.base.files.media.BaseMediaUploadFragment
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.more.settings.core.CoreSettingsFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioProvideInfoFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupPastFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.DetailsTellaRioFragment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSheetLauncher
import com.stripe.android.paymentelement.embedded.manage.ManageResult
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.tenantcloud.tenant.R
import fileupload.UploadFileCoroutine
import dh0.f0_2
import app.actions.DispatchCoroutine
import app.forms.ImageUriItem
import form.PetForm
import app.core2.TypedHolder
import app.lanvozo.LoadLanvoZoCoroutine
import io.intercom.android.sdk.activities.IntercomSheetActivity
import kotlin.collections.x_2
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import permissions.PermissionManager
import app.payments.types.AddUsBankAccountPayment
import app.tellario.ActionToTellaRioView
import app.snapshot.d1_2
import transactiondetails.LoadTransactionCoroutine
import app.dispatch2.CommonUtils
import zf.f_2

/**
 * Bridges one activity result to one screen. resultType picks the branch, and target is cast to
 * the screen type that branch expects. A mismatched pair is not caught when the object is built;
 * it throws a ClassCastException only when a result arrives.
 */
class ActivityResultDispatcherScreens(
    val target: Any?,
    val resultType: Int
) : ActivityResultCallback<ActivityResultParcel> {

    /**
     * Runs once per delivered result. The when has no else branch, so a resultType not listed here
     * (for example 3 or 12) returns without doing anything.
     */
    override fun onActivityResult(result: ActivityResultParcel) {
        when(resultType) {
            0 -> {
                // Kinds 0, 1, 2 and 26 pass the whole result to a static handler on the screen's
                // class. This branch never looks at the result code itself.
                BaseActivity.handleInAppUpdateResult(target as BaseActivity<*>, result as ActivityResultParcel)
            }

            1 -> {
                BaseAuthFragment.onTermsResult(target as BaseAuthFragment<*>, result as ActivityResultParcel)
            }

            2 -> {
                BaseMediaUploadFragment.onVideoEditResult(target as BaseMediaUploadFragment<*>, result as ActivityResultParcel)
            }

            // Kind 11 reads the value held by target and calls it with the whole result as its
            // single argument. The cast to a function type is unchecked, so a value of another
            // shape fails only at the call.
            11 -> {
                ((target as d1_2<*>).value as (Any?) -> Unit).invoke(result)
            }

            13 -> {
                (target as ApplicationDetailsFragment).apply {
                    // Only RESULT_OK is acted on, and a cancelled result leaves the screen as it
                    // was. handleDepositPayment runs before the view model's load is started.
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        handleDepositPayment()
                        requireViewModel().load()
                    }
                }
            }

            15 -> {
                (target as BatchListFragment).apply {
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        // The two flags are checked independently. A RESULT_OK can start both
                        // follow-ups, one of them or neither, and the activity is finished
                        // afterwards in every case.
                        if(allowLastItem) {
                            val viewModel = requireViewModel()
                            // Collects the id of each transaction in args.transactions in order.
                            // For example, transactions with ids 5 and 9 give [5, 9]. That list
                            // and leaseActionViewModel are then handed to SuspendBlock kind 14.
                            val transactionIds = x_2.a0(args.transactions)
                                .map { transaction: Transaction -> transaction.id }
                            val leaseActionViewModel = viewModel.leaseActionViewModel
                            f0_2.A(
                                leaseActionViewModel.viewModelScope,
                                null,
                                null,
                                SuspendBlock(14, leaseActionViewModel, transactionIds, null),
                                3
                            )
                        }

                        if(noPaymentOrderBanner) {
                            val flow = requireViewModel().leaseActionViewModel.flowOnPaymentOrderCreated
                            // compare-and-set until the flag is stored as true
                            do {
                                // The value is re-read on every round, so a value written by
                                // someone else between rounds is picked up. The loop repeats for
                                // as long as flow.i returns false.
                                val current = flow.value
                            } while (!flow.i(current, true))
                        }

                        // Reached on every RESULT_OK, whatever the flags were. By this point any
                        // optional work has already been handed to the view model's scope.
                        requireActivity().finish()
                    }
                }
            }

            16 -> {
                (target as AutopaySetupFragment).apply {
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        // In edit mode the branch returns from apply right after this call.
                        // ActionToAutopayView is therefore only built for a new setup.
                        if(args.isEdit)
                            return@apply f_2.C(this).l()

                        f_2.C(this).g(
                            ActionToAutopayView()
                        )
                    }
                }
            }

            18 -> {
                (target as TellaRioProvideInfoFragment).apply {
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        // The toast flag is set to true before the navigation check, on every
                        // RESULT_OK.
                        requireViewModel().setupState
                            .hasHandledProvideInfoToast
                            .postValue(true)

                        // The ActionToTellaRioView step runs only when this call, made with
                        // R.id.rent_reporting_view and false, returns false.
                        if(!f_2.C(this).b.o(R.id.rent_reporting_view, false)) {
                            f_2.C(this).g(
                                ActionToTellaRioView()
                            )
                        }
                    }
                }
            }

            19 -> {
                (target as TellaRioSetupPastFragment).apply {
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        // Does the same steps as kind 18, only for TellaRioSetupPastFragment. The
                        // two branches must be edited together to stay alike.
                        requireViewModel().setupState
                            .hasHandledProvideInfoToast
                            .postValue(true)

                        if(!f_2.C(this).b.o(R.id.rent_reporting_view, false)) {
                            f_2.C(this).g(
                                ActionToTellaRioView()
                            )
                        }
                    }
                }
            }

            21 -> {
                (target as ApplicantInfoEditFragment).apply {
                    // Two result codes are handled: RESULT_OK and 64, and 64 opens the dialog. Any
                    // other code is ignored.
                    when ((result as ActivityResultParcel).resultCode) {
                        Activity.RESULT_OK -> {
                            val viewModel = requireViewModel()
                            val uri = result.data?.data
                            // The uri is posted to selectProfileImageUri only when it is non-null.
                            // The image view below gets result.data?.data even when it is null.
                            if (uri != null) {
                                viewModel.selectProfileImageUri.postValue(ImageUriItem(uri))
                            }

                            requireBinding().profileImageLayout.imgProfile.setImageURI(
                                result.data?.data
                            )

                            // Set on every RESULT_OK, whether or not an image uri came back.
                            userStartLoading = true
                        }

                        64 ->
                            showDialog()
                    }
                }
            }

            22 -> {
                (target as LanvoZoFormFragment).apply {
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        // Progress is shown before the load starts. userStartLoading is cleared,
                        // which is the opposite of what kind 21 sets.
                        startProgress()

                        userStartLoading = false

                        val viewModel = requireViewModel()
                        f0_2.A(viewModel.viewModelScope, null, null, LoadLanvoZoCoroutine(viewModel, null), 3)
                    }
                }
            }

            23 -> {
                (target as TransactionDetailsFragment).apply {
                    if((result as ActivityResultParcel).resultCode == Activity.RESULT_OK) {
                        startProgress()

                        // hasStarted gates the DispatchCoroutine call, which gets
                        // leaseActionViewModel, args.transactionId and the trailing 1. hasLoaded
                        // gates the flag loop. The two checks are independent of each other.
                        if(hasStarted) {
                            val viewModel = requireViewModel()
                            val transactionId = args.transactionId
                            val leaseActionViewModel = viewModel.leaseActionViewModel
                            f0_2.A(
                                leaseActionViewModel.viewModelScope,
                                null,
                                null,
                                DispatchCoroutine(leaseActionViewModel, transactionId, null, 1),
                                3
                            )
                        }

                        if(hasLoaded) {
                            val flow = requireViewModel().leaseActionViewModel.flowOnPaymentOrderCreated
                            // compare-and-set until the flag is stored as true
                            do {
                                val current = flow.value
                            } while (!flow.i(current, true))
                        }

                        // The transaction is reloaded on every RESULT_OK, whatever the two flags
                        // were. The reload is started after both optional steps.
                        val viewModel = requireViewModel()
                        val transactionId = args.transactionId
                        f0_2.A(viewModel.viewModelScope, null, null, LoadTransactionCoroutine(viewModel, transactionId, null), 3)
                    }
                }
            }

            // Uses takeIf rather than if. A result other than RESULT_OK gives null, so the inner
            // let with the progress display and AddUsBankAccountPayment is skipped.
            25 -> {
                (target as DetailsTellaRioFragment).let { fragment ->
                    (result as ActivityResultParcel)
                        .takeIf { it.resultCode == Activity.RESULT_OK }
                        ?.let {
                            fragment.startProgress()

                            val viewModel = fragment.requireViewModel()
                            f0_2.A(viewModel.viewModelScope, null, null, AddUsBankAccountPayment(viewModel, null), 3)
                        }
                }
            }

            26 -> {
                PaymentsMainFragment.handleActivityResult(target as PaymentsMainFragment, result as ActivityResultParcel)
            }

            27 -> {
                (target as PetsEditFragment).apply {
                    when ((result as ActivityResultParcel).resultCode) {
                        Activity.RESULT_OK -> {
                            // imageIndex must point at a PetForm inside adapter.items. Otherwise
                            // the lookup throws IndexOutOfBoundsException or ClassCastException.
                            val adapter = petsAdapter
                            val index = imageIndex
                            val uri = result.data?.data
                            // When no uri comes back, the pet list is left as it was and no error
                            // is shown.
                            if (uri != null) {
                                // Edits a copy of the items and replaces one entry in place. For
                                // example, with items [A, B, C] and index 1, B becomes its copy
                                // carrying the new image, giving [A, B', C]. That new list goes to
                                // setItems, and the adapter's own list is never mutated.
                                val items = adapter.items.toMutableList()
                                val petForm = items[index] as PetForm
                                val updated = petForm.copyWithImage(uri)
                                items.removeAt(index)
                                items.add(index, updated)
                                adapter.setItems(items)
                            }
                        }

                        64 ->
                            showDialog()
                    }
                }
            }

            28 -> {
                (target as CoreSettingsFragment).apply {
                    when ((result as ActivityResultParcel).resultCode) {
                        Activity.RESULT_OK -> {
                            // avatarUri is taken straight from the result and may be null.
                            // hasAvatar and the view model flag are still set to true either way.
                            this.avatarUri = result.data?.data
                            this.hasAvatar = true

                            requireViewModel()
                                .hasAvatar
                                .postValue(true)

                            requireBinding().imgAvatar.setImageURI(avatarUri)

                            startProgress()

                            val viewModel = requireViewModel()
                            val uri = avatarUri
                            // The upload runs only when a uri came back, although progress has
                            // already been started above.
                            if (uri != null) {
                                val file = CommonUtils.uriToFile(uri)
                                val requestBody = CommonUtils.uriToFile(uri)
                                    .asRequestBody(MediaType.Companion.a("image/*"))
                                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                                f0_2.A(viewModel.viewModelScope, null, null, UploadFileCoroutine(viewModel, part, null), 3)
                            }
                        }

                        // Same as the other screens: result code 64 opens the dialog, and other
                        // codes are ignored.
                        64 ->
                            showDialog()
                    }
                }
            }
        }
    }
}
