/*
 * Packs five untyped values and a kind number into a zero-argument function; invoking it casts the
 * values back to the types the chosen kind expects and hands them on in that kind's order. The two
 * secondary constructors fix the slot layout for kinds 10, 1 and 2. Any caller must match the
 * casts in invoke, or the call fails with a cast exception only when the function runs, not when
 * it is built. Nothing is stored besides the values, and each invocation reruns its branch.
 */
package com.mobile.whitelabel.base.extension

import app.actions.ActionDispatcher
import app.activity.ActivityLauncherRegistry
import android.app.Activity
import android.content.Context
import android.os.Parcelable
import app.ui.functions.BindingLambda
import calendar.CalendarParser
import calendar.DateInputPattern
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.base.files.media.SwitchingCallback
import com.stripe.android.link.LinkPaymentDetails
import com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.paymentsheet.verticalmode.w_2
import com.stripe.android.uicore.utils.d
import com.tenantcloud.tenant.R
import datepicker.DateDisplayFormatter
import datepicker.DateRangeSelection
import datepicker.DateSelectionRule
import dialogs.DialogConfig
import app.dialog.actions.DialogPresenter
import flows.EmbeddedContentModel
import functions.FlowCollectorScope
import io.intercom.android.sdk.m5.conversation.utils.audio.a
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import kotlin.ranges.IntRange
import app.listings.search.QuickFilterSelectionHandler
import state.MutableHolder
import state.ValueHolder
import state.holderOf
import text.EditorStateSnapshot
import videoedit.VideoEditAction

/**
 * The branches of DeferredExtensionAction that were library code under obfuscated names (the
 * payment sheet's link confirmation and embedded content, an audio helper of the chat SDK, the
 * Material date picker's input parsing and range selection), moved here unchanged. No app code
 * builds these kinds; the served libraries hold the real code, so this file stays out of the build.
 */
class DeferredLibraryAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * The slots become first=context, second=activity, third=launcher, fourth=holder,
     * fifth=callback. The kind-10 branch reads them back as first, second, fifth, third, fourth,
     * so a() receives them in this constructor's own parameter order.
     */
    constructor(
        context: Context,
        activity: Activity,
        callback: () -> Unit,
        launcher: ActivityLauncherRegistry,
        holder: MutableHolder<*>,
    ) : this(context, activity, launcher, holder, callback, 10)

    /**
     * The slots become first=handler, second=primaryText, third=secondaryText, fourth=parcelable,
     * fifth=account, and kinds 1 and 2 restore this parameter order for their call. The kind
     * passed must be 1 or 2, and parcelable must match it: LinkPaymentDetails for kind 1 and
     * ConsumerPaymentDetails.PaymentDetails for kind 2.
     */
    constructor(
        handler: DefaultLinkConfirmationHandler,
        parcelable: Parcelable,
        account: LinkAccount,
        primaryText: String,
        secondaryText: String,
        kind: Int,
    ) : this(handler, primaryText, secondaryText, parcelable, account, kind)

    /**
     * Nothing is cached, so invoking twice calls the target twice. Any kind not matched below,
     * negative ones and 5 to 9 included, builds a DateRangeSelection. In that case first and
     * second may be null because they are cast to Long?, and 0 is always its fourth argument.
     */
    override fun invoke(): Any? = when (kind) {
        // Only Function0 is checked at the cast of fifth, so a function of the right arity but a
        // different return type is accepted.
        0 -> buildTypedDialog(
            first as Context,
            second as String,
            third as String,
            fourth as DialogConfig,
            fifth as () -> Unit,
        )

        1 -> DefaultLinkConfirmationHandler.a(
            first as DefaultLinkConfirmationHandler,
            fourth as LinkPaymentDetails,
            fifth as LinkAccount,
            second as String,
            third as String,
        )

        2 -> DefaultLinkConfirmationHandler.b(
            first as DefaultLinkConfirmationHandler,
            fourth as ConsumerPaymentDetails.PaymentDetails,
            fifth as LinkAccount,
            second as String,
            third as String,
        )

        // fifth goes on uncast, so any value, null included, passes through.
        3 -> ConfirmationMediator.a(
            first as ConfirmationMediator,
            second as ConfirmationHandler.Option,
            third as ConfirmationDefinition.Parameters,
            fourth as ConfirmationDefinition.Action.Launch,
            fifth,
        )

        // Unlike kinds 1 and 2, the four models go on in slot order.
        4 -> d(
            first as FlowCollectorScope,
            second as EmbeddedContentModel,
            third as EmbeddedContentModel,
            fourth as EmbeddedContentModel,
            fifth as EmbeddedContentModel,
        )

        10 -> a(
            first as Context,
            second as Activity,
            fifth as () -> Unit,
            third as ActivityLauncherRegistry,
            fourth as MutableHolder<*>,
        )

        // The snapshot is read from the holder twice. Empty text gives holderOf("") without
        // calling the parser, so an empty field never reaches parse. Any other text is parsed with
        // the pattern and locale, then formatted again with the same locale. The result is a new
        // holder, and input is left unchanged.
        11 -> {
            val formatter = first as DateDisplayFormatter
            val parser = second as CalendarParser
            val pattern = third as DateInputPattern
            val locale = fourth as Locale
            val input: ValueHolder<*> = fifth as MutableHolder<*>
            holderOf(
                if ((input.value as EditorStateSnapshot).content.text.length > 0)
                    formatter.format(
                        parser.parse((input.value as EditorStateSnapshot).content.text, pattern.pattern, locale),
                        locale,
                    )
                else ""
            )
        }

        else -> DateRangeSelection(
            first as Long?,
            second as Long?,
            third as IntRange,
            0,
            fourth as DateSelectionRule,
            fifth as Locale,
        )
    }
}
