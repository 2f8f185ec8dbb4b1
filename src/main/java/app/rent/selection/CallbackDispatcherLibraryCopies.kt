/*
 * Acts as a one-argument function whose behaviour is chosen by the integer kind fixed at
 * construction. invoke casts target and arg to the types that kind expects, then returns either a
 * computed value or Unit. Kinds 5, 14 and 23 run one shared drag step on three different state
 * types: they add the drag to a pending scroll, switch to a looked-up item once that scroll passes
 * half a unit, and return how much of the drag was used. The other kinds make one call on the
 * target, wrap the target in an IdFunction, build a serial descriptor or shut a Recomposer down.
 */
package app.rent.selection

import animation.AnimationState
import tellario.ActionToLeaseDetails
import search.ui.SearchAdapter
import app.ui.functions.IdFunction
import app.ui.selection.MultiTypeAdapter
import application.CoApplicantViewModel
import builtins.StringSerializer
import app.tenant.callbacks.ActionCallback
import com.google.android.gms.internal.measurement.c4_2
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.presentation.main.application.sections.applicant.view.ApplicantInfoViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.attachments.view.AttachmentsViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant.AddCoApplicantFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments.AttachmentsTransactionFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.TellaRioViewFragment
import com.tenantcloud.tenant.R
import components.BaseViewModel
import components.ComposeDialog
import components.KeyHolder
import components.KeyValue
import components.ListHolder
import components.SaveItemLambda
import components.ScaleMath
import components.ShapeDefaults
import components.ShapeKey
import components.ShapeModifier
import coroutines.CoroutineLauncher
import counting.DragState
import counting.ZipHelper
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialKinds
import painter.DensityScope
import navigation.NavigationHelper
import geometry.BoundsRect
import geometry.LongValueHolder
import graphics.DrawParams
import graphics.DrawStyle
import graphics.OutlineRenderer
import graphics.PathFactory
import graphics.PathOps
import holders.ActionHolder
import holders.ChatMutex
import holders.LayoutHolder
import app.dispatch3.SwitchLambda
import semantics.action.LogEntry
import semantics.action.Logger2
import mathutils.MathUtils
import requests.LoadRequest
import scrolling.VobsubDecoder
import sections.DetailsViewModel
import app.items.SectionLayoutConfig
import serializers.PolymorphicSerializer
import shapes.CheckoutTriple
import snapshot.ChatDialog
import app.snapshot.ComposerRecord
import app.snapshot.IntState
import snapshot.Recomposer
import snapshot.RecomposerState
import sources.ValueSource
import text.TextUtils2
import units.DpValue
import validation.ValidationRule
import viewmodels.CheckoutViewModel
import viewmodels.ViewModelHelper
import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Library code merged into app.rent.selection.CallbackDispatcher (compose pager drag handling,
 * layout/draw and recomposer internals, kotlinx.serialization descriptor building, zip reading),
 * moved here unchanged; no app code builds these kinds. It stays out of the build.
 *
 * Single-argument callback that runs the behaviour selected by [kind] against [target].
 */
