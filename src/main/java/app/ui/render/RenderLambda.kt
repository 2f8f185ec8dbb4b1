/*
 * Packs five unrelated callbacks into one three-argument function, picking the behaviour by kind
 * and casting captured, extra and the arguments to what that branch needs. Kind 0 sets a font span
 * on a Spannable over a range, kind 1 renders an attachments builder through a composer, kind 2
 * builds an animated-offset modifier, kind 3 chooses between two float bounds from a velocity and
 * scroll metrics, and every other kind builds a pointer-input modifier. The composer branches read
 * remembered slots in a fixed order, so that order must not change. Wrong types in any input fail
 * with a ClassCastException.
 */
package app.ui.render

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.OffsetDefaults
import app.carousel.ScrollDefaults
import app.carousel.ScrollMetrics
import coroutines.CoroutineScope
import dispatch.ScopeCallbackDispatcher
import font.DialogHolder
import font.FontResolver
import font.FontStyle
import functional.TriFunction
import geometry.PackedOffset
import gestures.GestureEventHandler
import animation.AnimationHelper
import interaction.PointerKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ValueReader
import app.coroutines3.OrientationType
import modifier.EmptyModifier
import modifier.Modifier
import motion.AnimatedValue
import paragraph.ApplicationOptionStatusIcons
import pointer.PointerInputModifiers
import runtime.ComposerImpl
import app.snapshot.ComposerKt
import app.snapshot.ComposerUtils
import app.snapshot.MutableState
import app.snapshot.State2
import screens.AttachmentsEditViewModel
import screens.ScreenState
import app.home.sections.ApplicationDetailsLoadCoroutine
import sections.CallbackDispatcher
import spans.TextSpanScope
import app.ui.sync.FontSpan
import tracking.TypefaceNode
import units.ZipHelper

/**
 * kind is fixed at construction, so one instance always runs the same branch; p1 is read only by
 * kinds 0 and 3.
 */
