/*
 * Composes a clickable surface as one layout node. The first argument must be a ComposerImpl and
 * the second a Number of change bits. invoke either skips the group or builds a modifier chain:
 * caller modifier, minimum interactive size, surface, clickable with ripple, then child semantics.
 * It then emits a box node that receives its setters before content runs.
 */
package app.charset

import app.async.ComposableHost
import app.dispatch4.BoxPolicies
import app.foundation.Border
import app.foundation.Clickables
import app.helpers.ComposeHelpers
import app.interaction.InteractionSource
import app.graphics.Shape
import app.node.UiNodeSetters
import app.parentsemantics.SemanticsModifiers
import app.platform.CompositionLocals
import app.snapshot.ComposerImpl
import app.snapshot.ComposerUtils
import app.ui.Alignments
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.ui.units.Density

/**
 * Content of a clickable surface: a box drawn with the given shape, colour, border
 * and elevations that reacts to clicks and hosts [content].
 */
class ComposableContent(
    @JvmField val tonalElevation: Float,
    @JvmField val shadowElevation: Float,
    @JvmField val color: Long,
    @JvmField val content: ComposableHost,
    @JvmField val border: Border?,
    @JvmField val modifier: Modifier,
    @JvmField val onClick: () -> Unit,
    @JvmField val interactionSource: InteractionSource?,
    @JvmField val shape: Shape,
    @JvmField val enabled: Boolean
) : Function2<Any?, Any?, Any?> {

    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        val changed = (secondArg as Number).toInt()
        // Only the low two bits decide shouldRun: changed 2 gives false, while 0, 1 or 3 give
        // true; skipFlag keeps bit 0 alone.
        val shouldRun = (changed and 3) != 2
        val skipFlag = changed and 1
        val composer = firstArg as ComposerImpl
        if (composer.shouldExecute(skipFlag, shouldRun)) {
            val alignmentLine = InteractiveSizes.TOP_LINE
            val sizedModifier = modifier.then(MinimumInteractiveElement.INSTANCE)
            // The surface fill is derived from both color and tonalElevation rather than taken
            // from color as given.
            val background = Surfaces.surfaceColorAtElevation(color, tonalElevation, composer)
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
            // Shadow elevation is turned into pixels with the composition's density before the
            // surface modifier needs it.
            val shadowPx = density.toPx(shadowElevation)
            val surfaceModifier = Surfaces.surface(sizedModifier, shape, background, border, shadowPx)
            val indication = Ripples.ripple(7)
            // Clickable wraps the finished surface modifier and child semantics wraps that result,
            // so this order fixes the chain.
            val clickableModifier = SemanticsModifiers.childSemantics(
                Clickables.clickable(surfaceModifier, interactionSource, indication, enabled, null, onClick, 24)
            )
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, true)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(clickableModifier, composer)
            val constructor = UiNodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            // A node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(measurePolicy, UiNodeSetters.SET_MEASURE_POLICY, composer)
            ComposerUtils.set(localMap, UiNodeSetters.SET_LOCAL_MAP, composer)
            val keyHashSetter = UiNodeSetters.SET_KEY_HASH
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposerUtils.set(materialized, UiNodeSetters.SET_MODIFIER, composer)
            // Content runs and the node ends in one call, after every setter has run.
            ComposeHelpers.invokeAndEndNode(0, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
