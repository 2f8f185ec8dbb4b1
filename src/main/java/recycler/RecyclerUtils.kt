package recycler

import androidx.recyclerview.widget.RecyclerView

/** Small list helpers of the search screens. */
object RecyclerUtils {
    /** Brings the list back to its first item. */
    fun snapToStart(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    /** The same as [snapToStart], under the name the filter handlers use. */
    fun scrollToTop(recyclerView: RecyclerView) = snapToStart(recyclerView)
}
