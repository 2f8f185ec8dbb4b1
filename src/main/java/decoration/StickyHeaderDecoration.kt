package decoration

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section at the top of [parent] drawn over the list while its rows
 * scroll beneath it; the next section's header pushes it up as it arrives. [isHeader] tells which
 * adapter positions are headers. The header view comes from [createHeaderHolder] (parent, position)
 * when given, else from the list's own adapter (created and bound for that position).
 */
class StickyHeaderDecoration(
    private val parent: RecyclerView,
    private val isHeader: (Int) -> Boolean,
    private val createHeaderHolder: ((RecyclerView, Int) -> RecyclerView.ViewHolder)? = null,
) : RecyclerView.ItemDecoration() {

    private var headerPosition = RecyclerView.NO_POSITION
    private var headerView: View? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { headerView = null }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { headerView = null }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { headerView = null }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { headerView = null }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { headerView = null }
    }

    private fun trackAdapter(parent: RecyclerView) {
        val current = parent.adapter
        if (current === observedAdapter) return
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        current?.registerAdapterDataObserver(dataObserver)
        observedAdapter = current
        headerView = null
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val position = findHeaderPosition(topPosition)
        if (position == RecyclerView.NO_POSITION) return
        val header = headerFor(parent, position) ?: return

        // The next header below the sticky one pushes it up once it reaches its bottom edge.
        var offset = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != position && childPosition != RecyclerView.NO_POSITION && isHeader(childPosition)) {
                if (child.top in 1..header.height) offset = (child.top - header.height).toFloat()
                break
            }
        }
        c.save()
        c.translate(0f, offset)
        header.draw(c)
        c.restore()
    }

    /** The nearest header at or above [position], or NO_POSITION. */
    private fun findHeaderPosition(position: Int): Int {
        var current = position
        while (current >= 0) {
            if (isHeader(current)) return current
            current--
        }
        return RecyclerView.NO_POSITION
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerFor(parent: RecyclerView, position: Int): View? {
        trackAdapter(parent)
        if (position == headerPosition && headerView != null) return headerView
        val holder = createHeaderHolder?.invoke(parent, position) ?: run {
            val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
            if (position >= adapter.itemCount) return null
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        val view = holder.itemView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, lp.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, lp.height),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        headerPosition = position
        headerView = view
        return view
    }
}
