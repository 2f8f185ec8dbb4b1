/*
 * Lays children out left to right and starts a new row when the next child, plus horizontal
 * spacing, would pass the parent's maximum width. measure keeps the open row and its width and
 * height in Ref counters. finishLine closes a row: it records the row with its height and top
 * offset, adds vertical spacing between rows, and resets the counters. The final size, the rows
 * and their offsets are handed to MeasureScope.layout inside an AttachmentsEditViewModel.
 */
package app.callbacks

import app.ui.units.Constraints
import app.ui.units.ConstraintsHelper
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.Measurable
import layout.Placeable
import kotlin.jvm.internal.Ref

class FlowWrapMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float
) : MeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        val lines = ArrayList<List<Placeable>>()
        val lineHeights = ArrayList<Int>()
        val linePositions = ArrayList<Int>()
        val maxWidth = Ref.IntRef()
        val totalHeight = Ref.IntRef()
        val line = ArrayList<Placeable>()
        val width = Ref.IntRef()
        val rowHeight = Ref.IntRef()
        // Every child is measured against one constraint built from the parent's maximum width.
        val childConstraints = Constraints.build(ConstraintsHelper.maxWidth(constraints), 0, 13)

        val size = measurables.size
        for (i in 0 until size) {
            val placeable = measurables[i].measure(childConstraints)
            val empty = line.isEmpty()
            val spacing = horizontalSpacing
            if (!empty) {
                // Wrap test example: with 8px spacing, a row width of 100, a 60px child and a 160
                // maximum, 8+100+60=168>160, so the row closes first. The test is skipped on an
                // empty row, so an oversized child still gets its own row.
                if (scope.roundToPx(spacing) + width.element + placeable.width > ConstraintsHelper.maxWidth(constraints)) {
                    finishLine(
                        lines,
                        totalHeight,
                        scope,
                        verticalSpacing,
                        line,
                        lineHeights,
                        rowHeight,
                        linePositions,
                        maxWidth,
                        width
                    )
                }
            }
            // After a wrap the row is empty, so spacing is counted only between neighbours.
            // Children 40 and 50 wide with 8px spacing give a row width of 98.
            if (line.isNotEmpty()) {
                width.element = scope.roundToPx(spacing) + width.element
            }
            line.add(placeable)
            width.element += placeable.width
            rowHeight.element = maxOf(rowHeight.element, placeable.height)
        }
        // The loop closes a row only when a child overflows, so the last row is flushed here. With
        // no children no row exists and the height stays 0.
        if (line.isNotEmpty()) {
            finishLine(
                lines,
                totalHeight,
                scope,
                verticalSpacing,
                line,
                lineHeights,
                rowHeight,
                linePositions,
                maxWidth,
                width
            )
        }
        // A bounded maximum width makes the layout fill it. Int.MAX_VALUE means unbounded, so the
        // widest row is used, raised to at least the minimum width.
        val layoutWidth = ConstraintsHelper.maxWidth(constraints).takeIf { currentMaxWidth ->
            currentMaxWidth != Int.MAX_VALUE
        } ?: maxOf(maxWidth.element, ConstraintsHelper.minWidth(constraints))
        return MeasureScope.layout(
            scope,
            layoutWidth,
            maxOf(totalHeight.element, ConstraintsHelper.minHeight(constraints)),
            AttachmentsEditViewModel(lines, scope, horizontalSpacing, layoutWidth, linePositions, 0)
        )
    }

    companion object {
        /** Closes the current row: stores it with its height and top offset, then resets the row counters. */
        @JvmStatic
        fun finishLine(
            itemsList: ArrayList<List<Placeable>>,
            totalHeight: Ref.IntRef,
            scope: MeasureScope,
            verticalSpacing: Float,
            line: ArrayList<Placeable>,
            lineHeights: ArrayList<Int>,
            rowHeight: Ref.IntRef,
            itemPositions: ArrayList<Int>,
            maxWidth: Ref.IntRef,
            width: Ref.IntRef
        ) {
            // Spacing goes above every row but the first. Rows 30 and 20 tall with 10px spacing
            // get offsets 0 and 40, and a total height of 60.
            if (itemsList.isNotEmpty()) {
                totalHeight.element = scope.roundToPx(verticalSpacing) + totalHeight.element
            }
            itemsList.add(0, line.toList())
            lineHeights.add(rowHeight.element)
            itemPositions.add(totalHeight.element)
            totalHeight.element += rowHeight.element
            maxWidth.element = maxOf(maxWidth.element, width.element)
            // The row was copied by toList before clearing, so the stored row keeps its items
            // while the next row starts at zero width and height.
            line.clear()
            width.element = 0
            rowHeight.element = 0
        }
    }
}
