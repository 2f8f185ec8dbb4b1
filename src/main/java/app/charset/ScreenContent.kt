/*
 * Emits one of four composable layouts, picked by kind, into a node-based composer. Each public
 * constructor fixes kind and maps its arguments onto the untyped content, block and wrapper
 * fields, which invoke casts back per branch. Every branch first asks the composer, using the low
 * bits of p2, whether to build. When it should, the branch emits nodes in a fixed order: start,
 * create or reuse, setters, children, end. Otherwise it skips to the group end. Kind 0 is a column
 * with a header box and a themed body box, kind 1 defers to ScreenRenderer, kind 2 is a capped
 * scrollable column and kind 3 is an animated box.
 */
package app.charset

import app.animation.AnimationHolder
import app.async.ComposableHost
import app.async.ComposableLambdas
import app.content.ContentLambda
import app.dispatch4.Arrangements
import app.dispatch4.BoxPolicies
import app.dispatch4.ColumnItemScope
import app.dispatch4.ColumnPolicies
import app.dispatch4.IntrinsicMode
import app.dispatch4.LayoutModifiers
import app.factories.ModifierFactory
import app.inspect.NoInspector
import app.keys.KeyHashes
import app.modifiers.Alignments
import app.modifiers.EmptyModifier
import app.modifiers.ModifierMaterializer
import app.modifiers.UiModifier
import app.node.NodeSetters
import app.scroll.ScrollModifiers
import app.scroll.ScrollPosition
import app.snapshot.ComposeOps
import app.snapshot.Composer
import app.snapshot.Composer2
import app.theme.ThemeProvider
import app.tokens.ThemeTokens

