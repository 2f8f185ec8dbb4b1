/*
 * Wires up a bottom sheet's layout, chosen by kind: a text input with a submit button, or a colour
 * grid with an alpha slider. Any other kind just passes the first argument to the callback. The
 * sheet and its view arrive as the two untyped arguments and are cast in each branch, so the
 * caller must pass them in that order.
 */
package app.dialog.actions

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import com.google.android.material.slider.Slider
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

class ShowDialogAction(
    val callback: Function1<*, *>,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // A cast to a function type is only checked as Function1, so it always succeeds
                // here; a callback that takes another parameter type fails only when it is called.
                val cb = callback as (String) -> Unit
                val dialog = first as EdgeToEdgeBottomSheetDialog
                val layout = second as View
                // Both views are looked up inside the passed layout, so that layout must contain
                // these two ids.
                val input = layout.findViewById<EditText>(R.id.input)
                val button = layout.findViewById<Button>(R.id.button)
                // The click listener gets the sheet, the callback and the input field, with kind 1
                // choosing its branch.
                button.setOnClickListener(
                    SubmitTextClickListener(
                        dialog,
                        cb,
                        input,
                        1,
                    ),
                )
                // Each edit of the input is reported to a watcher that holds the submit button,
                // with kind 0 choosing its branch.
                input.addTextChangedListener(
                    ButtonEnablingWatcher(
                        button,
                        0,
                    ),
                )
                Unit
            }

            1 -> {
                val dialog = first as EdgeToEdgeBottomSheetDialog
                val view = second as View
                // The grid and the slider are found in the passed view, so the view must hold the
                // color_grid and alpha ids.
                val grid = view.findViewById<GridLayout>(R.id.color_grid)
                val alphaSlider: Slider = view.findViewById(R.id.alpha)
                // Alpha picked on the slider, shared with the cells built after layout
                val colorAlpha = Ref.IntRef()

                // These are 39 colour resource ids, not resolved colour ints, and the whole list
                // goes to the populator below.
                val colorList = listOf(
                    R.color.color_primary,
                    R.color.color_primary_dark,
                    R.color.color_primary_alpha,
                    R.color.color_accent,
                    R.color.black,
                    R.color.base_brook,
                    R.color.base_brook_alpha,
                    R.color.black_70_alpha,
                    R.color.grey_20_alpha,
                    R.color.grey_30_alpha,
                    R.color.grey_70,
                    R.color.grey_60,
                    R.color.grey_50,
                    R.color.grey_40,
                    R.color.grey_30,
                    R.color.grey_20,
                    R.color.grey_10,
                    R.color.grey_5,
                    R.color.grey_0,
                    R.color.base_orange,
                    R.color.base_orange_alpha,
                    R.color.base_green,
                    R.color.base_green_alpha,
                    R.color.base_blue,
                    R.color.base_blue_alpha,
                    R.color.base_purple,
                    R.color.base_purple_alpha,
                    R.color.base_red,
                    R.color.base_red_alpha,
                    R.color.shadow,
                    R.color.ribbon_color,
                    R.color.olive,
                    R.color.base_dark,
                    R.color.score_start_on,
                    R.color.score_center_on,
                    R.color.score_end_on,
                    R.color.score_start_off,
                    R.color.score_center_off,
                    R.color.score_end_off,
                )

                // Views already in the grid are dropped before any new cells are queued.
                grid.removeAllViews()
                // post runs the populator later on the grid's UI thread, after work already
                // queued, such as the pending layout. The populator gets the slider, the shared
                // alpha ref and the callback without a cast.
                grid.post(ColorGridPopulator(grid, dialog, alphaSlider, colorList, colorAlpha, callback, 0))
                Unit
            }

            else -> {
                // The second argument is ignored and the callback's result is discarded.
                val cb = callback as (Any?) -> Any?
                cb.invoke(first)
                Unit
            }
        }
    }
}
