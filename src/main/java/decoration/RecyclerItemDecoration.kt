/*
 * Draws the dividers described below. getItemOffsets reserves a gap under each row, and onDraw
 * paints into that gap. Both ask hasDivider, so every painted line sits in space that was reserved
 * for it.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tenantcloud.tenant.R
import kotlin.math.roundToInt

/**
 * A thin grey line under each row of a vertical list. [showDivider] false draws none (the rows
 * keep no extra space); [showLastDivider] false leaves the last row without one.
 */
class RecyclerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var showDivider = true
    var showLastDivider = true

    /**
     * This is one density unit in pixels, rounded and never below one pixel. For example, a
     * density of 2.625 gives 3 px and a density of 0.75 gives 1 px.
     */
    private val height = (context.resources.displayMetrics.density).roundToInt().coerceAtLeast(1)
    private val paint = Paint().apply { color = context.getColor(R.color.grey_10) }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        if (!showDivider) return false
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets neither a gap nor a
        // line.
        if (position == RecyclerView.NO_POSITION) return false
        // A missing or empty adapter gives a last index of -1.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items and showLastDivider false, positions 0 to 3 get a divider and position 4
        // does not.
        return showLastDivider || position < last
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(parent, view)) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // Adding translationY keeps each line under its row while the row is moving during an
            // animation.
            val top = child.bottom + child.translationY
            // The line spans the width inside the list's left and right padding and is height
            // pixels tall.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
