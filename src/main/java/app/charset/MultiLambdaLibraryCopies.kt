/*
 * Combines two call arguments with two captured values, first and second, by switching on id. The
 * branches cover composable bodies that check a changed bitmask before running, a measure step, a
 * three-column width split, slot cleanup, a scroll step and a copy into an array. Every branch
 * casts the captured pair and the arguments to fixed types, so the pair must match the id. The
 * only constructor fixes id at 5, so its instances always compute staggered-grid column sizes and
 * positions. Branches that only act, and ids without a branch, return Unit.
 */
package app.charset

import app.async.ComposableHost
import app.async.SdkHolder
import app.collection.ObjectSet
import app.dispatch4.PaddingUtils
import app.dispatch4.PaddingValues
import app.dispatch4.SectionContentRenderer
import app.effects.EffectLambda
import app.gestures.ComposeMotion
import app.bridge2.ValueHolder
import app.layout.SubcomposeScope
import app.lazylayout.CachedItemContent
import app.lazylayout.ItemContentFactory
import app.lazylayout.ItemContents
import app.lazylayout.ItemProvider
import app.lazylayout.ItemScope
import app.lazylayout.LayoutMeasurePolicy
import app.lazylayout.LayoutMeasureScope
import app.model.RenderNode
import app.network.ConverterFactory
import app.network.JsonConverter
import app.payments.binding.ValueFactory
import app.shared.TaggedHolder
import app.snapshot.Composer
import app.snapshot.ComposerImpl
import app.snapshot.ComposerSlots
import app.snapshot.ComposerUtils
import app.snapshot.NodeLifecycleCallback
import app.snapshot.RememberObserverHolder
import app.snapshot.ReusableObserver
import app.snapshot.ScopeTracker
import app.snapshot.SlotTableUtils
import app.snapshot.SlotWriter
import app.staggered.StaggeredCells
import app.ui.units.Constraints
import app.ui.units.Density
import app.ui.units.LayoutDirection
import kotlin.coroutines.CoroutineContext

// Branches 0-6, 8 and 9 of MultiLambda and its (padding, cells, arrangement) constructor, moved out
// unchanged (the class renamed): copies of Compose runtime and foundation lambdas (lazy layout item
// content, subcompose measure, staggered-grid columns, slot release, animateScrollBy step) and of
// the standard library's CombinedContext element copy. No caller passes these ids; this file stays
// out of the build (duplicate of library code).
class MultiLambdaLibraryCopies : Function2<Any?, Any?, Any?> {
    @JvmField
    val id: Int

