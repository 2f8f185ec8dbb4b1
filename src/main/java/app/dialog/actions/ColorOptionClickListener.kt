/*
 * On a tap, rebuilds the fixed color with an alpha read from the shared ref at that moment, passes
 * it to the callback, then dismisses the sheet.
 */
package app.dialog.actions

import android.graphics.Color
import android.view.View
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import kotlin.jvm.internal.Ref

class ColorOptionClickListener(
    private val alphaRef: Ref.IntRef,
    private val onColorSelected : (Int)-> Unit,
    private val color: Int,
    private val dialog: EdgeToEdgeBottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The ref holds a transparency percent. For example, 40 gives 255 - 102 = 153, and 0 gives
        // an opaque 255.
        val alpha = (255 - ((alphaRef.element / 100.0) * 255).toInt())
        val newColor = Color.argb(
            alpha,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        onColorSelected(newColor)
        dialog.dismiss()
    }
}