internal class ScreenContent private constructor(
    val kind: Int,
    val content: Any?,
    val block: Any?,
    val wrapper: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 takes a header host, a two-argument function run inside the theme, and a footer host
     * passed alongside it to ContentLambda.
     */
    constructor(content: ComposableHost, block: Function2<*, *, *>, wrapper: ComposableHost) :
        this(0, content, block, wrapper)

    /**
     * Kind 3 stores the animation holder as the wrapper and uses the ItemScope as the receiver for
     * content.
     */
    constructor(wrapper: AnimationHolder, content: ComposableHost, block: ItemScope) :
        this(3, content, block, wrapper)

    /**
     * Kind 2 takes the modifier to cap and scroll, the scroll position and the column body.
     */
    constructor(wrapper: UiModifier, block: ScrollPosition, content: ComposableHost) :
        this(2, content, block, wrapper)

    /**
     * Kind 1 takes the screen model as content, the actions as wrapper and the config as block.
     * The model must be a ScreenModelImpl at run time.
     */
    constructor(content: ScreenModel, wrapper: ScreenActions, block: ScreenConfig) :
        this(1, content, block, wrapper)

    override fun invoke(p1: Composer, p2: Int) {
        // Both singletons are shared by every branch: the column scope is the receiver for column
        // children, and the empty modifier starts each modifier chain.
        val columnScope = ColumnItemScope.INSTANCE
        val modifier = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                // For example, p2 = 2 gives resultA false and resultB 0, while p2 = 3 gives true
                // and 1. When shouldSkip returns true the nodes are built, and when it returns
                // false the branch jumps to the group end.
                val flags0: Int = p2 and 3
                val resultA = flags0 != 2
                val resultB = p2 and 1
                val composer = p1 as Composer2
                val check = composer.shouldSkip(resultB, resultA)
                if (check) {
                    // Column holding a weighted box for the header and an aligned box for the themed body.
                    val arrangement = Arrangements.columnArrangement
                    val header = content as ComposableHost
                    val function = block as Function2<*, *, *>
                    val footer = wrapper as ComposableHost
                    val columnPolicy = ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, composer, 6)
                    // The key hash, current locals and materialized modifier are read before
                    // startNode and applied to the node once it is open.
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.nodeFactory
                    // Opens a node. While inserting, a new node is created through the shared
                    // factory; otherwise the existing node at this position is reused. The setters
                    // below update it either way.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.applySetter(columnPolicy, setPolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.applySetter(locals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the stored slot differs,
                    // so an unchanged node skips the update.
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.applySetter(materialized, setModifier, composer)
                    // For the header box, the modifier comes from the column scope through
                    // weighted(false), and the box is emitted as a child of the still-open column.
                    val weighted = columnScope.weighted(false)
                    val boxAlignment = Alignments.boxAlignment
                    val boxPolicy = BoxPolicies.forAlignment(boxAlignment, false)
                    val keyHash1 = composer.keyHash.hashCode()
                    val locals1 = composer.currentLocals()
                    val materialized1 = ModifierMaterializer.materialize(weighted, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySetter(boxPolicy, setPolicy, composer)
                    ComposeOps.applySetter(locals1, setLocals, composer)
                    if (composer.inserting || composer.nextSlot() != keyHash1) {
                        KeyHashes.update(keyHash1, composer, keyHash1, setKeyHash)
                    }
                    ComposeOps.applySetter(materialized1, setModifier, composer)
                    // Header content is composed with the column scope as receiver and 6 as its
                    // flags word.
                    header.invoke(columnScope, composer, 6)
                    // Closes the header box before the body box opens, so both become siblings
                    // inside the column.
                    composer.end(true)
                    // The body box is aligned in the column by the item alignment and then padded
                    // by the default content padding.
                    val aligned = LayoutModifiers.withPadding(
                        columnScope.align(modifier, Alignments.itemAlignment),
                        ContentPadding.DEFAULT
                    )
                    val boxPolicy1 = BoxPolicies.forAlignment(boxAlignment, false)
                    val keyHash2 = composer.keyHash.hashCode()
                    val locals2 = composer.currentLocals()
                    val materialized2 = ModifierMaterializer.materialize(aligned, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySetter(boxPolicy1, setPolicy, composer)
                    ComposeOps.applySetter(locals2, setLocals, composer)
                    if (composer.inserting || composer.nextSlot() != keyHash2) {
                        KeyHashes.update(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    ComposeOps.applySetter(materialized2, setModifier, composer)
                    // The body lambda wraps the kind-0 function and the footer host and is
                    // remembered with the composer under a fixed key. Resolved colors and
                    // typography are supplied around it.
                    ThemeProvider.provide(
                        ColorSchemes.resolve(ThemeTokens.colors, composer),
                        Typographies.resolve(ThemeTokens.typography, composer),
                        ComposableLambdas.remember(-1103927529, ContentLambda(function, footer, 5), composer),
                        composer,
                        384
                    )
                    // The first end closes the body box and the second closes the outer column.
                    // Each startNode above needs exactly one matching end.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skips past this group without emitting any node.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val flags0: Int = p2 and 3
                val model = content as ScreenModel
                val resultA = flags0 != 2
                val resultB = p2 and 1
                val composer = p1 as Composer2
                val check = composer.shouldSkip(resultB, resultA)
                if (check) {
                    // The model's primary and secondary values, the actions, a modifier padded by
                    // the screen spacing and the config's style are all handed to the shared
                    // renderer, which builds the UI itself.
                    val renderer = ScreenRenderer.INSTANCE
                    val modelImpl = model as ScreenModelImpl
                    renderer.render(
                        modelImpl.primaryValue(),
                        modelImpl.secondaryValue(),
                        wrapper as ScreenActions,
                        LayoutModifiers.withPadding(modifier, Spacings.screen),
                        (block as ScreenConfig).style,
                        composer,
                        199680
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val flags0: Int = p2 and 3
                val resultA = flags0 != 2
                val resultB = p2 and 1
                val composer = p1 as Composer2
                val check = composer.shouldSkip(resultB, resultA)
                if (check) {
                    // The incoming modifier gets 0 and Dimensions.maxHeight as its height bounds.
                    // It is then stretched to full width and made scrollable by the given
                    // position.
                    val sized = LayoutModifiers.sizeIn(wrapper as UiModifier, 0.0f, Dimensions.maxHeight, 1)
                    val intrinsicMode = IntrinsicMode.Min
                    val scrolled = ScrollModifiers.scrollable(LayoutModifiers.fillWidth(sized), block as ScrollPosition, 14)
                    val body = content as ComposableHost
                    // Uses a single column node with the list arrangement. Body children are
                    // emitted directly inside it, and one end call closes it.
                    val columnPolicy = ColumnPolicies.measurePolicy(
                        Arrangements.listArrangement,
                        Alignments.columnAlignment,
                        composer,
                        0
                    )
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(scrolled, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySetter(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposeOps.applySetter(locals, NodeSetters.setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.applySetter(materialized, NodeSetters.setModifier, composer)
                    body.invoke(columnScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val flags0: Int = p2 and 3
                val resultA = flags0 != 2
                val resultB = p2 and 1
                val composer = p1 as Composer2
                val check = composer.shouldSkip(resultB, resultA)
                if (check) {
                    val holder = wrapper as AnimationHolder
                    // The empty modifier becomes a composed one whose factory captures the
                    // animation holder, and the box's modifier is materialized from it.
                    val composed = ModifierMaterializer.composed(modifier, NoInspector.INSTANCE, ModifierFactory(holder, 4))
                    val body = content as ComposableHost
                    val scope = block as ItemScope
                    val boxPolicy = BoxPolicies.forAlignment(Alignments.boxAlignment, false)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composed, composer)
                    val factory = NodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.applySetter(boxPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposeOps.applySetter(locals, NodeSetters.setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.applySetter(materialized, NodeSetters.setModifier, composer)
                    // The body runs with the constructor's ItemScope as receiver, not the column
                    // scope used by the other layout branches.
                    body.invoke(scope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
