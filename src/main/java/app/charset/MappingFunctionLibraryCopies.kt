/*
 * Maps one argument to one result by switching on a fixed integer id. Each branch casts the
 * argument to the type it expects and then does one of three things: mutates the argument and
 * returns Unit, builds a value object from list slots, or forwards to a helper. The only
 * constructor fixes id at 24, which matches no listed branch, so its instances always take the
 * final branch that rebuilds a SelectionGroup. A wrong argument type fails at the cast with
 * ClassCastException, and a list that is too short fails on indexing.
 */
package app.charset

import app.snapshot.ComposeZero
import android.content.Context
import android.media.Image
import app.items.LayoutDefaults
import app.items.SectionLayoutConfig
import app.node.SemanticsNodes
import app.parentsemantics.ParentSemanticsNode
import app.reflect.ClassNameCache
import app.reflect.KClassRef
import app.semantics.SemanticsFunctions
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.snapshot.LineBoundaryResponse
import app.staggered.ViewportRange
import app.strings.StringUtils
import app.text.RuleViolation
import app.text.SelectionGroup
import app.text.SelectionRange
import app.text.SelectionResult
import app.text.TextSavers
import app.text.ValueSource
import app.util.AttributionSettingsBuilder
import com.stripe.android.camera.framework.image.NV21ImageKt

// Ids of MappingFunction moved out unchanged (the class renamed), with the constructor that built
// id 24 from a Compose value: Compose semantics, text selection and savers, lazy-layout and
// staggered-grid values (0-2, 5, 7, 11, 20, 25-28 and the last branch), Mapbox attribution settings
// (13), the payment SDK's camera image conversions (14-16) and a Kotlin-reflection class name
// (18). No app code reaches them; this file stays out of the build (duplicate of library code).
class MappingFunctionLibraryCopies : Function1<Any?, Any?> {
    @JvmField
    val id: Int

    constructor(zero: ComposeZero) {
        this.id = 24
    }



    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Ids with no branch of their own, such as 24, fall through to the else branch.
        return when (id) {
            0 -> {
                SemanticsFunctions.configure(arg as SemanticsReceiver)
                Unit
            }
            1 -> {
                val receiver = arg as SemanticsReceiver
                val properties = SemanticsFunctions.PROPERTIES
                val key = SemanticsKeys.PRESENCE_FLAG
                receiver.set(key, Unit)
                Unit
            }
            2 -> {
                // Expects at least three slots: start and end as Int, then a Boolean flag. For
                // example, [2, 5, true] gives ColorRange(2, 5, true).
                val list = arg as List<*>
                val start = list[0] as Int
                val end = list[1] as Int
                val flag = list[2] as Boolean
                ColorRange(start, end, flag)
            }
            5 -> {
                val list = arg as List<*>
                // Both slots go through Number.toInt, so a Long or Double is accepted and a Double
                // is truncated; for example, 3.9 becomes 3.
                SectionLayoutConfig((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            7 -> {
                // The cast only checks that the argument is an Int; the branch returns -1 whatever
                // its value.
                arg as Int
                val emptyLayout = LayoutDefaults.EMPTY
                -1
            }
            11 -> {
                val node = arg as ParentSemanticsNode
                // Clears the flag first and then asks SemanticsNodes to invalidate the node. This
                // branch returns false rather than Unit.
                node.semanticsActive = false
                SemanticsNodes.invalidateSemantics(node)
                false
            }
            13 -> {
                (arg as AttributionSettingsBuilder).enabled = false
                Unit
            }
            14 -> NV21ImageKt.b(arg as Context)
            15 -> NV21ImageKt.a(arg as Image.Plane)
            16 -> NV21ImageKt.c(arg as Image.Plane)
            18 -> ClassNameCache.nameOf(arg as KClassRef)
            20 -> {
                val list = arg as List<*>
                ViewportRange(list[0] as IntArray, list[1] as IntArray)
            }
            25 -> {
                val callback = (arg as LineBoundaryResponse).callback
                // A null callback is skipped; the branch returns Unit either way.
                callback?.invoke()
                Unit
            }
            // Returns true for anything that is not a RuleViolation, including null.
            26 -> arg !is RuleViolation
            27 -> {
                val range = arg as SelectionRange
                // Writes "[", the start and ", " into the builder, then hands it the end value and
                // ')' through appendClosing.
                StringUtils.appendClosing(StringBuilder("[").append(range.start).append(", "), range.end, ')')
            }
            28 -> {
                val list = arg as List<*>
                // Every slot that is not absent is passed through the style saver's restore
                // function, and the result must cast to ValueSource.
                val restore = TextSavers.STYLE_SAVER.restore as Function1<Any?, Any?>
                // Each slot holds either a saved value or false/null for "absent".
                val item0 = list[0]
                val style0 = if (item0 == false || item0 == null) null else restore.invoke(item0) as ValueSource
                val item1 = list[1]
                val style1 = if (item1 == false || item1 == null) null else restore.invoke(item1) as ValueSource
                val item2 = list[2]
                val style2 = if (item2 == false || item2 == null) null else restore.invoke(item2) as ValueSource
                val item3 = list[3]
                // Applies the same test as the slots above, written the other way round: a false
                // or null fourth slot still yields null.
                val style3 = if (item3 != false && item3 != null) restore.invoke(item3) as ValueSource else null
                SelectionResult(style0, style1, style2, style3)
            }
            else -> {
                // Slot 0 holds the text and slot 1 the saved item list. The list is restored
                // through LIST_SAVER unless it is false or null.
                val list = arg as List<*>
                val savedItems = list[1]
                val saver = TextSavers.LIST_SAVER
                val items = if (savedItems == false || savedItems == null) null
                else (saver.restore as Function1<Any?, Any?>).invoke(savedItems) as List<*>
                // A null text slot makes the !! below throw NullPointerException, while absent
                // items only give a null list.
                val text = list[0] as String?
                SelectionGroup(items, text!!)
            }
        }
    }
}
