/*
 * Dispatches a three-argument call on a kind code to one of several composition, measuring,
 * selection and release tasks, with target holding the object that kind works on. The composable
 * kinds 6, 8 and 14 take the Composer as the second argument and cache each object they build in
 * rememberedValue/updateRememberedValue, rebuilding it only when a changed check fires or the slot
 * is empty. Kind 14 builds a kind-15 SwitchFunction3 as its layout, and kinds 13 and 15 measure a
 * single child and size the layout to it. Kind 5 applies a text selection, kinds 9 and 10 release
 * jobs, and any unlisted kind throws IllegalArgumentException.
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
import nav.NavigationHelper as NavNavigationHelper

// Moved out of SwitchFunction3.kt unchanged (the class renamed): its library branches under
// obfuscated or stand-in names. No app code builds these kinds; this file stays out of the build
// (duplicate of library code).
class SwitchFunction3LibraryCopies(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * The extra argument is dropped and the first two are swapped, so both constructors build the
     * same object.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Return types differ by kind: a Boolean for kind 5, a modifier, entry or layout result for
     * the composable and measuring kinds, and Unit for kinds 9 and 10.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> {
                // The three arguments pass straight through; only the wallets state and the
                // incentive may be null.
                return DefaultPaymentMethodVerticalLayoutInteractor.h(
                    target as DefaultPaymentMethodVerticalLayoutInteractor,
                    p1 as List<*>,
                    p2 as WalletsState?,
                    p3 as PaymentMethodIncentive?
                )
            }
            5 -> {
                val node = target as CoreTextFieldNode
                p1 as Int
                p2 as Int
                p3 as Boolean
                // When p3 is true, the offsets are already in original-text coordinates; otherwise
                // both are mapped back from the transformed text through the offset mapping.
                val start = if (p3) p1 else node.offsetMapping.transformedToOriginal(p1)
                val end = if (p3) p2 else node.offsetMapping.transformedToOriginal(p2)
                // An unfocused field ignores the request and returns false before any state
                // changes.
                if (!node.isFocused) return false
                val currentSelection = node.value.selection
                // The current selection is packed into a Long, with the start in the high 32 bits
                // and the end in the low 32 bits. For example, (3 shl 32) or 7 means 3..7; a
                // request equal to it changes nothing and returns false.
                if (start == (currentSelection shr 32).toInt() && end == (currentSelection and 0xffffffffL).toInt()) return false
                // Either end below 0 or past the text length rejects the request and hides the
                // toolbar and handles. For example, with a 10-character text, 2..11 is rejected
                // and 10..10 is accepted.
                if (min(start, end) < 0 || max(start, end) > node.value.annotated.text.length) {
                    node.state.setShowFloatingToolbar(false)
                    node.state.setHandleState(HandleState.None)
                    return false
                }
                // Selection mode is entered only for a non-empty range given in transformed
                // coordinates; a collapsed cursor or a request in original coordinates hides the
                // toolbar and handles instead.
                val isIncreasing = !p3 && start != end
                if (isIncreasing) {
                    node.state.enterSelectionMode(true)
                } else {
                    node.state.setShowFloatingToolbar(false)
                    node.state.setHandleState(HandleState.None)
                }
                // The new range goes out through the field's value-change callback with the same
                // annotated text, so only the selection changes; reaching this point is the one
                // path that returns true.
                node.props.onValueChange.invoke(
                    EditorStateSnapshot(
                        node.value.annotated,
                        TextRangeUtils.textRange(start, end),
                        null
                    )
                )
                return true
            }
            6 -> {
                target as ObserverHolder
                p2 as Composer
                // Two groups are opened and the inner one is closed at once; each start must be
                // matched by an end at the same nesting, or the composer's group structure falls
                // out of step.
                p2.startReplaceableGroup(-353972293)
                p2.startReplaceableGroup(1257603829)
                p2.endReplaceableGroup(false)
                // A new ObserverEntry replaces the remembered one whenever StateKeys.key reports a
                // change, and also the first time through, when the slot is empty.
                val b = p2.changed(StateKeys.key)
                var o = p2.rememberedValue()
                if (b || o === Composers.Empty) {
                    o = ObserverEntry()
                    p2.updateRememberedValue(o)
                }
                val result = o as ObserverEntry
                p2.endReplaceableGroup(false)
                return result
            }
            8 -> {
                val selectionState = target as TextFieldState2
                p1 as ApplicationSectionScope
                p2 as Composer
                p2.startReplaceableGroup(1980580247)
                val localDensity = p2.consume(CompositionLocals.LocalDensity) as Density
                // The child-size state is made once at this call site, starting from
                // RentReportingAdapter(0L), and is then kept across recompositions with no key.
                var old = p2.rememberedValue()
                if (old === Composers.Empty) {
                    old = ComposerUtils.mutableStateOf(RentReportingAdapter(0L))
                    p2.updateRememberedValue(old)
                }
                val childSizeState = old as MutableState
                // The Callback2 is rebuilt only when a different selection-state instance arrives,
                // and the density lambda below is rebuilt only when the density changes. Both
                // capture the same size state.
                val b = p2.changedInstance(selectionState)
                var o = p2.rememberedValue()
                if (b || o === Composers.Empty) {
                    o = Callback2(13, selectionState, childSizeState)
                    p2.updateRememberedValue(o)
                }
                val getCachedSize = o as Function0<*>
                val b2 = p2.changed(localDensity)
                var o2 = p2.rememberedValue()
                if (b2 || o2 === Composers.Empty) {
                    o2 = c_2(localDensity, childSizeState, 1)
                    p2.updateRememberedValue(o2)
                }
                val getPlaceable = o2 as Function1<*, *>
                // The two cached functions are wrapped in a composed modifier on p1 with no
                // inspector info.
                val m1 = ComposedModifier.composed(p1, InspectableValues.NoInspectorInfo, RenderLambda(2, getCachedSize, getPlaceable))
                p2.endReplaceableGroup(false)
                return m1
            }
            9 -> {
                val handle = target as JobHandle
                // The owner field is set to null first, and then the handle is unlocked with a
                // null owner.
                JobHandle.owner.set(handle, null)
                handle.unlock(null)
                return Unit
            }
            10 -> {
                (target as FetchFeedsJob).release()
                return Unit
            }
            13 -> {
                val sizeProvider = target as Function0<*>
                p1 as MeasureScope
                p2 as ChatUpdateJob
                p3 as Constraints
                // The provider must return a Dp. A NaN size gives a bound of 0; otherwise the size
                // is converted to pixels and limited by constrainHeight to the incoming
                // constraints.
                val size = (sizeProvider.invoke() as Dp).value
                val constraintsValue = p3.value
                // For example, a size of 20 dp at density 2 becomes 40 px through toPx before
                // constrainHeight limits it; the copy's other fields are 0, with code 11.
                val placeable = p2.measure(
                    Constraints.copy(
                        0,
                        0,
                        ConstraintsFactory.constrainHeight(if (!Dp.areEqual(size, Float.NaN)) p1.toPx(size) else 0, constraintsValue),
                        0,
                        11,
                        p3.value
                    )
                )
                // The layout takes the measured child's own width and height, so the result is
                // exactly the child's size.
                return MeasureScope.layout(p1, placeable.width, placeable.height, PlacementAction(placeable, 12))
            }
            14 -> {
                val style = target as TextStyle
                p2 as Composer
                p2.startReplaceableGroup(1582736677)
                val density = p2.consume(CompositionLocals.LocalDensity) as Density
                val resolver2 = p2.consume(CompositionLocals.LocalFontFamilyResolver) as FontFamilyResolver
                val layoutDirection = p2.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                // Style defaults are resolved again only when the style or the layout direction
                // changes.
                val b = p2.changed(style) or p2.changed(layoutDirection.ordinal)
                var textStyle = p2.rememberedValue()
                if (b || textStyle === Composers.Empty) {
                    textStyle = TextRangeUtils.resolveDefaults(style, layoutDirection)
                    p2.updateRememberedValue(textStyle)
                }
                val textStyle2 = textStyle as TextStyle
                // The typeface is resolved again when the resolver or the resolved style changes.
                // A missing weight becomes Normal, a missing font style 0 and a missing synthesis
                // 65535.
                val typeface = p2.changed(resolver2) or p2.changed(textStyle2)
                var resolvedState = p2.rememberedValue()
                if (typeface || resolvedState === Composers.Empty) {
                    resolvedState = (resolver2 as OnEditClickListener).resolve(
                        textStyle2.spanStyle.fontFamily,
                        textStyle2.spanStyle.fontWeight ?: FontWeight.Normal,
                        textStyle2.spanStyle.fontStyle?.value ?: 0,
                        textStyle2.spanStyle.fontSynthesis?.value ?: 65535
                    )
                    p2.updateRememberedValue(resolvedState)
                }
                val cacheRenderState = resolvedState as State2
                // The first composition builds the render state from the incoming values and
                // measures the default text once; later compositions reuse the same object.
                var old = p2.rememberedValue()
                if (old === Composers.Empty) {
                    val resolved = cacheRenderState.value
                    val renderState = CachedRenderState()
                    old = renderState
                    renderState.layoutDirection = layoutDirection
                    renderState.density = density
                    renderState.fontFamilyResolver = resolver2
                    renderState.textStyle = style
                    renderState.typeface = resolved
                    renderState.minSize = TextMeasureHelper.measureDefaultText(style, density, resolver2)
                    p2.updateRememberedValue(old)
                }
                val renderState = old as CachedRenderState
                val resolved = cacheRenderState.value
                // Any change in direction, density, resolver, resolved style or typeface updates
                // the remembered state in place and measures the default text again; with nothing
                // changed, measuring is skipped.
                if (layoutDirection != renderState.layoutDirection || density != renderState.density || resolver2 != renderState.fontFamilyResolver || textStyle2 != renderState.textStyle || resolved != renderState.typeface) {
                    renderState.layoutDirection = layoutDirection
                    renderState.density = density
                    renderState.fontFamilyResolver = resolver2
                    renderState.textStyle = textStyle2
                    renderState.typeface = resolved
                    renderState.minSize = TextMeasureHelper.measureDefaultText(textStyle2, density, resolver2)
                }
                // The render state is updated rather than replaced, so its instance stays the
                // same. The kind-15 layout function is therefore built once and reads the current
                // minSize each time it measures.
                val b2 = p2.changedInstance(renderState)
                var layoutOld = p2.rememberedValue()
                if (b2 || layoutOld === Composers.Empty) {
                    layoutOld = SwitchFunction3(renderState, 15)
                    p2.updateRememberedValue(layoutOld)
                }
                val layout = layoutOld as TriFunction<*, *, *, *>
                // The layout function is attached to an empty modifier, so the returned modifier
                // carries only this layout.
                val m = LayoutModifiers.layout(EmptyModifier.INSTANCE, layout)
                p2.endReplaceableGroup(false)
                return m
            }
            15 -> {
                val renderState = target as CachedRenderState
                val scope = p1 as MeasureScope
                val measurable = p2 as ChatUpdateJob
                val containerConstraints = p3 as Constraints

                // packed size: width in the high 32 bits, height in the low 32 bits
                val desiredMeasuredSize = renderState.minSize
                val constraintsValue = containerConstraints.value
                // The min and max bounds are read from the same constraints value, under two local
                // names.
                val minWidth = Constraints.minWidth(constraintsValue)
                val current = containerConstraints.value

                // The width is the high half of minSize, clamped into minWidth..maxWidth, and the
                // height is the low half, clamped into minHeight..maxHeight. For example, (120 shl
                // 32) or 40 under a width range of 0..100 and a height range of 48..200 gives 100
                // by 48.
                val placeable = measurable.measure(
                    Constraints.copy(
                        (desiredMeasuredSize shr 32).toInt().coerceIn(minWidth, Constraints.maxWidth(current)),
                        0,
                        (desiredMeasuredSize and 0xffffffffL).toInt().coerceIn(Constraints.minHeight(current), Constraints.maxHeight(current)),
                        0,
                        10,
                        constraintsValue
                    )
                )

                // As in kind 13, the layout matches the measured child's size, here with placement
                // code 14.
                return MeasureScope.layout(scope, placeable.width, placeable.height, PlacementAction(placeable, 14))
            }
            else -> throw IllegalArgumentException()
        }
    }
}
