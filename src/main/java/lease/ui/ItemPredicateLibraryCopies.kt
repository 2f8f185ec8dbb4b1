/*
 * Answers one of three calls picked by declarationClass. Branches 5 and 6 measure a child with
 * adjusted constraints and lay it out smaller by twice an offset taken from the scope. Branch 18
 * builds a modifier from a colour read through the composer and reuses the stored function while
 * the colour is unchanged. The argument types depend on the branch, so a mismatched call fails at
 * the cast.
 */
package lease.ui

import com.mobile.whitelabel.enums.UtilityItemStatuses
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.leases.SectionItem
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.models.utility.UtilityItem

import f4.v0_2
import f4.y0_2

import kotlin.jvm.functions.Function3 as TriFunction

import modifier.r_2

import app.payments.binding.c1_2
import app.payments.binding.d1_2

import result.ApplicationResult

import app.snapshot.s_2

import java.util.Calendar

// Compose layout/modifier internals (offset layout, content-colour modifier) merged into
// lease.ui.ItemPredicate, moved here unchanged; the app builds none of these kinds except
// app/textfield/ComposeHelpers.java's kind 18 (itself Compose internals). It stays out of the build.
// Several callbacks in one class; the index passed in picks which one runs.
internal class ItemPredicateLibraryCopies(private val declarationClass: Int) : TriFunction<Any?, Any?, Any?, Any> {
    /**
     * item, list and index are only three operands that each branch casts to its own types, and
     * any other declarationClass throws.
     */
    override fun invoke(
        item: Any?,
        list: Any?,
        index: Any?,
    ): Any = when (declarationClass) {
        5 -> {
            val scope = item as y0_2
            val measurable = list as v0_2
            val constraints = index as g5.a_2
            val offsetPx = scope.P(q2.b_2.a)
            // For example, an offsetPx of 4 gives 8, so a placeable whose a is 100 passes 92 as
            // the first size to i0, while b passes unchanged.
            val doubledOffset = offsetPx * 2
            val placeable = measurable.U(g5.b_2.i(doubledOffset, constraints.a, 0))
            y0_2.i0(scope, placeable.a - doubledOffset, placeable.b, q2.a_2(placeable, offsetPx, 1))
        }
        6 -> {
            val scope = item as y0_2
            val measurable = list as v0_2
            val constraints = index as g5.a_2
            val offsetPx = scope.P(q2.b_2.b)
            // Mirrors branch 5 on the other dimension: the doubled offset is i's third argument
            // and is taken from b, and a_2 gets 0 instead of 1.
            val doubledOffset = offsetPx * 2
            val placeable = measurable.U(g5.b_2.i(0, constraints.a, doubledOffset))
            y0_2.i0(scope, placeable.a, placeable.b - doubledOffset, q2.a_2(placeable, offsetPx, 0))
        }
        18 -> {
            val modifier = item as r_2
            val composer = list as s_2
            composer.Y(-2126899193)
            val color = (composer.j(d1_2.a) as c1_2).a
            val changed = composer.e(color)
            var function: Any? = composer.M()
            // A new function is built from the colour and stored with j0 only when e reports a
            // change or the stored value is s2.n.a; otherwise the stored one is reused.
            if (changed || function === s2.n.a) {
                function = gh0.n(color, 11)
                composer.j0(function)
            }
            val result = modifier.d(l3.f_2.e(h3.o_2.a, function as (Any?) -> Unit))
            composer.p(false)
            result
        }
        else -> throw IllegalArgumentException("Unknown declaration class: $declarationClass")
    }
}
