/*
 * Lays out children as a vertical stack. measure reads four values from the constraints and the
 * arrangement's spacing through the scope's P, then hands them to c2_2.a together with this
 * policy, the children and an empty placeable array of matching length. The intrinsic methods
 * answer size queries from the children's own intrinsic values: a child with weight 0 is fixed, a
 * child with positive weight shares leftover height in proportion, and a negative weight is
 * skipped. Placement positions come from verticalArrangement through e, and equality depends only
 * on the two constructor values.
 */
package app.dispatch4

import com.google.android.gms.internal.measurement.g5_2
import f4.l1_2
import f4.v_2
import f4.w_2
import f4.w0_2
import f4.x0
import f4.y0_2
import app.ui.units.a_2
import app.ui.units.b_2
import kotlin.math.max
import kotlin.math.min
import app.dispatch4.a2_2
import app.dispatch4.b2_2
import app.dispatch4.c2_2
import app.dispatch4.j_2

class ColumnMeasurePolicy(
    val verticalArrangement: j_2,
    val horizontalAlignment: h3.d_2
) : w0_2, b2_2 {

    override fun measure_3p2s80s(
        measureScope: y0_2,
        measurables: List<*>,
        constraints: Long
    ): x0 {
        val sizeX = a_2.i(constraints)
        val minHeight = a_2.j(constraints)
        val maxHeight = a_2.g(constraints)
        val maxWidth = a_2.h(constraints)
        val spacingPx = measureScope.P(verticalArrangement.getSpacing_D9Ej5fM())
        // The placeable array starts with one null slot per child, so an empty child list gives an
        // empty array.
        return c2_2.a(
            this, sizeX, minHeight, maxHeight, maxWidth, spacingPx,
            measureScope, measurables,
            arrayOfNulls<l1_2>(measurables.size), 0,
            measurables.size, null, 0
        )
    }

    override fun minIntrinsicHeight(scope: w_2, measurables: List<*>, width: Int): Int {
        val spacing = scope.P(verticalArrangement.getSpacing_D9Ej5fM())
        if (measurables.isEmpty()) return 0
        var totalFixed = 0
        var maxWeightedContribution = 0
        var totalWeight = 0f
        // Fixed children add their D height directly. A weighted child needs round(h / weight) per
        // unit of weight, using Float division. The largest such value times the total weight is
        // the height that lets every weighted child reach its own h. Example: fixed heights 10 and
        // 20 and weighted children (h 30, w 1) and (h 40, w 2) give units of 30 and 20, so 30 × 3
        // = 90. With spacing 4 and four children the result is 10 + 20 + 90 + 12 = 132.
        for (i in measurables.indices) {
            val measurable = measurables[i] as v_2
            val weight = a2_2.b(a2_2.a(measurable))
            val h = measurable.D(width)
            if (weight == 0f) {
                totalFixed += h
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightedContribution = max(
                    maxWeightedContribution,
                    Math.round(h / weight)
                )
            }
        }
        return totalFixed + Math.round(maxWeightedContribution * totalWeight) +
                spacing * (measurables.size - 1)
    }

    /**
     * Same sum as minIntrinsicHeight, except that each child's height comes from c(width) instead
     * of D(width).
     */
    override fun maxIntrinsicHeight(scope: w_2, measurables: List<*>, width: Int): Int {
        val spacing = scope.P(verticalArrangement.getSpacing_D9Ej5fM())
        if (measurables.isEmpty()) return 0
        var totalFixed = 0
        var maxWeightedContribution = 0
        var totalWeight = 0f
        for (i in measurables.indices) {
            val measurable = measurables[i] as v_2
            val weight = a2_2.b(a2_2.a(measurable))
            val h = measurable.c(width)
            if (weight == 0f) {
                totalFixed += h
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightedContribution = max(
                    maxWeightedContribution,
                    Math.round(h / weight)
                )
            }
        }
        return totalFixed + Math.round(maxWeightedContribution * totalWeight) +
                spacing * (measurables.size - 1)
    }

    override fun minIntrinsicWidth(scope: w_2, measurables: List<*>, height: Int): Int {
        val spacing = scope.P(verticalArrangement.getSpacing_D9Ej5fM())
        if (measurables.isEmpty()) return 0
        // The gaps are reserved first, capped at height. Each fixed child then takes at most what
        // is left, so totalFixedHeight never exceeds a bounded height. A height of Int.MAX_VALUE
        // is treated as unbounded and skips the cap.
        var totalFixedHeight = min(spacing * (measurables.size - 1), height)
        var maxIntrinsicWeight = 0f
        var maxWidth = 0
        for (i in measurables.indices) {
            val measurable = measurables[i] as v_2
            val weight = a2_2.b(a2_2.a(measurable))
            if (weight == 0f) {
                val avail = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - totalFixedHeight
                val capped = min(measurable.c(Int.MAX_VALUE), avail)
                totalFixedHeight += capped
                maxWidth = max(maxWidth, measurable.K(capped))
            } else if (weight > 0f) {
                maxIntrinsicWeight += weight
            }
        }
        // Leftover height divided by the summed weight gives a height per unit of weight, and each
        // weighted child is asked for its width at round(unit × weight). Example: height 100,
        // spacing 5 and three children reserve 10. A fixed child of height 30 brings the total to
        // 40. Weights 1 and 2 then share 60, so the unit is 20 and the children are measured at 20
        // and 40. With no weighted child the unit is 0, and an unbounded height passes
        // Int.MAX_VALUE through.
        val flexHeight = if (maxIntrinsicWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(height - totalFixedHeight, 0) / maxIntrinsicWeight)
        }
        for (i in measurables.indices) {
            val measurable = measurables[i] as v_2
            val weight = a2_2.b(a2_2.a(measurable))
            if (weight > 0f) {
                val h = if (flexHeight != Int.MAX_VALUE) Math.round(flexHeight * weight) else Int.MAX_VALUE
                maxWidth = max(maxWidth, measurable.K(h))
            }
        }
        return maxWidth
    }

    /**
     * Same steps as minIntrinsicWidth, except that each child's width comes from N instead of K.
     */
    override fun maxIntrinsicWidth(scope: w_2, measurables: List<*>, height: Int): Int {
        val spacing = scope.P(verticalArrangement.getSpacing_D9Ej5fM())
        if (measurables.isEmpty()) return 0
        var totalFixedHeight = min(spacing * (measurables.size - 1), height)
        var maxIntrinsicWeight = 0f
        var maxWidth = 0
        for (i in measurables.indices) {
            val measurable = measurables[i] as v_2
            val weight = a2_2.b(a2_2.a(measurable))
            if (weight == 0f) {
                val avail = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - totalFixedHeight
                val capped = min(measurable.c(Int.MAX_VALUE), avail)
                totalFixedHeight += capped
                maxWidth = max(maxWidth, measurable.N(capped))
            } else if (weight > 0f) {
                maxIntrinsicWeight += weight
            }
        }
        val flexHeight = if (maxIntrinsicWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(height - totalFixedHeight, 0) / maxIntrinsicWeight)
        }
        for (i in measurables.indices) {
            val measurable = measurables[i] as v_2
            val weight = a2_2.b(a2_2.a(measurable))
            if (weight > 0f) {
                val h = if (flexHeight != Int.MAX_VALUE) Math.round(flexHeight * weight) else Int.MAX_VALUE
                maxWidth = max(maxWidth, measurable.N(h))
            }
        }
        return maxWidth
    }

    override fun a(
        placeables: Array<l1_2>,
        measureScope: y0_2,
        positions: IntArray,
        layoutWidth: Int,
        layoutHeight: Int,
        crossAxisPositions: IntArray,
        startIndex: Int,
        endIndex: Int,
        lineIndex: Int
    ): x0 {
        return y0_2.i0(measureScope, layoutHeight, layoutWidth, com.stripe.android.link.ui.wallet.e_2(
            placeables,
            this,
            layoutHeight,
            measureScope,
            positions
        ))
    }

    override fun c(placeable: l1_2): Int = placeable.b
    override fun b(placeable: l1_2): Int = placeable.a

    override fun e(totalSize: Int, sizes: IntArray, outPositions: IntArray, measureScope: y0_2) {
        verticalArrangement.arrange(measureScope, totalSize, sizes, outPositions)
    }

    /**
     * Both branches take the same arguments in the same order: 0, crossAxisMax, mainAxisMin,
     * mainAxisMax. isPrioritizing only picks between b_2.a and g5_2.m.
     */
    override fun d(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long {
        return if (!isPrioritizing) b_2.a(0, crossAxisMax, mainAxisMin, mainAxisMax) else g5_2.m(0, crossAxisMax, mainAxisMin, mainAxisMax)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false
        if (verticalArrangement != other.verticalArrangement) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal policies hash alike.
     */
    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        result = 31 * result + horizontalAlignment.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }
}
