/*
 * Implements a three-argument function whose behaviour is picked by kind, and handles only kind 0.
 * For kind 0 the target must be a ValueHolder whose secondary is a DocumentsFragment. invoke then
 * runs a SignUpEmailViewModelAction on that fragment's activity UI thread. That action gets the
 * fragment, the three call arguments in a changed order, and the constant 11. Every other kind
 * throws IllegalArgumentException, so any object built with a different kind fails on its first
 * call.
 */
package app.pdf

import android.content.Intent
import android.text.SpannableString
import androidx.fragment.app.Fragment
import app.payments.binding.TextFieldState2
import app.bridge2.ValueHolder
import callbacks.ActionLambda
import com.google.android.gms.internal.measurement.z3_2
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.media.FileLimit
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.stripe.android.paymentelement.embedded.manage.c_2
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.state.WalletsState
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.tenantcloud.tenant.R
import app.dialog.actions.Callback2
import editor.EditorStateSnapshot
import fonts.FontFamilyResolver
import fonts.FontWeight
import fonts.OnEditClickListener
import app.form.ResidenceFormAdapter
import app.forms.ResidenceForm
import functions.TriFunction
import app.events.AppHelpers
import layout.ChatUpdateJob
import layout.LayoutModifiers
import layout.MeasureScope
import navigation.NavigationHelper
import observers.ObserverEntry
import observers.ObserverHolder
import observers.StateKeys
import placement.PlacementAction
import platform.CompositionLocals
import platform.InspectableValues
import app.ui.render.RenderLambda
import rent.ActionToTransactions
import app.shared.CoreTextFieldNode
import signup.SignUpEmailViewModelAction
import app.snapshot.Composer
import app.snapshot.ComposerUtils
import snapshot.Composers
import app.snapshot.MutableState
import app.snapshot.State2
import spans.SpanClickAction
import sync.FetchFeedsJob
import sync.JobHandle
import app.functions.TextRangeUtils
import text.TextStyle
import textfield.CachedRenderState
import textfield.HandleState
import app.textfield.TextMeasureHelper
import modifier.ApplicationSectionScope
import ui.ComposedModifier
import ui.EmptyModifier
import units.Constraints
import units.ConstraintsFactory
import app.ui.units.Density
import units.Dp
import units.LayoutDirection
import units.RentReportingAdapter
import kotlin.math.max
import kotlin.math.min

// Moved out of SwitchFunction3.kt unchanged (the class renamed): kind 0, which needs the
// lease documents' web bridge (app.bridge2.ValueHolder) and signup.SignUpEmailViewModelAction;
// neither exists in the tree yet and no caller builds kind 0. Not compiling yet; outside the build.
class SwitchFunction3Pending(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Takes kind first and accepts an extra argument that is thrown away. For example,
     * SwitchFunction3Pending(0, holder, x) behaves exactly like SwitchFunction3Pending(holder, 0).
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Returns Unit once the action has been handed to the UI thread. A target or argument of the
     * wrong type throws ClassCastException before anything is posted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as ValueHolder
                // These bare casts only check the types and smart-cast p1 to p3 for the call
                // below. Because the target types are nullable, null passes, but a value of any
                // other type throws.
                p1 as String?
                p2 as String?
                p3 as Int?
                val fragment: Fragment = holder.secondary as DocumentsFragment
                // The arguments go in as fragment, p2, p3, p1, so p1 ends up last. requireActivity
                // throws IllegalStateException when the fragment has no activity. runOnUiThread
                // runs the action at once on the UI thread and otherwise posts it.
                fragment.requireActivity().runOnUiThread(SignUpEmailViewModelAction(fragment, p2, p3, p1, 11))
                // Unit comes back right away, even if the posted action has not run yet.
                return Unit
            }
            else -> throw IllegalArgumentException()
        }
    }
}
