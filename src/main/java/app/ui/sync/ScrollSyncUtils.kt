/*
 * Sets up snapping on a RecyclerView and links two ViewPager2 pagers so that horizontal scrolling
 * in either one moves the other.
 */
package app.ui.sync

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlin.jvm.internal.Ref

object ScrollSyncUtils {
    fun attachGravitySnap(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        gravity: Int,
    ) {
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        val snapHelper = GravitySnapHelper(gravity)
        snapHelper.snapLastItem = false
        snapHelper.scrollMsPerInch = 100.0f
        snapHelper.maxFlingDistance = -1
        snapHelper.maxFlingSizeFraction = -1.0f
        // Gravity is checked only after the helper is configured. An invalid value throws, and the
        // helper is never attached.
        if (gravity != Gravity.START &&
            gravity != Gravity.END &&
            gravity != Gravity.BOTTOM &&
            gravity != Gravity.TOP &&
            gravity != Gravity.CENTER
        ) {
            throw IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP | CENTER constants")
        }
        snapHelper.gravity = gravity
        // This overrides the earlier false, so the last item does snap.
        snapHelper.snapLastItem = true
        snapHelper.attachToRecyclerView(recyclerView)
    }

    fun syncViewPagers(
        viewPager1: ViewPager2,
        viewPager2: ViewPager2,
    ) {
        // Relies on each ViewPager2's first child being its inner RecyclerView; the cast throws
        // otherwise.
        val recyclerView1 = viewPager1.getChildAt(0) as RecyclerView
        val recyclerView2 = viewPager2.getChildAt(0) as RecyclerView
        // Both listeners share one flag, so each direction suppresses the echo coming from the
        // other.
        val syncing = Ref.BooleanRef()
        recyclerView1.addOnScrollListener(ScrollSyncListener(syncing, recyclerView2))
        recyclerView2.addOnScrollListener(MirrorScrollListener(syncing, recyclerView1))
    }
}
