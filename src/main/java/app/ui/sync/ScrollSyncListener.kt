/*
 * Copies each horizontal scroll delta onto a target RecyclerView and ignores dy.
 */
package app.ui.sync

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollSyncListener(
    val syncing: Ref.BooleanRef,
    val target: RecyclerView,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // A raised flag means the partner caused this scroll, so it is not forwarded.
        if (syncing.element) return
        syncing.element = true
        target.scrollBy(dx, 0)
        syncing.element = false
    }
}
