/*
 * Works as a Function1 whose invoke reads kind, casts first, second and arg to the types that
 * branch expects, and returns the branch's value, which is Unit for most kinds. Kinds 0 to 3
 * cooperate through one accessor: they share its pending request list, its per-load-type block
 * states and its per-load-type errors, so what kinds 2 and 3 record decides what kind 0 later
 * accepts. Kind 27 runs once when a cache is built and registers a SwitchLambda of kind 28, which
 * then draws on every frame with the outline and colors it was given. The object holds no state of
 * its own beyond the three constructor values.
 */
package app.dispatch3

import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.DetailsTellaRioFragment
import app.animation.AnimationState
import app.charset.StateOwner
import app.runtime.MutableValue
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.animation.AnimatedValue
import app.cache.CacheScope
import app.charset.BorderNode
import app.charset.CalendarSelection
import app.charset.ColorProvider
import app.charset.DialColors
import app.charset.DialMetrics
import app.charset.DialState
import app.charset.LabelLayout
import app.charset.LayerScale
import app.charset.LocaleFormatter
import app.charset.TargetState
import app.charset.ViewCallbackRegistration
import app.cleanup.DisposeHandle
import app.coroutines.TaskLauncher
import app.coroutines.TaskScope
import app.draw.DrawBlock
import app.drawing.DrawTarget
import app.effects.DisposeAction
import app.geometry.OffsetMath
import app.geometry.PackedOffset
import app.graphics.ClipShape
import app.graphics.ColorValue
import app.graphics.LayerFunctions
import app.graphics.LayerScope
import app.graphics.LayerScopeImpl
import app.graphics.ShapeOutline
import app.graphics.ShapePath
import app.graphics.SolidFill
import app.input.InputEvent
import app.layout.CombinedInsets
import app.layout.InsetsSource
import app.layout.OffsetLambdaNode
import app.layout.OffsetNode
import app.layout.ShiftNode
import app.layout.ViewAttacher
import app.lazygrid.GridItemSpan
import app.lazygrid.GridLineMeasurer
import app.lazygrid.LineMeasurer
import app.lazygrid.MeasuredItemProvider
import app.lazygrid.SpanLayoutProvider
import app.nodes.NodeDrawScope
import app.placement.PlaceScope
import app.placement.PlaceableItem
import app.platform.AccessibilityWatcher
import app.platform.InsetsHolder
import app.runtime.FloatHolder
import app.runtime.StateValue
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.tasks.SwitchTask
import app.tokens.DialTokens
import app.units.IntOffsetValue
import app.units.PackedConstraints
import app.units.SizeUnits
import com.google.android.gms.internal.measurement.c4_2
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin
import checkout2.ClickDispatcher
import delegates.DelegateHolder
import app.dialog.actions.DialogType
import app.payments.binding.PaymentIcons
import app.tenant.callbacks.PaymentsMainCallback
import app.payments.types.TellaRioViewModel
import com.mobile.whitelabel.databinding.ItemPaymentBinding
import com.mobile.whitelabel.databinding.ItemPaymentExpiredBinding
import com.mobile.whitelabel.enums.FundingStripeCards
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R

