// The result branches of ActivityResultDispatcher that are the payment provider's and the
// in-app chat client's own launcher callbacks (kinds 3 to 8 and 14), moved here unchanged: they
// copy the served libraries' own code and stay out of the build.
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
 * Forwards one activity result to a handler picked by resultType. Both fields are fixed at
 * construction, so each instance serves a single launcher registration, and target is the object
 * that handler is given along with the result.
 */
class ActivityResultDispatcherLibraryCopies(
    val target: Any?,
    val resultType: Int
) : ActivityResultCallback<ActivityResultParcel> {

    /**
     * Every branch follows one shape: cast target to the owner type the handler expects, cast
     * result to the result type it expects, and call a static function on the owning class with
     * both. Nothing is returned to the caller.
     */
    override fun onActivityResult(result: ActivityResultParcel) {
        // The when is a statement with no else, so a resultType outside the listed kinds skips
        // every branch and the result is dropped without any effect.
        when(resultType) {
            3 -> {
                // Here target is the launcher's ResultCallback, not the launcher itself, and
                // result is treated as GooglePayLauncher.Result.
                GooglePayLauncher.a(target as GooglePayLauncher.ResultCallback, result as GooglePayLauncher.Result)
            }

            4 -> {
                // Kinds 4 and 5 cast result to the same type, qk.a_2, and differ only in which
                // activity is the target and whose handler receives it.
                GooglePayLauncherActivity.i(target as GooglePayLauncherActivity, result as qk.a_2)
            }

            5 -> {
                GooglePayPaymentMethodLauncherActivity.j(target as GooglePayPaymentMethodLauncherActivity, result as qk.a_2)
            }

            6 -> {
                // The embedded sheet launcher is the target and the result is read as a
                // ManageResult.
                DefaultEmbeddedSheetLauncher.a(target as DefaultEmbeddedSheetLauncher, result as ManageResult)
            }

            7 -> {
                // Unlike kind 8, which also goes to Stripe3ds2TransactionActivity, target here is
                // a com.stripe.android.networking.d_2 rather than the activity, and result is a
                // ChallengeResult.
                Stripe3ds2TransactionActivity.h(target as com.stripe.android.networking.d_2, result as ChallengeResult)
            }

            8 -> {
                // The result is taken as PaymentFlowResult.Unvalidated, and the activity itself is
                // the target.
                Stripe3ds2TransactionActivity.i(target as Stripe3ds2TransactionActivity, result as PaymentFlowResult.Unvalidated)
            }

            14 -> {
                // The only branch whose result cast keeps the parcel's own type, so the handler
                // receives the ActivityResult unchanged.
                IntercomSheetActivity.i(target as IntercomSheetActivity, result as ActivityResultParcel)
            }

        }
    }
}
