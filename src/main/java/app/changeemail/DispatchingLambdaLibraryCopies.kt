/*
 * Turns one call with a single argument into a call to one fixed helper, chosen by kind. The two
 * values captured at construction become the first and second inputs, and the call's argument
 * becomes the third. Kinds 7 and 8 hand an observed Res or ErrorResponse to a BaseWebActivity or
 * BaseChannelFragment helper. Kind 3 runs an editor call inside the cache's monitor. The remaining
 * branches forward to Stripe Financial Connections, Google Pay, identity, Link and API repository
 * helpers. The instance keeps no state of its own between calls, so the same object can be invoked
 * again and again with a new argument.
 */
package app.changeemail

import android.content.Context
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.n0_2
import androidx.lifecycle.t0_2

import app.coroutines2.VerificationInputState
import app.dialog.actions.DialogHolder
import app.form.DialogContentLambda
import app.lease.signing2.LeaseSigningViewModel
import app.lease.signing2.SignatureInputHandler
import app.pdf.StampedPdfBuilder
import app.pdf.DocumentElementsMappings
import app.pdf2.PdfBboxElement
import app.pdf2.PdfStamp
import app.signature.document.ToggleFlagAction
import app.signature.document.WizardState
import app.snapshot.State2
import app.ui.DispatchingAction

import channels.trySendValue

import com.mobile.whitelabel.base.BaseWebActivity
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.setupOpenWebsite
import com.mobile.whitelabel.base.extension.setupPhone
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.base.messages.BaseChannelFragment
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.features.common.q
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.OauthPrepane
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.identity.networking.models.VerificationPageData
import com.stripe.android.identity.utils.SingleLiveEvent
import com.stripe.android.identity.viewmodel.IdentityViewModel
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.SourceParams
import com.stripe.android.networking.StripeApiRepository
import com.tenantcloud.tenant.R

import counting.WarmupScreenEvent

import checkout.CheckoutTriple

import graphics.draw.DrawScope

import java.io.File
import java.io.IOException

import okhttp3.internal.cache.DiskLruCache

import results.Result

import serialization.Serializer

import text.TextFieldValue

import unnamed.DocumentElementRenderer

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Library code merged into app.changeemail.DispatchingLambda (stripe financial connections, link
 * and identity view models, okhttp/glide disk cache, compose text fields, stripe API repository
 * helpers), moved here unchanged; no app code builds these kinds. Kinds 7 and 8 are the bodies of
 * lambdas that BaseWebActivity.onViewReady and BaseChannelFragment.handleErrorState now hold
 * inline (the static helpers they call exist nowhere). It stays out of the build.
 *
 * A single Function1 whose behaviour is picked by kind. first and second are fixed when the
 * instance is built, and p1 arrives on each call. Every branch casts them to fixed types, so
 * pairing a kind with values of other types throws ClassCastException on invoke.
 */