class CallbackDispatcherLibraryCopies(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Every branch casts with as and never checks first, so a target or arg of the wrong type
     * throws ClassCastException. The instance keeps nothing between calls beyond target and kind.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            4 -> {
                val source = target as ZipHelper
                val index = arg as Int
                // Reads entry number arg through the helper's own entryReader and returns whatever
                // readEntry gives back.
                return source.readEntry(index, source.entryReader)
            }
            5 -> {
                val state = target as DragState
                // The delta is negated here and the result is negated again on return, so the
                // caller gets the consumed amount in its own sign; a positive arg checks
                // canScrollBackward and a negative one checks canScrollForward.
                val dragAmount = -(arg as Float)
                val scrollLimit = 0.0f
                // A drag toward an end that cannot scroll any further uses nothing, and the branch
                // then returns -0.0f, which compares equal to 0f. A zero drag also lands in the
                // else branch with dragAmount 0.
                val zeroDelta = (dragAmount < scrollLimit && !state.canScrollBackward()) ||
                    (dragAmount > scrollLimit && !state.canScrollForward())
                val consumedDelta = if (zeroDelta) {
                    scrollLimit
                } else {
                    val snapThreshold = 0.5f
                    // Any pending scroll left from an earlier step should already be settled to
                    // within half a unit, and a larger leftover is reported through LoadRequest.
                    if (!(abs(state.pendingScroll) <= snapThreshold)) {
                        LoadRequest.reportIllegalState("entered drag with non-zero pending scroll")
                    }
                    // Only this kind sets dragging before adding the delta; kinds 14 and 23 have
                    // no such step.
                    state.dragging = true
                    state.pendingScroll += dragAmount
                    // Example: pendingScroll 0.2 and arg -0.4 give dragAmount 0.4 and
                    // pendingScroll 0.6. That passes 0.5, so Math.round gives 1, and findItem is
                    // called with 1 and the opposite of reversed.
                    if (abs(state.pendingScroll) > snapThreshold) {
                        val newPendingScroll = state.pendingScroll
                        val newPendingScrollRounded = Math.round(newPendingScroll)

                        val refreshedItem =
                            state.items.value.findItem(newPendingScrollRounded, !state.reversed)

                        // A found item is kept only if the fallback, when there is one, also finds
                        // an item for the same rounded value; the fallback then moves to that
                        // item. A miss in either lookup makes newItem null.
                        val newItem =
                            refreshedItem?.let { item ->
                                if (state.fallback != null) {
                                    val alternativeDirectionItem =
                                        state.fallback!!.findItem(newPendingScrollRounded, true)
                                    if (alternativeDirectionItem != null) {
                                        state.fallback = alternativeDirectionItem
                                        item
                                    } else {
                                        null
                                    }
                                } else {
                                    item
                                }
                            }
                        // newPendingScroll was read before applyItem and publish ran. The first
                        // argument to adjust is therefore the old pendingScroll minus the current
                        // one, and it is 0 if those calls left pendingScroll unchanged. If no item
                        // was found, the handle is released when there is one, and adjust gets the
                        // current item instead.
                        if (newItem != null) {
                            state.applyItem(newItem, state.reversed, true)
                            ChatMutex.publish(state.scrollListener)
                            state.adjust(newPendingScroll - state.pendingScroll, newItem)
                        } else {
                            (state.handle as CheckoutViewModel?)?.release()
                            state.adjust(newPendingScroll - state.pendingScroll, state.currentItem())
                        }
                    }
                    // A remainder still above half a unit counts as unused, and pendingScroll is
                    // reset to 0; otherwise the whole drag counts as used. Example: dragAmount -3
                    // with pendingScroll left at -1 gives -3 - (-1) = -2, so invoke returns 2.
                    if (!(abs(state.pendingScroll) <= snapThreshold)) {
                        val scrollConsumed = dragAmount - state.pendingScroll
                        state.pendingScroll = scrollLimit
                        scrollConsumed
                    } else {
                        dragAmount
                    }
                }
                return -consumedDelta
            }
            6 -> {
                val holder = target as BaseViewModel
                val entry = arg as LongValueHolder
                // Starts SaveItemLambda for entry in the scope returned by the holder's
                // viewModelScope(); the branch reads nothing back from the launch and returns
                // Unit.
                CoroutineLauncher.launch(
                    holder.viewModelScope(),
                    block = SaveItemLambda(holder, entry, null, 1)
                )
                return Unit
            }
            7 -> {
                val entry = target as Pair<*, *>
                val logger = arg as LogEntry
                // Only the pair's first element is used, cast to String and passed to Logger2.log
                // with the entry; the second element is ignored.
                Logger2.log(entry.first as String, logger)
                return Unit
            }
            8 -> {
                val shapeHolder = target as ShapeModifier
                val drawScope = arg as DensityScope
                // Converts the elevation from dp to pixels using the scope's density; for example,
                // 4 dp at density 2 gives 8.
                val elevationAware = drawScope.density() * (shapeHolder.elevation.value as DpValue).value
                val shape = PathFactory.create()
                // A shape set on the holder takes priority; otherwise one is resolved from the key
                // read off the holder, with CheckoutTriple.DEFAULT.
                val rectF =
                    shapeHolder.shape ?: ShapeDefaults.resolveShape(
                        ViewModelHelper.read(shapeHolder, ShapeDefaults.shapeKey) as ShapeKey,
                        CheckoutTriple.DEFAULT
                    )
                OutlineRenderer.draw(
                    shape,
                    rectF.createOutline(drawScope.scope.size, drawScope.scope.layoutDirection, drawScope)
                )
                val l = PathFactory.create()
                // The scope size packs two floats into one Long. The high 32 bits give the right
                // edge and the low 32 bits the bottom, so the strip spans the full width and is
                // elevationAware tall at the bottom. Example: packed 100f and 40f with
                // elevationAware 8 give the rect (0, 32, 100, 40).
                PathOps.addRect(
                    l,
                    BoundsRect(0.0f, java.lang.Float.intBitsToFloat((drawScope.scope.size and 0xffffffffL).toInt()) - elevationAware, java.lang.Float.intBitsToFloat((drawScope.scope.size shr 32).toInt()), java.lang.Float.intBitsToFloat((drawScope.scope.size and 0xffffffffL).toInt()))
                )

                val combinedPath = PathFactory.create()

                // The strip and the shape outline are merged into a third path, and the draw
                // lambda receives that path together with the holder.
                combinedPath.combine(l, shape, 1)
                return drawScope.drawWith(SwitchLambda(14, combinedPath, shapeHolder))
            }
            9 -> {
                val animatable = target as AnimationState
                val animatedDrawParams = arg as DrawParams
                val animatedValue = (animatable.value as Number).toFloat()
                val frameWidth =
                    ScaleMath.frameWidth(animatedDrawParams, animatedValue)
                val frameHeight =
                    ScaleMath.frameHeight(animatedDrawParams, animatedValue)
                // The alpha becomes width over height. A zero height would give Infinity or NaN,
                // so the ratio falls back to 1 in that case; for example, 50 wide by 100 high
                // gives 0.5.
                val scale =
                    if (frameHeight == 0.0f) 1.0f else (frameWidth / frameHeight)
                with(animatedDrawParams as DrawStyle) {
                    setAlpha(scale)
                    setColorFilter(ScaleMath.DEFAULT_FILTER)
                }
                return Unit
            }
            10 -> {
                val dialog = target as ComposeDialog
                // The dialog is shown while the call runs, and the returned IdFunction wraps the
                // same dialog with kind 7.
                dialog.show()
                return IdFunction(dialog, 7)
            }
            11 -> {
                val keyList = target as KeyValue
                // Compares the holder's key with target using ==, so equals decides the result.
                return (arg as KeyHolder).key == keyList
            }
            12 -> {
                val values = target as PolymorphicSerializer<Any>
                val positionalEncoder = arg as SerialDescriptorBuilder
                TextUtils2.serializer(String.Companion)
                // Builds the descriptor of a record with two elements: a String named type, and
                // one named value whose serial name carries the base class's simple name. For a
                // base class SavedSearch that name is
                // kotlinx.serialization.Polymorphic<SavedSearch>. The serializer's annotations are
                // then copied onto the builder.
                SerialDescriptorBuilder.element(positionalEncoder, "type", StringSerializer.descriptor)
                SerialDescriptorBuilder.element(
                    positionalEncoder,
                    "value",
                    c4_2.g(
                        "kotlinx.serialization.Polymorphic<" + values.baseClass.simpleName + '>',
                        SerialKinds.VALUE_KIND,
                        emptyArray<SerialDescriptor>()
                    )
                )
                positionalEncoder.annotations = values.annotations
                return Unit
            }
            14 -> {
                val state = target as SectionLayoutConfig
                val dragAmount = -(arg as Float)
                val scrollLimit = 0.0f
                val zeroDelta = (dragAmount < scrollLimit && !state.canScrollBackward()) ||
                    (dragAmount > scrollLimit && !state.canScrollForward())
                val consumedDelta = if (zeroDelta) {
                    scrollLimit
                } else {
                    val snapThreshold = 0.5f
                    if (!(abs(state.pendingScroll) <= snapThreshold)) {
                        LoadRequest.reportIllegalState("entered drag with non-zero pending scroll")
                    }
                    // This is the same step as kind 5, except that dragging is not set and
                    // rounding goes through MathUtils.round.
                    state.pendingScroll += dragAmount
                    if (abs(state.pendingScroll) > snapThreshold) {
                        val newPendingScroll = state.pendingScroll
                        val newPendingScrollRounded = MathUtils.round(newPendingScroll)
                        val refreshedItem =
                            state.items.value.findItem(newPendingScrollRounded, !state.reversed)

                        val newItem =
                            refreshedItem?.let { item ->
                                if (state.fallback != null) {
                                    val alternativeDirectionItem =
                                        state.fallback!!.findItem(newPendingScrollRounded, true)
                                    if (alternativeDirectionItem != null) {
                                        state.fallback = alternativeDirectionItem
                                        item
                                    } else {
                                        null
                                    }
                                } else {
                                    item
                                }
                            }
                        if (newItem != null) {
                            state.applyItem(newItem, state.reversed, true)
                            ChatMutex.publish(state.scrollListener)
                            state.adjust(newPendingScroll - state.pendingScroll, newItem)
                        } else {
                            (state.handle as CheckoutViewModel?)?.release()
                            state.adjust(newPendingScroll - state.pendingScroll, state.currentItem())
                        }
                    }
                    if (!(abs(state.pendingScroll) <= snapThreshold)) {
                        val scrollConsumed = dragAmount - state.pendingScroll
                        state.pendingScroll = scrollLimit
                        scrollConsumed
                    } else {
                        dragAmount
                    }
                }
                return -consumedDelta
            }
            15 -> {
                val holder = target as ListHolder
                // Kinds 15, 17 and 18 ignore arg and only wrap target in an IdFunction tagged with
                // their own number.
                return IdFunction(holder, 8)
            }
            17 -> {
                val container = target as LayoutHolder
                return IdFunction(container, 9)
            }
            18 -> {
                val repeatableState = target as ActionHolder
                return IdFunction(repeatableState, 11)
            }
            19 -> {
                val filter = target as ValueSource<Any>?
                if (filter == null) {
                    return true
                } else {
                    return filter.accept(arg)
                }
            }
            23 -> {
                val state = target as VobsubDecoder
                val dragAmount = -(arg as Float)
                val scrollLimit = 0.0f
                val zeroDelta = (dragAmount < scrollLimit && !state.canScrollBackward()) ||
                    (dragAmount > scrollLimit && !state.canScrollForward())
                val consumedDelta = if (zeroDelta) {
                    scrollLimit
                } else {
                    val snapThreshold = 0.5f
                    if (!(abs(state.pendingScroll) <= snapThreshold)) {
                        LoadRequest.reportIllegalState("entered drag with non-zero pending scroll")
                    }
                    // This runs the same as kind 14 up to the case where no item is found.
                    state.pendingScroll += dragAmount
                    if (abs(state.pendingScroll) > snapThreshold) {
                        val newPendingScroll = state.pendingScroll
                        val newPendingScrollRounded = MathUtils.round(newPendingScroll)
                        val refreshedItem =
                            state.items.value.findItem(newPendingScrollRounded, !state.reversed)

                        val newItem =
                            refreshedItem?.let { item ->
                                if (state.fallback != null) {
                                    val alternativeDirectionItem =
                                        state.fallback!!.findItem(newPendingScrollRounded, true)
                                    if (alternativeDirectionItem != null) {
                                        state.fallback = alternativeDirectionItem
                                        item
                                    } else {
                                        null
                                    }
                                } else {
                                    item
                                }
                            }
                        if (newItem != null) {
                            state.applyItem(newItem, state.reversed, true)
                            ChatMutex.publish(state.scrollListener)
                            state.adjust(newPendingScroll - state.pendingScroll, newItem)
                        } else {
                            (state.handle as CheckoutViewModel?)?.release()
                            // Unlike kinds 5 and 14, this branch passes the whole items value to
                            // adjust instead of a current item.
                            state.adjust(newPendingScroll - state.pendingScroll, state.items.value)
                        }
                    }
                    if (!(abs(state.pendingScroll) <= snapThreshold)) {
                        val scrollConsumed = dragAmount - state.pendingScroll
                        state.pendingScroll = scrollLimit
                        scrollConsumed
                    } else {
                        dragAmount
                    }
                }
                return -consumedDelta
            }
            26 -> {
                val holder = target as ChatDialog
                // Passes arg to submit unchanged and without a cast.
                holder.submit(arg)
                return Unit
            }
            27 -> {
                val compositionHolder = target as Recomposer
                val recomposerState = arg as Throwable
                // The failure becomes the cause of the CancellationException, so the cancelled job
                // carries the original error.
                val cancellationException = CancellationException("Recomposer effect job completed")
                cancellationException.initCause(recomposerState)
                val synchronizedObject = compositionHolder.lock
                // The job is read and the state changed while the recomposer's lock is held, so
                // any other code holding that lock sees them change together.
                synchronized(synchronizedObject) {
                    val newState = compositionHolder.job
                    if (newState != null) {
                        // compareAndSet(null, ...) sets a state only if none is set yet, so an
                        // earlier state is kept. When there is a job, it is cancelled, the awaiter
                        // is cleared, and ActionCallback kind 10 gets the recomposer and the
                        // failure once the job completes. Without a job, the exception is stored
                        // as failure and the state goes straight to ShutDown.
                        compositionHolder.state.compareAndSet(null, RecomposerState.ShuttingDown)
                        newState.cancel(cancellationException)
                        compositionHolder.awaiter = null
                        newState.invokeOnCompletion(ActionCallback(10, compositionHolder, recomposerState))
                    } else {
                        compositionHolder.failure = cancellationException
                        compositionHolder.state.compareAndSet(null, RecomposerState.ShutDown)
                    }
                }
                return Unit
            }
            28 -> {
                val registry = target as ComposerRecord
                val value = arg as Float
                registry.update(value)
                return Unit
            }
            else -> {
                // Every kind without its own branch ends here, including 0 to 3, 13, 16, 20 to 22,
                // 24, 25 and any other value, so arg must then be an Int.
                val registry = target as IntState
                val value = arg as Int
                registry.update(value)
                return Unit
            }
        }
    }
}