    /**
     * Captured state read by each branch. Its expected type depends on id and is checked only by
     * the casts in invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(padding: PaddingValues, cells: StaggeredCells, arrangement: SectionContentRenderer) {
        // Branch 5 casts first to PaddingValues and second to SectionContentRenderer, which
        // matches the values stored here.
        this.id = 5
        this.first = padding
        this.second = arrangement
    }


    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (id) {
            0 -> {
                val renderer = first as NodeRenderer
                val node = second as RenderNode
                val composer = firstArg as Composer
                secondArg as Int
                // The nested call receives updateChangedFlags(1) as its changed value; the
                // trailing Int argument is only type-checked.
                renderer.render(node, composer, ComposerUtils.updateChangedFlags(1))
                Unit
            }
            1 -> {
                val renderer = first as StateRenderer
                val state = second as RenderState
                val composer = firstArg as Composer
                secondArg as Int
                renderer.render(state, composer, ComposerUtils.updateChangedFlags(1))
                Unit
            }
            2 -> {
                val factory = first as ItemContentFactory
                val item = second as CachedItemContent
                val changed = secondArg as Int
                // shouldRun is false only when the low two bits of changed equal 2. For example, 6
                // (binary 110) gives false while 5 gives true. Bit 0 goes to shouldExecute as the
                // skip flag.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = firstArg as ComposerImpl
                if (composer.shouldExecute(skipFlag, shouldRun)) {
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = item.lastKnownIndex
                    val key = item.key
                    // Re-resolve the index when the cached one no longer points at this key.
                    if (index >= provider.getItemCount() || provider.getKey(index) != key) {
                        // A result of -1 means the key is no longer present. In that case the
                        // cached index is left as it was and no item content is composed.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            item.lastKnownIndex = index
                        }
                    }
                    if (index != -1) {
                        // Each outcome opens its own replace group so the two shapes stay apart in
                        // the slot table; end(false) closes whichever group was opened.
                        composer.startReplaceGroup(-1664741271)
                        ItemContents.skippableItem(provider, factory.stateHolder, index, item.key, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1668376610)
                    }
                    composer.end(false)
                    val itemChanged = composer.changed(item)
                    var effect = composer.rememberedValue()
                    // The effect lambda is rebuilt only when the item changed or nothing was
                    // remembered yet; otherwise the stored lambda is reused across recompositions.
                    if (itemChanged || effect === ComposerSlots.EMPTY) {
                        effect = EffectLambda(item, 17)
                        composer.updateRememberedValue(effect)
                    }
                    ComposerUtils.disposableEffect(key, effect as Function1<*, *>, composer)
                } else {
                    // When execution is skipped, the composer jumps past the group without running
                    // the body.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val factory = first as ItemContentFactory
                val policy = second as LayoutMeasurePolicy
                val scope = firstArg as SubcomposeScope
                val constraints = secondArg as Constraints
                // The policy measures inside a LayoutMeasureScope built from the factory and the
                // subcompose scope, using the raw packed constraints value. Its result is returned
                // as the branch result.
                policy.measure(LayoutMeasureScope(factory, scope), constraints.value)
            }
            4 -> {
                val content = first as ComposableHost
                val itemScope = second as ItemScope
                val changed = secondArg as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composer = firstArg as ComposerImpl
                if (composer.shouldExecute(skipFlag, shouldRun)) {
                    // Runs the captured content with the item scope and 0 as its changed value.
                    content.invoke(itemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val padding = first as PaddingValues
                val arrangement = second as SectionContentRenderer
                val density = firstArg as Density
                val constraints = secondArg as Constraints
                // An unbounded maximum width cannot be split into columns, so this case is
                // reported through ValueHolder.fail with the message.
                if (Constraints.getMaxWidth(constraints.value) == Int.MAX_VALUE) {
                    ValueHolder.fail("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Padding is resolved for left-to-right only. Start and end are summed as one
                // value before it is rounded to pixels once.
                val direction = LayoutDirection.Ltr
                val start = PaddingUtils.calculateStartPadding(padding, direction)
                val horizontalPadding = PaddingUtils.calculateEndPadding(padding, direction) + start
                val width = Constraints.getMaxWidth(constraints.value) - density.roundToPx(horizontalPadding)
                // Three columns separated by two gaps; the remainder goes to the leading columns.
                val available = width - density.roundToPx(arrangement.getSpacing_D9Ej5fM()) * 2
                val columnWidth = available / 3
                val remainder = available % 3
                val sizes = IntArray(3)
                for (column in 0 until 3) {
                    // For example, width 100 with 8px spacing leaves available 84, giving 28 for
                    // each column. With available 85, columnWidth 28 and remainder 1 give sizes
                    // 29, 28, 28. A negative columnWidth sets every column to 0.
                    sizes[column] = if (columnWidth < 0) 0 else (if (column < remainder) 1 else 0) + columnWidth
                }
                val positions = IntArray(3)
                // arrange fills positions with each column's offset within width, using the same
                // left-to-right direction.
                arrangement.arrange(density, width, sizes, LayoutDirection.Ltr, positions)
                // The positions and sizes arrays are returned together in a TaggedHolder with tag
                // 26.
                TaggedHolder(26, positions, sizes)
            }
            6 -> {
                val manager = first as SdkHolder
                val writer = second as SlotWriter
                val slot = firstArg as Int
                // NodeLifecycleCallback values are queued in the releasing set, and
                // ReusableObserver values are left untouched. Remember-observer holders and scope
                // trackers are removed from the slot and then forgotten or released; anything else
                // is ignored.
                if (secondArg is NodeLifecycleCallback) {
                    (manager.releasing as ObjectSet).add(secondArg)
                } else if (secondArg !is ReusableObserver) {
                    if (secondArg is RememberObserverHolder) {
                        SlotTableUtils.removeData(writer, slot, secondArg)
                        manager.forgetting(secondArg)
                    } else if (secondArg is ScopeTracker) {
                        SlotTableUtils.removeData(writer, slot, secondArg)
                        secondArg.release()
                    }
                }
                Unit
            }
            8 -> {
                val consumed = first as Ref.FloatRef
                val motion = second as ComposeMotion
                val value = firstArg as Float
                secondArg as Float
                // firstArg is the cumulative target, so only the part not yet consumed is
                // scrolled. For example, consumed 30 and value 50 scroll by 20; if scrollBy uses
                // only 15, the next call starts from 45.
                val delta = value - consumed.element
                val used = motion.scrollScope.scrollBy(delta)
                consumed.element += used
                Unit
            }
            9 -> {
                // Stores each element at the shared counter, then advances the counter, so the
                // array must have room for every element visited.
                val contexts = first as Array<CoroutineContext>
                val index = second as Ref.IntRef
                val element = secondArg as CoroutineContext.Element
                contexts[index.element++] = element
                Unit
            }
            else -> Unit
        }
    }
}
