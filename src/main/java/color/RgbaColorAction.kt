/*
 * Adds a packed color to an ExpressionBuilder as red, green and blue channels, then a rounded
 * alpha value.
 */
package color

import app.text2.ExpressionBuilder
import app.text2.ExpressionValue
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class RgbaColorAction(
    val alpha: Double,
    val color: Int
) : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        // Shifting then masking picks one byte: for 0x336699 the three calls add 51, 102 and 153,
        // and any alpha byte above bit 23 is dropped.
        builder.addInt(color shr 16 and 0xff)
        builder.addInt(color shr 8 and 0xff)
        builder.addInt(color and 0xff)
        // Alpha is rounded to at most eight decimal places
        builder.values.add(
            ExpressionValue(
                (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).apply { applyPattern("#.########") }
                    .format(alpha).toDouble()
            )
        )
    }
}
