/*
 * Dispatches on kind to one two-argument call. It casts first and second to the types that kind
 * expects and returns the call's result, or Unit. The file-wide UNCHECKED_CAST suppression covers
 * the function-type casts, which check only that a value is a function, not its parameter or
 * return types. Kinds without a branch throw IllegalArgumentException. Each caller must therefore
 * pair a kind with matching argument types; a mismatch ends in ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.maintenance.actions

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.textclassifier.TextClassification
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.api.ApiServiceHolder
import app.channels.ChannelSink
import app.customtabs.ChannelEvent
import app.customtabs.ChannelHolder
import app.dialogue.DialogueButtonItem
import app.dialogue.DialogueButtonState
import app.info.InfoTableItem
import app.paging2.SydeTixPagingSource
import com.mobile.whitelabel.base.extension.setupEdgeToEdgeBackground
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.stripe.android.core.networking.DefaultStripeNetworkClient
import com.stripe.android.core.networking.StripeRequest
import com.stripe.android.identity.navigation.IdentityTopLevelDestination
import com.stripe.android.identity.viewmodel.IdentityViewModel
import com.stripe.android.link.ui.verification.VerificationBodyKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt
import com.stripe.android.ui.core.StripeCardScanProxy
import com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.ShippingInfoWidget
import kotlin.jvm.internal.Ref

/**
 * Library code (Stripe payment sheet, link, identity and widgets, Compose, coroutine channels,
 * datastore internals) that was merged into DelegatingAction, moved here unchanged; the app builds
 * only DelegatingAction's kinds 0, 1, 7, 8, 26, 27 and else. A copy of library internals: it stays
 * out of the build.
 */
class DelegatingActionLibraryCopies(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {

        // Kind 2 stores the result of calling second in the Ref's element, and the caller reads it
        // from the shared Ref after invoke returns.
        2 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?)()
            Unit
        }

        // second is called first, and its result is passed in through the chain of calls on first.
        3 -> g5.j_2(ek.d_2.n((first as e2.d_2).s((second as () -> f4.b0_2)())))

        4 -> {
            val item = first as DialogueButtonItem
            val state = second as DialogueButtonState
            // Kind 4 hands the button state to the item's own click handler.
            item.onClick(state)
            Unit
        }

        5 -> {
            val context = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code is the text's hashCode, or 0 when the text is null. Two
            // classifications with equal text get the same code, and FLAG_UPDATE_CURRENT lets the
            // newer intent's extras replace the earlier one's.
            val pendingIntent =
                PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // On Android 14 and newer, the PendingIntent is passed to a separate call instead of
            // being sent here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                c2.w_2.a(pendingIntent)
            } else {
                pendingIntent.send()
            }
            Unit
        }

        6 -> {
            val holder = first as ChannelHolder
            val event = second as ChannelEvent
            (holder.channelSink as ChannelSink).send(event)
            Unit
        }

        // Kinds 9 to 25 each pass the pair, cast, to one static method and return what it returns.
        9 -> DefaultStripeNetworkClient.b(first as DefaultStripeNetworkClient, second as StripeRequest)

        10 -> IdentityViewModel.g(first as NavController, second as IdentityTopLevelDestination)

        11 -> VerificationBodyKt.a(first as m3.m, second as () -> Unit)

        12 -> {
            val function = first as (Any?) -> Unit
            // Kind 12 is the one forwarding kind that passes second before first.
            WalletScreenKt.q(second as () -> Unit, function)
        }

        13 -> EmbeddedPaymentElement.RowSelectionBehavior.Companion.a(
            first as EmbeddedPaymentElement.RowSelectionBehavior,
            second as EmbeddedPaymentElement
        )

        14 -> DefaultEmbeddedContentHelper.h(first as DefaultEmbeddedContentHelper, second as PaymentMethodMetadata)

        15 -> DefaultPaymentNextActionHandlerRegistry.a(first as DefaultPaymentNextActionHandlerRegistry, second as Context)

        16 -> PaymentOptionsViewModel.i(first as PaymentOptionsViewModel, second as EventReporter)

        17 -> PaymentSheetViewModel.n(first as PaymentSheetViewModel, second as EventReporter)

        18 -> NavigationHandler.c(first as NavigationHandler<Any?>, second)

        19 -> USBankAccountFormKt.m(first as () -> Unit, second as () -> Unit)

        20 -> USBankAccountFormKt.c(first as USBankAccountFormArguments, second as FormArguments)

        21 -> StripeCardScanProxy.Companion.b(first as Fragment, second as (Any?) -> Unit)

        22 -> StripeCardScanProxy.Companion.a(first as l.o_2, second as (Any?) -> Unit)

        23 -> AfterpayClearpayElementUIKt.b(first as AfterpayClearpayHeaderElement, second as Context)

        24 -> BecsDebitWidget.c(first as Context, second as BecsDebitWidget)

        25 -> ShippingInfoWidget.a(first as Context, second as ShippingInfoWidget)

        28 -> {
            val context = first as Context?
            val delegate = second as d7.a_2
            // A null Context throws NullPointerException here. The name is the delegate's string
            // field plus ".preferences_pb"; for example, "settings" gives
            // "settings.preferences_pb".
            ej.a_2.l(context!!, delegate.a_3 + ".preferences_pb")
        }

        else -> throw IllegalArgumentException("Unknown kind " + kind)

    }
}