// Kinds of SwitchLambda moved out unchanged (the class renamed), with the constructor that built
// kind 26. 0-3 copy Paging's page-fetcher state updates, 4-6, 11 and 14-17 Compose UI and
// Material3 layout, drawing, semantics and time-picker dial code, 7 and 13 view attach/detach
// registrations, 12 Material's calendar selection, 22-23 Compose's lazy-grid line measuring, 24-28
// Compose accessibility, input, animation and outline drawing; 18 and 19 reach members that exist
// nowhere in the tree (DetailsTellaRioFragment.setupIntentId, TellaRioViewModel.updateSubscription);
// 20 shows the rent-reporting details screen's error, a screen that cannot be built this session.
// No app caller passes them; this file stays out of the build.
class SwitchLambdaLibraryCopies(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Drops owner and fixes kind 26, storing animation as first and target as second. Branch 26
     * casts first to StateValue, so the animation passed here must also be a StateValue or invoke
     * throws ClassCastException.
     */
    constructor(owner: StateOwner, animation: AnimationState, target: MutableValue) : this(26, animation, target)



    /**
     * Covers the unchecked casts, such as Function0<Unit> in kind 13 and List<*> in kind 12.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds with no branch here, such as 8 to 10 or 21, reach else and return Unit without
        // touching any argument.
        return when (kind) {
            // Kind 0 records a load request and returns true only when a new request was queued on
            // the unblocked or refresh path. If a request of the same load type is already
            // pending, only its pagingState is replaced and the result is false.
            0 -> {
                val loadType = first as LoadType
                val pagingState = second as PagingState
                val accessor = arg as ApplicationOptionStatusIcons
                val requests = accessor.pendingRequests
                // Only the first pending request with a matching load type is updated.
                val existing = requests.firstOrNull { it.loadType == loadType }
                var added = false
                if (existing != null) {
                    existing.pagingState = pagingState
                } else {
                    val blockState = accessor.blockStates[loadType.ordinal]
                    // A REQUIRES_REFRESH block queues a non-refresh request but leaves added
                    // false. For example, APPEND under REQUIRES_REFRESH is queued and the call
                    // returns false.
                    if (blockState == BlockState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        requests.addLast(PendingRequest(loadType, pagingState))
                    } else if (blockState == BlockState.UNBLOCKED || loadType == LoadType.REFRESH) {
                        val refresh = LoadType.REFRESH
                        if (loadType == refresh) {
                            // Clears REFRESH's own error first, so the check below passes and the
                            // refresh is queued even after an earlier failure.
                            accessor.setError(refresh, null)
                        }
                        // Errors of other load types are not cleared. An UNBLOCKED APPEND whose
                        // last load failed is therefore not queued, and the call returns false.
                        if (accessor.errors[loadType.ordinal] == null) {
                            requests.addLast(PendingRequest(loadType, pagingState))
                            added = true
                        }
                    }
                }
                added
            }
            1 -> {
                // Kind 1 starts a refresh at most once: it clears refreshAllowed before launching,
                // so later calls do nothing until something sets the flag again.
                val resultState = first as SearchResultState
                val pagingState = second as PagingState
                val accessor = arg as ApplicationOptionStatusIcons
                if (accessor.refreshAllowed) {
                    accessor.refreshAllowed = false
                    resultState.launchLoad(resultState.scope, LoadType.REFRESH, pagingState)
                }
                Unit
            }
            2 -> {
                val loadType = first as LoadType
                val result = second as RefreshResult
                val accessor = arg as ApplicationOptionStatusIcons
                // Kind 2 handles a successful load. When the end is reached, the block becomes
                // COMPLETED, and kind 0 then rejects further non-refresh requests of that type.
                accessor.clearPendingLoad(loadType)
                if (result.endOfPaginationReached) {
                    accessor.setBlockState(loadType, BlockState.COMPLETED)
                }
                Unit
            }
            3 -> {
                val loadType = first as LoadType
                val result = second as ErrorResult
                val accessor = arg as ApplicationOptionStatusIcons
                // Kind 3 clears the pending load and stores the error. Kind 0 then refuses this
                // type until its error is cleared, and a REFRESH clears only the REFRESH error.
                accessor.clearPendingLoad(loadType)
                val throwable = result.throwable
                accessor.setError(loadType, LoadStateError(throwable))
                Unit
            }
            4 -> {
                val node = first as OffsetNode
                val placeable = second as PlaceableItem
                val scope = arg as PlaceScope
                // Kinds 4 and 6 share this logic: rtlAware chooses placeRelative over placeAt, and
                // both round the node's x and y to pixels through the scope.
                if (node.rtlAware) {
                    PlaceScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.placeAt(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }
            5 -> {
                val node = first as OffsetLambdaNode
                val placeable = second as PlaceableItem
                val scope = arg as PlaceScope
                // The lambda's result packs x into the high 32 bits and y into the low 32. For
                // example, 0x0000000A00000014 gives x 10 and y 20, and toInt on the low half keeps
                // negative y values.
                val packed = (node.offset.invoke(scope) as IntOffsetValue).packedValue
                if (node.rtlAware) {
                    PlaceScope.placeRelativeXY(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    PlaceScope.placeWithLayer(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            6 -> {
                val node = first as ShiftNode
                val placeable = second as PlaceableItem
                val scope = arg as PlaceScope
                if (node.rtlAware) {
                    PlaceScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.placeAt(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }
            7 -> {
                val attacher = first as ViewAttacher
                val view = second as View
                attacher.attach(view)
                // Kind 7 attaches now and returns a DisposeAction of kind 11 that holds the same
                // attacher and view, so the caller can undo the attach later.
                DisposeAction(11, attacher, view)
            }
            11 -> {
                val label = first as String?
                val value = second as String?
                val receiver = arg as SemanticsReceiver
                // A null label or value is written as "null" by string interpolation. For example,
                // "Time" with null gives "Time, null".
                SemanticsSetters.setDescription("$label, $value", receiver)
                Unit
            }
            12 -> {
                val formatter = first as LocaleFormatter
                val locale = second as Locale
                // Kind 12 expects at least five entries in this order: start and end as nullable
                // Longs, range start, range end and display mode. A shorter list throws
                // IndexOutOfBoundsException.
                val values = arg as List<*>
                val start = values[0] as Long?
                val end = values[1] as Long?
                val rangeStart = values[2] as Int
                val rangeEnd = values[3] as Int
                // IntRange includes both ends.
                val range = IntRange(rangeStart, rangeEnd)
                val displayMode = values[4] as Int
                CalendarSelection(start, end, range, displayMode, formatter, locale)
            }
            13 -> {
                val view = first as View
                val callback = second as Function0<Unit>
                val registration = ViewCallbackRegistration(view, callback)
                // Kind 13 builds the registration and returns it wrapped in a handle, so the
                // caller decides when it is disposed.
                DisposeHandle(registration, 6)
            }
            14 -> {
                val path = first as ShapePath
                val node = second as BorderNode
                val scope = arg as NodeDrawScope
                // Kind 14 draws the node's content first and then the path over it in the
                // animation's current color. colorAnimation must be non-null here.
                scope.drawContent()
                val animation = node.colorAnimation!!
                val color = (animation.currentValue() as ColorValue).packedValue
                DrawTarget.drawPath(scope, path, SolidFill(color), 0.0f, null, 60)
                Unit
            }
            15 -> {
                val layout = first as LabelLayout
                val animation = second as AnimatedValue
                val scope = arg as LayerScope
                val labelHeight = (layout.measurements.labelHeight as FloatHolder).currentFloat()
                // The size packs width into the high bits and height into the low bits as float
                // bits, so the low 32 bits give the height.
                val height = Float.fromBits(((scope as LayerScopeImpl).size and 0xffffffffL).toInt())
                // Skips NaN values and a zero height, because the origin below divides by height.
                // When skipped, the layer keeps whatever scale and origin it had before.
                if (!labelHeight.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (animation.currentValue() as Number).toFloat()
                    val scaleX = LayerScale.horizontal(scope, fraction)
                    val layerScope = scope as LayerScopeImpl
                    layerScope.setScaleX(scaleX)
                    layerScope.setScaleY(LayerScale.vertical(scope, fraction))
                    // The origin's y is (labelHeight + height) / height. For example, a label
                    // height of 20 and a height of 40 give 1.5, half a height below the bottom
                    // edge, while x stays centred at 0.5.
                    layerScope.setTransformOrigin(LayerFunctions.transformOrigin(0.5f, (labelHeight + height) / height))
                }
                Unit
            }
            16 -> {
                val holder = first as InsetsHolder
                val current = second as InsetsSource
                val added = arg as InsetsSource
                // Kind 16 wraps current and added in a new CombinedInsets on each call and
                // publishes it through the holder's state.
                val combined = CombinedInsets(current, added)
                holder.insetsState.value = combined
                Unit
            }
            17 -> {
                val state = first as DialState
                val colors = second as DialColors
                val scope = arg as NodeDrawScope
                val width = SizeUnits.width(DialMetrics.selectorSize(state))
                val widthPx = scope.toPx(width)
                val heightPx = scope.toPx(SizeUnits.height(DialMetrics.selectorSize(state)))
                // Packs the selector size's width and height as float bits into one Long, high and
                // low halves, and uses the result as the circles' centre.
                val selectorCenter = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xffffffffL)
                val selectorRadius = scope.toPx(DialTokens.SELECTOR_DIAMETER) / 2.0f
                val outerRadius = state.outerRadius()
                val canvas = scope.canvasScope
                // Scales the selector radius by outer radius over dial size. For example, a 48 px
                // diameter gives 24, and an outer radius of 100 px on a 200 px dial gives a radius
                // of 12.
                val radius = selectorRadius * canvas.toPx(outerRadius) / canvas.toPx(DialTokens.DIAL_SIZE)
                val selectorColor = colors.selectorColor
                val baseColor = ColorValue.BASE_COLOR
                val target: DrawTarget = canvas
                // Circles are drawn before and after drawContent, so the content sits between the
                // base-colour circle and the selector-colour circle.
                DrawTarget.drawCircle(scope, baseColor, radius, selectorCenter, null, 0, 56)
                scope.drawContent()
                DrawTarget.drawCircle(scope, selectorColor, radius, selectorCenter, null, 11, 56)
                val handleWidth = scope.toPx(DialTokens.HANDLE_WIDTH)
                // The handle's end is the centre moved by (cos angle, sin angle) times radius. For
                // example, an angle of 0 gives dx equal to radius and dy of 0.
                val dx = cos((state.angle.currentValue() as Number).toFloat()) * radius
                val dy = sin((state.angle.currentValue() as Number).toFloat()) * radius
                val handleEnd = OffsetMath.plus(
                    selectorCenter,
                    (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                )
                // The line runs from the point c4_2.l gives for the draw size to handleEnd, and
                // the centre dot is drawn at the same point.
                DrawTarget.drawLine(scope, selectorColor, c4_2.l(target.drawSize()), handleEnd, handleWidth, 0, 240)
                DrawTarget.drawCircle(
                    scope, selectorColor, scope.toPx(DialTokens.CENTER_DOT_SIZE) / 2, c4_2.l(target.drawSize()),
                    null, 0, 120
                )
                // The last circle uses handleColor over everything drawn before it.
                DrawTarget.drawCircle(scope, colors.handleColor, radius, selectorCenter, null, 4, 56)
                Unit
            }
            22 -> {
                val spanProvider = first as SpanLayoutProvider
                val measurer: LineMeasurer = second as GridLineMeasurer
                // Kind 22 returns one (item index, constraints) pair per item in line arg, and the
                // slot offset grows by each span. For example, spans [1, 2] starting at item 6
                // give (6, constraints at 0 with span 1) and (7, constraints at 1 with span 2).
                val configuration = spanProvider.lineConfiguration(arg as Int)
                var itemIndex = configuration.firstItemIndex
                val spans = configuration.spans
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                // start accumulates the slot offset of each item in the line
                var start = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as GridItemSpan).packedValue.toInt()
                    val constraints = measurer.childConstraints(start, span)
                    result.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    start += span
                }
                result
            }
            23 -> {
                val measurer: LineMeasurer = first as GridLineMeasurer
                val itemProvider = second as MeasuredItemProvider
                val index = arg as Int
                val spanProvider = measurer.spanProvider
                val slotsPerLine = spanProvider.slotsPerLine
                val span = spanProvider.spanOf(index)
                // Kind 23 measures the item on its own from slot 0 with its own span, using the
                // provider's spacing.
                val constraints = measurer.childConstraints(0, span)
                itemProvider.measureItem(index, 0, span, itemProvider.spacing, constraints)
            }
            24 -> {
                val watcher = first as AccessibilityWatcher
                val manager = second as AccessibilityManager
                // Only ON_RESUME refreshes the watcher; every other lifecycle event is ignored.
                if ((arg as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    watcher.refresh(manager)
                }
                Unit
            }
            25 -> {
                val scope = first as TaskScope
                val state = second as TargetState
                val event = arg as InputEvent
                // Kind 25 returns at once, while the event and state are handled inside the
                // launched SwitchTask of kind 10.
                TaskLauncher.launch(scope, null, null, SwitchTask(10, event, state, null), 3)
                Unit
            }
            26 -> {
                val scale = first as StateValue
                val offsetState = second as MutableValue
                val offset = arg as PackedOffset
                // Kind 26 scales the incoming offset by the current value of first. For example,
                // an offset of (10, 4) with a factor of 2 gives (20, 8).
                val factor = (scale.value as Number).toFloat()
                val x = Float.fromBits((offset.packedValue shr 32).toInt()) * factor
                val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt()) * factor
                // Writes only when x or y differ, so an equal result leaves the state untouched. A
                // NaN component never compares equal, so it always writes.
                if (Float.fromBits(((offsetState.value as PackedOffset).packedValue shr 32).toInt()) != x
                    || Float.fromBits(((offsetState.value as PackedOffset).packedValue and 0xffffffffL).toInt()) != y
                ) {
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = PackedOffset(packed)
                }
                Unit
            }
            27 -> {
                val shape = first as ClipShape
                val colors = second as ColorProvider
                val scope = arg as CacheScope
                // Kind 27 builds the outline once at cache time from the size and layout
                // direction. The kind 28 block reads colors.color() on each draw, so a colour
                // change shows without rebuilding the outline.
                val outline = shape.createOutline_Pq9zytI(scope.params.size(), scope.params.layoutDirection, scope)
                val drawOutline = SwitchLambda(28, outline, colors)
                scope.onDrawBehind(DrawBlock(drawOutline, 8))
            }
            28 -> {
                val outline = first as ShapeOutline
                val colors = second as ColorProvider
                LayerFunctions.drawOutline(arg as DrawTarget, outline, colors.color())
                Unit
            }
            18 -> {
                val fragment = first as DetailsTellaRioFragment
                val launcher = second as PaymentLauncher
                val result = arg as CollectBankAccountResult
                when (result) {
                    is CollectBankAccountResult.Completed -> {
                        // Completed with a SetupIntent stores the intent id and confirms it as a
                        // US bank account. Any other intent, and Failed, show the error dialog,
                        // while Cancelled does nothing.
                        if (result.response.intent is SetupIntent) {
                            fragment.setupIntentId = result.response.intent.id
                            // Throws IllegalArgumentException when there is no client secret,
                            // after setupIntentId has already been stored.
                            val clientSecret = requireNotNull(result.response.intent.clientSecret)
                            launcher.confirm(
                                ConfirmSetupIntentParams.create(clientSecret, PaymentMethod.Type.USBankAccount)
                            )
                        } else {
                            val status = ErrorStatus.BAD_RESPONSE
                            fragment.showDialog(
                                ErrorResponse(R.string.something_went_wrong, status),
                                dialogType = DialogType.ERROR
                            )
                        }
                    }
                    is CollectBankAccountResult.Cancelled -> {}
                    is CollectBankAccountResult.Failed -> {
                        val status = ErrorStatus.BAD_RESPONSE
                        fragment.showDialog(
                            ErrorResponse(R.string.something_went_wrong, status),
                            dialogType = DialogType.ERROR
                        )
                    }
                }
                Unit
            }
            19 -> {
                val fragment = first as DetailsTellaRioFragment
                val checkoutData = second as PaymentCheckoutData
                val addressInfo = arg as AddressInfo
                // Kind 19 shows progress first. It takes the first payment method, so an empty
                // list throws, and when payment or its methods are null the previous
                // paymentMethodId is kept.
                fragment.startProgress()
                val payment = checkoutData.payment
                if (payment != null) {
                    val paymentMethods = payment.paymentMethods
                    if (paymentMethods != null) {
                        fragment.bureauSubscription.paymentMethodId = paymentMethods[0].gatewayMethodId
                    }
                }
                fragment.bureauSubscription.address = addressInfo
                val viewModel: TellaRioViewModel = fragment.requireViewModel()
                val leaseId = fragment.leaseId
                // The subscription id must be non-null, or this throws before the update.
                val id = fragment.bureauSubscription.id!!
                viewModel.updateSubscription(leaseId, id, fragment.bureauSubscription)
                Unit
            }
            20 -> {
                val fragment = first as DetailsTellaRioFragment
                val res = second as Res
                // Kind 20 expects an ERROR result, and any other Res subtype throws
                // ClassCastException.
                fragment.showDialog((res as Res.ERROR).error)
                Unit
            }
            else -> Unit
        }
    }
}
