/*
 * Fills the colour sheet's grid once layout has run. It sizes square cells from the grid's
 * measured width. It resets the shared opacity to fully opaque, and wires every cell to report its
 * colour with the opacity the slider holds at tap time.
 */
package app.dialog.actions

import android.view.View
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.slider.Slider
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Fills the colour sheet's grid (posted by ShowDialogAction kind 1, after layout so the grid's
 * width is known): one square cell per colour resource of [colorList]. The slider sets the opacity
 * kept in [colorAlpha] (0..255); a tapped cell closes [dialog] and hands the colour with that
 * opacity to [callback].
 */
class ColorGridPopulator(
    private val grid: GridLayout,
    private val dialog: EdgeToEdgeBottomSheetDialog,
    private val alphaSlider: Slider,
    private val colorList: List<Int>,
    private val colorAlpha: Ref.IntRef,
    private val callback: Function1<*, *>,
    private val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            else -> {
                val context = grid.context
                val columns = COLUMNS
                grid.columnCount = columns
                // The margin is 4 dp converted to pixels, so at density 2.0 each side gets 8 px.
                val margin = (4 * context.resources.displayMetrics.density).toInt()
                val width = grid.width - grid.paddingLeft - grid.paddingRight
                // The inner width is split over six columns, less both margins of a cell. For
                // example, 600 px at density 2 gives 600 / 6 - 16 = 84 px. A grid not yet measured
                // (width 0) falls back to 40 dp cells.
                val size = if (width > 0) width / columns - 2 * margin
                else (40 * context.resources.displayMetrics.density).toInt()

                alphaSlider.valueFrom = 0f
                alphaSlider.valueTo = 255f
                alphaSlider.value = 255f
                // The slider and the shared value both start fully opaque on each run, so the two
                // agree before any drag.
                colorAlpha.element = 255
                alphaSlider.addOnChangeListener { _, value, _ -> colorAlpha.element = value.toInt() }

                val onColorSelected = callback as (Int) -> Any?
                for (colorRes in colorList) {
                    val color = ContextCompat.getColor(context, colorRes)
                    grid.addView(View(context).apply {
                        setBackgroundColor(color)
                        layoutParams = GridLayout.LayoutParams().apply {
                            this.width = size
                            this.height = size
                            setMargins(margin, margin, margin, margin)
                        }
                        setOnClickListener {
                            dialog.dismiss()
                            // colorAlpha is read when the cell is tapped, not when the cell is
                            // built, so the latest slider position applies. setAlphaComponent
                            // replaces the colour's alpha with that value.
                            onColorSelected(ColorUtils.setAlphaComponent(color, colorAlpha.element))
                        }
                    })
                }
            }
        }
    }

    private companion object {
        const val COLUMNS = 6
    }
}
