/*
 * Copies each horizontal scroll delta onto a target RecyclerView and ignores dy.
 */
package app.ui.sync

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class MirrorScrollListener(
    val syncing: Ref.BooleanRef,
    val target: RecyclerView,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        if (syncing.element) return
        // Setting the shared flag first stops the partner listener from echoing this scroll back.
        syncing.element = true
        target.scrollBy(dx, 0)
        syncing.element = false
    }
}
