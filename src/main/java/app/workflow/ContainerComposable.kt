/*
 * Emits a Container layout node and composes content inside it. The node's modifier draws using
 * the layout state, colors and theme padding. Each call reads change bits from p2 and asks the
 * composer whether to run. If it runs, it sets the measure policy, locals, key hash and modifier
 * on a new or reused node, then emits content. Otherwise it skips to the group end.
 */
package app.workflow

import app.box.BoxPolicies
import app.dispatch4.RenderConfig
import app.charset.ContainerDefaults
import app.charset.ProfileConfig
import app.compose.ComposeHelpers
import app.draw.DrawModifiers
import app.layout.LayoutTags
import app.node.NodeSetters
import app.form.ResidenceFieldAccessor
import app.snapshot.Composer
import app.snapshot.Composer2
import app.snapshot.ComposerUtils
import app.snapshot.MutableState
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import modifier.Alignments
import modifier.ApplicationSectionScope
import modifier.ModifierFactory

/**
 * Composable (Function2) emitting a "Container" node that hosts [content].
 */
class ContainerComposable(
    private val layoutState: MutableState<*>,
    private val theme: ProfileConfig,
    private val colors: RenderConfig,
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Example: p2 = 2 gives false with changedFlag 0, and p2 = 3 gives true with changedFlag
        // 1.
        val shouldSkip = (p2 and 3) != 2
        val changedFlag = p2 and 1
        val composer = p1 as Composer2
        // The body runs only when this returns true. Otherwise control falls through to
        // skipToGroupEnd.
        if (composer.shouldSkip(changedFlag, shouldSkip)) {
            val tagged = LayoutTags.tag(ModifierFactory.Container, "Container")
            val accessor = ResidenceFieldAccessor(layoutState)
            val padding = ThemePadding.padding(theme)
            val size = ContainerDefaults.size
            val modifier = DrawModifiers.drawWithContent(
                tagged,
                d_2(accessor, colors, padding, 10)
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.Default, true)
            val layoutHash = composer.groupKey.hashCode()
            val routingKey = composer.currentSlot()
            val computedMeasure = ApplicationSectionScope.container(modifier, composer)
            val constructor = NodeSetters.Constructor
            composer.startContainer()
            // Inserting builds a new node with the constructor, and otherwise the existing node is
            // reused.
            if (composer.inserting) composer.createNode(constructor) else composer.skipContainer()
            ComposerUtils.set(measurePolicy, NodeSetters.SetMeasurePolicy, composer)
            ComposerUtils.set(routingKey, NodeSetters.SetLocals, composer)
            val setKeyHash = NodeSetters.SetKeyHash
            // Refresh the key hash when inserting or when the stored value differs.
            if (composer.inserting || composer.currentValue() != layoutHash) {
                // The layout hash comes from the composer's group key.
                ComposeHelpers.applyKeyHash(layoutHash, composer, layoutHash, setKeyHash)
            }
            ComposerUtils.set(computedMeasure, NodeSetters.SetModifier, composer)
            // Content is composed inside the container after every setter has run, with changed
            // bits 0.
            ComposeHelpers.emitContent(0, this.content, composer, true)
            return
        }
        // Reached only when the composer declined to run the body.
        composer.skipToGroupEnd()
    }
}
