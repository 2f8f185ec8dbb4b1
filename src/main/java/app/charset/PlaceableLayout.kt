/*
 * Places up to five measured items in a box of totalWidth by totalHeight. The background and
 * overlay go at the origin, and a centred item and a bottom item are positioned up from the bottom
 * edge. The anchored item is placed only when anchor is set.
 */
package app.charset

import app.badges.AnchorInfo
import app.dispatch4.InsetsSource
import app.measure.MeasureContext
import app.measure.PlacedItem
import app.measure.PlacementScope

internal class PlaceableLayout(
    val backgroundPlaceable: PlacedItem,
    val overlayPlaceable: PlacedItem,
    val centerPlaceable: PlacedItem,
    val totalWidth: Int,
    val insets: InsetsSource,
    val measureScope: MeasureContext,
    val totalHeight: Int,
    val centerBottomOffset: Int,
    val bottomPlaceable: PlacedItem,
    val anchor: AnchorInfo?,
    val anchoredPlaceable: PlacedItem,
    val anchorOffset: Int?
) : (PlacementScope) -> Unit {

    override fun invoke(p1: PlacementScope) {
        PlacementScope.placeRelative(p1, backgroundPlaceable, 0, 0)
        p1.place(overlayPlaceable, 0, 0, 0.0f)
        val centerPlaceable = centerPlaceable
        val centerWidth = centerPlaceable.width
        val remainingWidth = totalWidth - centerWidth
        val measureScope = measureScope
        val widthBefore = insets.left(measureScope, measureScope.layoutDirection)
        val widthAfter = insets.right(measureScope, measureScope.layoutDirection)
        // Centers the placeable horizontally between the insets.
        val offsetX = (remainingWidth + widthBefore - widthAfter) / 2
        // For example, totalWidth 400, centre width 100, left inset 20 and right inset 0 give (300
        // + 20 - 0) / 2 = 160. The item's top sits centerBottomOffset above the bottom edge.
        p1.place(centerPlaceable, offsetX, totalHeight - centerBottomOffset, 0.0f)
        p1.place(bottomPlaceable, 0, totalHeight - bottomPlaceable.height, 0.0f)
        val offsetInfo = anchor
        if (offsetInfo != null) {
            val offsetX = offsetInfo.offsetX
            // anchorOffset must be non-null whenever anchor is, or !! throws here.
            val spacing = anchorOffset!!
            p1.place(anchoredPlaceable, offsetX, totalHeight - spacing, 0.0f)
        }
    }
}
