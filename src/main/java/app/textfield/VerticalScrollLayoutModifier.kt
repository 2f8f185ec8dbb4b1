/*
 * Measures the child with unbounded height and reports the smaller of the child's height and the
 * incoming max height. It passes this modifier, the placeable and that height to MapFragmentAction
 * for placement.
 */
package app.textfield

import app.actions.MapFragmentAction
import app.layout.LayoutModifier
import app.layout.Measurable
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.textinput.TransformedText
import app.ui.units.Constraints

public data class VerticalScrollLayoutModifier(
  @JvmField public val scrollerPosition: TextFieldScrollerPosition,
  @JvmField public val cursorOffset: Int,
  @JvmField public val transformedText: TransformedText,
  @JvmField public val textLayoutResultProvider: () -> Any?,
) : LayoutModifier {
  public override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
    // Only the max height is replaced (mask 7 keeps the other three bounds).
    val placeable = measurable.measure(Constraints.copy(0, 0, 0, Int.MAX_VALUE, 7, constraints))
    val mainAxisMax: Int = Constraints.maxHeight(constraints)
    // Example: a child 900 tall under a max height of 400 reports 400, while a child 250 tall
    // reports 250.
    val height: Int = minOf(
      a = placeable.height,
      b = mainAxisMax,
    )
    return MeasureScope.layoutWithDefaults(scope, placeable.width, height, MapFragmentAction(this, placeable, height, 3))
  }
}