class DispatchingLambdaLibraryCopies(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Dispatch is a single when over kind, evaluated on every call. No branch catches the
     * ClassCastException that a wrong pairing raises, so it reaches whoever called invoke. A null
     * given for any non-nullable cast fails in the same way.
     */
    override fun invoke(p1: Any?): Any? {
        // The when value is what invoke returns. Branches 0 to 6 always give Unit, and the rest
        // hand back whatever their helper returns.
        return when (kind) {
            // For kind 7, first is cast to n0_2 with a star projection. That cast checks only the
            // class and not its type argument. The activity and the Res from p1 follow, in that
            // order.
            7 -> run {
                val source = first as n0_2<*>
                val activity = second as BaseWebActivity
                val result = p1 as Res
                // Whatever this helper returns becomes the result of invoke for kind 7.
                BaseWebActivity.observeResult(source, activity, result)
            }
            // Kind 8 holds one ErrorResponse from construction and takes a second one as p1. The
            // helper receives them in that order, with the fixed one first, so swapping them
            // changes which error is treated as the new one.
            8 -> run {
                val fragment = first as BaseChannelFragment
                val error = second as ErrorResponse
                val newError = p1 as ErrorResponse
                BaseChannelFragment.showErrorDialog(fragment, error, newError)
            }
            // Kind 3 is the only branch here that yields Unit itself instead of a helper's result.
            // p1 must still be an IOException, or the cast throws before the lock on the cache is
            // taken.
            3 -> run {
                val cache = first as DiskLruCache
                val editor = second as DiskLruCache.Editor
                val error = p1 as IOException
                // The editor call runs while holding the cache's own monitor, so it cannot
                // interleave with other code synchronized on the same cache.
                synchronized(cache) { editor.c() }; Unit
            }
            // From here on each branch passes first, second and p1, cast in that order, to one
            // static helper and returns its result. The local names only label these positions.
            9 -> run {
                val outerHandler = first
                val closure = second
                val state = p1
                // Kind 9 needs a session manifest, a synchronize response and the sheet state. All
                // three casts are to non-nullable types, so a null in any position fails.
                FinancialConnectionsSheetViewModel.i(
                    outerHandler as FinancialConnectionsSessionManifest,
                    closure as SynchronizeSessionResponse,
                    state as FinancialConnectionsSheetState
                )
            }
            10 -> run {
                val activityResult = first
                val requestCode = second
                val state = p1
                // Kind 10 is the one branch whose cast admits null: requestCode as Int? lets a
                // missing value through. The activity result and the state must still be present.
                FinancialConnectionsSheetViewModel.e(
                    activityResult as FinancialConnectionsSheetActivityResult,
                    requestCode as Int?,
                    state as FinancialConnectionsSheetState
                )
            }
            11 -> run {
                val prefs = first
                val eventReporter = second
                val screen = p1
                // The cast of eventReporter checks only that the value is a Function1. Its
                // parameter and return types are erased at runtime, so a function of other types
                // passes here and any mismatch shows up later, not at this cast.
                q(
                    prefs as OauthPrepane,
                    eventReporter as Function1<WarmupScreenEvent, WarmupScreenEvent>,
                    screen as WarmupScreenEvent
                )
            }
            12 -> run {
                val errorType = first
                val e = second
                val otp = p1
                // Kind 12 takes the OTP as a String in p1. The VerificationInputState and the
                // OTPError are the ones fixed at construction.
                com.stripe.android.financialconnections.features.common.a(
                    errorType as VerificationInputState,
                    e as ConfirmVerification.OTPError,
                    otp as String
                )
            }
            13 -> run {
                val textContentHeight = first
                val textFieldValue = second
                val drawScope = p1
                // Kind 13 receives a fresh DrawScope on each call, while the State2 and the
                // TextFieldValue stay the ones captured at construction. Because first and second
                // are vals, a newer text value needs a new instance.
                com.stripe.android.financialconnections.features.consent.ui.a(
                    textContentHeight as State2,
                    textFieldValue as TextFieldValue,
                    drawScope as DrawScope
                )
            }
            14 -> run {
                val f = first
                val extras = second
                val args = p1
                // Kind 14 receives CreationExtras on each call. The component and the
                // PartnerAuthViewModel.Args are fixed when the instance is built.
                PartnerAuthViewModel.a(
                    f as FinancialConnectionsSheetNativeComponent,
                    extras as PartnerAuthViewModel.Args,
                    args as CreationExtras
                )
            }
            15 -> run {
                val registry = first
                val appInfo = second
                val token = p1
                // Kind 15 requires first to be a String and second to be the
                // FinancialConnectionsLiteViewModel itself. The lite view model's State comes in
                // as p1.
                FinancialConnectionsLiteViewModel.c(
                    registry as String,
                    appInfo as FinancialConnectionsLiteViewModel,
                    token as FinancialConnectionsLiteViewModel.State
                )
            }
            16 -> run {
                val requestHeaders = first
                val startTime = second
                val connection = p1
                // Kinds 16 and 17 have the same shape for the lite and the full request executor:
                // executor, then Serializer, then a String as p1. Pairing either kind with the
                // other executor fails the first cast.
                FinancialConnectionsLiteRequestExecutor.a(
                    requestHeaders as FinancialConnectionsLiteRequestExecutor,
                    startTime as Serializer,
                    connection as String
                )
            }
            17 -> run {
                val requestHeaders = first
                val startTime = second
                val connection = p1
                FinancialConnectionsRequestExecutor.b(
                    requestHeaders as FinancialConnectionsRequestExecutor,
                    startTime as Serializer,
                    connection as String
                )
            }
            18 -> run {
                val activity = first
                val pendingAlternative = second
                val env = p1
                // Kinds 18 to 20 share a GooglePayLauncher.Config and a GooglePayEnvironment and
                // differ only in the host held in first. That host is a ComponentActivity for 18,
                // a Fragment for 19 and a plain Context for 20. Kind 21 follows the same pattern
                // with the payment-method launcher's Config.
                GooglePayLauncher.b(
                    activity as ComponentActivity,
                    pendingAlternative as GooglePayLauncher.Config,
                    env as GooglePayEnvironment
                )
            }
            19 -> run {
                val fragment = first
                val prefs = second
                val eventReporter = p1
                GooglePayLauncher.c(
                    fragment as Fragment,
                    prefs as GooglePayLauncher.Config,
                    eventReporter as GooglePayEnvironment
                )
            }
            20 -> run {
                val screen = first
                val prefs = second
                val eventReporter = p1
                com.stripe.android.googlepaylauncher.a(
                    screen as Context,
                    prefs as GooglePayLauncher.Config,
                    eventReporter as GooglePayEnvironment
                )
            }
            21 -> run {
                val a0 = first
                val a1 = second
                val a2 = p1
                GooglePayPaymentMethodLauncher.a(
                    a0 as Context,
                    a1 as GooglePayPaymentMethodLauncher.Config,
                    a2 as GooglePayEnvironment
                )
            }
            22 -> run {
                val owner = first
                val observer = second
                val value = p1
                // The value is passed on uncast, so any type reaches the helper.
                SingleLiveEvent.b(owner as SingleLiveEvent<*>, observer as t0_2<*>, value)
            }
            23 -> run {
                val overriddenCookies = first
                val isStaging = second
                val allowedCookies = p1
                // The Set<*> cast checks only that p1 is a Set. Its elements reach the helper
                // unverified.
                IdentityViewModel.l(
                    overriddenCookies as VerificationPageData,
                    isStaging as IdentityViewModel,
                    allowedCookies as Set<*>
                )
            }
            24 -> run {
                val stateHolder = first
                val callback = second
                val deferredOperation = p1
                // Kind 24 takes a String and a LinkLaunchMode from construction and the
                // interactor's State on each call.
                LinkControllerInteractor.q(
                    stateHolder as String,
                    callback as LinkLaunchMode,
                    deferredOperation as LinkControllerInteractor.State
                )
            }
            25 -> run {
                val webAuthenticationSession = first
                val apiRequest = second
                val exception = p1
                // Kinds 25 to 28 and the last branch all take the StripeApiRepository first and a
                // Result as p1. Result here is the imported results.Result, which shadows Kotlin's
                // own Result. The branches differ only in the params type held in second:
                // payment-method create, payment-method update, confirmation token, source, then
                // setup-intent confirm.
                StripeApiRepository.P(
                    webAuthenticationSession as StripeApiRepository,
                    apiRequest as PaymentMethodCreateParams,
                    exception as Result
                )
            }
            26 -> run {
                val sourceMap = first
                val options = second
                val entry = p1
                StripeApiRepository.o(
                    sourceMap as StripeApiRepository,
                    options as PaymentMethodUpdateParams,
                    entry as Result
                )
            }
            27 -> run {
                val source = first
                val sessionMetadata = second
                val rawJson = p1
                StripeApiRepository.J(
                    source as StripeApiRepository,
                    sessionMetadata as ConfirmationTokenParams,
                    rawJson as Result
                )
            }
            28 -> run {
                val expectedCountry = first
                val issuingCountry = second
                val bankAccountToken = p1
                StripeApiRepository.O(
                    expectedCountry as StripeApiRepository,
                    issuingCountry as SourceParams,
                    bankAccountToken as Result
                )
            }
            else -> run {
                val rateLimiter = first
                val lookup = second
                val res = p1
                // The last branch answers every kind not listed above. It needs a
                // StripeApiRepository, ConfirmSetupIntentParams and a Result.
                StripeApiRepository.M(
                    rateLimiter as StripeApiRepository,
                    lookup as ConfirmSetupIntentParams,
                    res as Result
                )
            }
        }
    }
}