public class RenderLambda(val kind: Int, val captured: Any?, val extra: Any?) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> run {
            val spannable = captured as Spannable
            val dispatcher = extra as CallbackDispatcher
            val spanScope = p1 as TextSpanScope
            val start = p2 as Int
            val end = p3 as Int
            val family = spanScope.family
            // Missing attributes fall back to FontStyle.Normal, weight 0 and synthesis 65535, so
            // the resolver always gets non-null values.
            val style = spanScope.style ?: FontStyle.Normal
            val weight = spanScope.weight?.weight ?: 0
            val synthesis = spanScope.synthesis?.value ?: 65535
            val paragraph = dispatcher.receiver as ApplicationOptionStatusIcons
            val resolved = (paragraph.resolver as FontResolver).allowSyntheticFontFor(family, style, weight, synthesis)
            // Mutable results are chained onto the paragraph's list before their typeface is used
            val typeface = if (resolved !is DialogHolder) {
                // The node is built from the current list and then replaces it as
                // paragraph.resolvedTypefaces.
                val node = TypefaceNode(resolved, paragraph.resolvedTypefaces)
                paragraph.resolvedTypefaces = node
                node.typeface as Typeface
            } else {
                resolved.typeface as Typeface
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at start or end outside the span.
            spannable.setSpan(FontSpan(typeface, 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            Unit
        }

        1 -> run {
            val block = captured as Function1<AttachmentsEditViewModel, Unit>
            val screenState = extra as ScreenState
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            // skippable is false only when bits 0x01 and 0x10 of changed read exactly 0x10:
            // changed 16 gives false, while 0 or 17 give true.
            val skippable = (changed and 0x11) != 16
            if (composer.shouldExecute(changed and 1, skippable)) {
                var remembered = composer.rememberedValue()
                // The builder is created once and kept in the composer's slot, so later passes
                // reuse the same instance.
                if (remembered === ComposerKt.Empty) {
                    remembered = AttachmentsEditViewModel()
                    composer.updateRememberedValue(remembered)
                }
                val builder = remembered as AttachmentsEditViewModel
                // Clearing before the block runs makes each pass rebuild items from scratch;
                // without it, entries from earlier passes would pile up.
                builder.items.clear()
                block.invoke(builder)
                builder.render(screenState, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> run {
            val valueProvider = captured as Function0<*>
            val modifierFactory = extra as Function1<Function0<*>, Modifier>
            val composer = p2 as ComposerImpl
            // Values here are read from successive slots (derived state, animation, effect,
            // reader), so adding or reordering a remembered value shifts which slot each read
            // gets; the group must be closed before returning.
            composer.startReplaceableGroup(759876635)
            var rememberedState = composer.rememberedValue()
            if (rememberedState === ComposerKt.Empty) {
                rememberedState = ComposerUtils.derivedStateOf(valueProvider)
                composer.updateRememberedValue(rememberedState)
            }
            val state = rememberedState as State2
            var rememberedAnimation = composer.rememberedValue()
            if (rememberedAnimation === ComposerKt.Empty) {
                // The animation takes the derived value read on first composition only; later
                // values of state do not rebuild it.
                rememberedAnimation = AnimatedValue(
                    PackedOffset((state.value as PackedOffset).packed),
                    OffsetDefaults.converter,
                    PackedOffset(OffsetDefaults.threshold),
                    8
                )
                composer.updateRememberedValue(rememberedAnimation)
            }
            val animatedValue = rememberedAnimation as AnimatedValue
            val animationChanged = composer.changed(animatedValue)
            var effect = composer.rememberedValue()
            // The effect block is rebuilt only on the first pass or when the composer reports a
            // different animation instance.
            if (animationChanged || effect === ComposerKt.Empty) {
                effect = ApplicationDetailsLoadCoroutine(21, state, animatedValue, null)
                composer.updateRememberedValue(effect)
            }
            ComposerUtils.LaunchedEffect(
                Unit,
                effect as Function2<CoroutineScope, Continuation<Unit>, Any?>,
                composer
            )
            val animationState = animatedValue.state
            val stateChanged = composer.changedInstance(animationState)
            var reader = composer.rememberedValue()
            if (stateChanged || reader === ComposerKt.Empty) {
                reader = ValueReader(animationState, 1)
                composer.updateRememberedValue(reader)
            }
            val modifier = modifierFactory.invoke(reader as Function0<*>)
            composer.endReplaceableGroup(false)
            modifier
        }

        3 -> run {
            val layoutDirection = extra as ZipHelper
            val velocity = p1 as Float
            val p2 = p2 as Float
            val target = p3 as Float
            val metrics = captured as ScrollMetrics
            val isAtLimit = com.bumptech.glide.e_2.s(metrics, velocity)
            // For a non-vertical layout whose direction is not Ltr, the limit check is inverted;
            // vertical layouts and Ltr keep it as is.
            val ltrReversed = if (metrics.layoutInfo().orientation != OrientationType.Vertical && layoutDirection != ZipHelper.Ltr) !isAtLimit else isAtLimit
            val size = metrics.layoutInfo().size
            // A size of 0 yields 0 instead of dividing; diff is then the fractional part, e.g. 2.7
            // gives 0.7 and -1.3 gives -0.3.
            val floorTarget = if (size == 0) 0f else com.bumptech.glide.e_2.l(metrics).toFloat() / size
            val diff = floorTarget - floorTarget.toInt()
            val srcNearZero = Math.abs(velocity) < metrics.density.toPx(AnimationHelper.DEFAULT_SPEED)
            // Velocities below the speed threshold in pixels count as no fling (0); otherwise
            // positive is 1 and negative is 2.
            val direction = if (srcNearZero) 0 else if (velocity > 0.0f) 1 else 2
            // Picks between the lower bound (p2) and the target bound depending on fling direction and offset
            run<Float> {
                // A fling decides alone: positive picks target, negative picks p2.
                if (direction != 0) return@run if (direction == 1) target else if (direction != 2) 0f else p2
                val abs = Math.abs(diff);
                // With no fling, an offset past half a step goes to target when ltrReversed is
                // true, else p2; e.g. diff 0.7 with ltrReversed false gives p2.
                if (abs > 0.5f) return@run if (ltrReversed) target else p2
                val abs2 = Math.abs(floorTarget);
                // The bar is the smaller of DEFAULT_SIZE in pixels and half the main axis, as a
                // fraction of the main axis; e.g. 56 px on a 1000 px axis gives 0.056.
                if (abs2 >= Math.abs(
                        Math.min(
                            metrics.density.toPx(ScrollDefaults.DEFAULT_SIZE),
                            metrics.mainAxisSize().toFloat() / 2
                        ) / metrics.mainAxisSize().toFloat()
                    )
                ) {
                    // At or past the bar the choice flips: target when ltrReversed is false. Below
                    // it, the bound with the smaller magnitude wins, ties going to target.
                    if (!ltrReversed) target else p2
                } else if (!(Math.abs(p2) < Math.abs(target))) target else p2
            }
        }

        else -> run {
            val onPointerEvent = captured as Function1<*, *>
            val key = extra as PointerKey
            val composer = p2 as ComposerImpl
            // This group pairs with endReplaceableGroup below; remembered values are read as
            // scope, pointer state, disposable, then gesture handler.
            composer.startReplaceableGroup(-102778667)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === ComposerKt.Empty) {
                rememberedScope = ComposerUtils.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            var rememberedPointer = composer.rememberedValue()
            if (rememberedPointer === ComposerKt.Empty) {
                // pointerState starts as null and is shared by the disposable callback and the
                // gesture handler.
                rememberedPointer = ComposerUtils.mutableStateOf(null)
                composer.updateRememberedValue(rememberedPointer)
            }
            val pointerState = rememberedPointer as MutableState
            val latestHandler = ComposerUtils.rememberUpdatedState(onPointerEvent, composer)
            val keyChanged = composer.changedInstance(key)
            var disposable = composer.rememberedValue()
            // The disposable callback is rebuilt when key is a different instance, and
            // DisposableEffect is keyed on that same key.
            if (keyChanged || disposable === ComposerKt.Empty) {
                disposable = ScopeCallbackDispatcher(10, pointerState, key)
                composer.updateRememberedValue(disposable)
            }
            ComposerUtils.DisposableEffect(
                key,
                disposable as Function1<*, *>,
                composer
            )
            // Using or instead of || evaluates all three change checks on every pass, so none is
            // skipped when an earlier one is true.
            val handlerChanged = composer.changed(scope) or composer.changedInstance(key) or composer.changedInstance(latestHandler)
            var rememberedHandler = composer.rememberedValue()
            if (handlerChanged || rememberedHandler === ComposerKt.Empty) {
                rememberedHandler = GestureEventHandler(scope, pointerState, key, latestHandler)
                composer.updateRememberedValue(rememberedHandler)
            }
            val gestureHandler = rememberedHandler as PointerInputEventHandler
            // The modifier starts from EmptyModifier and adds pointer input keyed on key with the
            // remembered handler.
            val modifier = PointerInputModifiers.pointerInput(EmptyModifier.INSTANCE, key, gestureHandler)
            composer.endReplaceableGroup(false)
            modifier
        }
    }
}
